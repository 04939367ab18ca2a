/*
 * Wraps the user address endpoints: each method builds one OkGo request carrying the current login
 * token from UserUtils in a "token" header and hands the response to the caller's Callback. The
 * list, city-list and default lookups are GETs with no parameters; save, set-default and delete
 * serialize the caller's map to a JSON body with Gson. No state is kept between calls, and the
 * token is read again at each request, so a login change applies from the next call on.
 */
package com.lordalor.artbook.student.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class AddressModel {

    public void selectAddressList(Callback callback){
        OkGo.get("https://api.service.example/user/address/list")
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    public void selectPCA(Callback callback){
        OkGo.get("https://api.service.example/user/address/getCityList")
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Unlike the other two writes this takes Map<String, Object>, so non-string values keep their
     * own JSON types in the body instead of going out as strings.
     */
    public void editAddress(Map<String, Object> map, Callback callback){
        OkGo.post("https://api.service.example/user/address/save")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    public void defaultAddress(Map<String, String> map, Callback callback){
        OkGo.post("https://api.service.example/user/address/setDefault")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    public void deleteAddress(Map<String, String> map, Callback callback){
        OkGo.post("https://api.service.example/user/address/setDel")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    public void selectDefaultAddress(Callback callback){
        OkGo.get("https://api.service.example/user/address/default")
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }
}
