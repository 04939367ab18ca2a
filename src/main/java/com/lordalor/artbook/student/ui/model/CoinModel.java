/*
 * Calls the bill and cash endpoints: the bill and withdraw-record lookups are GETs with the map as
 * query parameters, while the exchange and withdraw requests are POSTs whose map is sent as a Gson
 * JSON body. Every request carries the current login token in a "token" header, and the response
 * goes to the caller's Callback.
 */
package com.lordalor.artbook.student.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class CoinModel {

    public void selectCoinBill(Map<String, String> map, Callback callback) {
        OkGo.get("https://api.service.example/user/bill/money")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    public void exchangeSilver(Map<String, String> map, Callback callback) {
        OkGo.post("https://api.service.example/user/bill/exchange")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    public void selectWithdrawRecord(Map<String, String> map, Callback callback) {
        OkGo.get("https://api.service.example/user/cash/outList")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * The only write here taking Map<String, Object>, so non-string values keep their own JSON
     * types in the body.
     */
    public void applyWithdraw(Map<String, Object> map, Callback callback) {
        OkGo.post("https://api.service.example/user/cash/apply")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }
}
