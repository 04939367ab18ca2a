/*
 * Reads shared reference data (dictionaries, schools and help questions) and checks the app
 * version, all through OkGo GETs whose responses go to the caller's Callback. Only checkUpdate
 * attaches the UserUtils token; the other three send no token header, so they do not depend on a
 * stored token.
 */
package com.lordalor.artbook.student.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.model.ISystemDictModel;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class SystemDictModelImpl implements ISystemDictModel {

    @Override
    public void selectDict(Map<String, String> map, Callback callback) {
        OkGo.<String>get("https://api.example/user/system/dict")
                .params(map)
                .execute(callback);
    }

    @Override
    public void selectSchool(Map<String, String> map, Callback callback) {
        OkGo.<String>get("https://api.example/user/system/school")
                .params(map)
                .execute(callback);
    }

    /**
     * Takes no map, so the request carries no query parameters at all.
     */
    @Override
    public void selectHelpQuestion(Callback callback) {
        OkGo.<String>get("https://api.example/user/system/question")
                .execute(callback);
    }

    @Override
    public void checkUpdate(Map<String, String> map, Callback callback) {
        // This is the only request in the class that reads UserUtils, so it is the only one
        // affected by whether a token is stored.
        OkGo.<String>get("https://api.example/user/version/get")
                .headers("token",UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);

    }

}
