/*
 * Fetches word entries with one authenticated GET, passing the caller's map as query parameters
 * and the session token as a "token" header; the response goes to the caller's Callback.
 */
package com.lordalor.artbook.student.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.model.IStrangeWordsModel;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class StrangeWordsModelImpl implements IStrangeWordsModel {
    @Override
    public void selectStrangeWords(Map<String, String> map, Callback callback) {
        OkGo.<String>get("https://api.example/user/product/words")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }
}
