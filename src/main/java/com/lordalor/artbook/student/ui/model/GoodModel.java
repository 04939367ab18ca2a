/*
 * Two authenticated GETs on the product endpoints, one for a single item's detail and one for the
 * store list; each sends the caller's map as query parameters with the "token" header and passes
 * the response to the Callback.
 */
package com.lordalor.artbook.student.ui.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class GoodModel {

    public void selectGoodDetail(Map<String, String> map, Callback callback){
        OkGo.get("https://api.service.example/user/product/productDetail")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    public void selectGood(Map<String, String> map, Callback callback){
        OkGo.get("https://api.service.example/user/product/store")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

}
