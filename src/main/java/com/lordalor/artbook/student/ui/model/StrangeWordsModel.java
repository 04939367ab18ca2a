/*
 * One authenticated GET to the product words endpoint, sending the caller's map as query
 * parameters and handing the response to the Callback.
 */
package com.lordalor.artbook.student.ui.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class StrangeWordsModel {

    public void selectStrangeWords(Map<String, String> map, Callback callback){
        OkGo.get("https://api.service.example/user/product/words")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

}
