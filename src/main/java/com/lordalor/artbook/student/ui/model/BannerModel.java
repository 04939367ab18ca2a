/*
 * Sends one GET to the advert endpoint, with the caller's map as query parameters and the current
 * token as a "token" header; the response goes to the Callback.
 */
package com.lordalor.artbook.student.ui.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class BannerModel {

    public void selectBanner(Map<String, String> map, Callback callback){
        OkGo.get("https://api.service.example/user/advert/get")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

}
