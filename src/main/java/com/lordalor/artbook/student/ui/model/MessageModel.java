/*
 * Message endpoints: marking a message read posts the map as a Gson JSON body, the notice list
 * sends its map as query parameters, and the unread count takes no parameters. All three add the
 * current login token header and report through the caller's Callback.
 */
package com.lordalor.artbook.student.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class MessageModel {

    public void readMessage(Map<String, String> map, Callback callback) {
        OkGo.post("https://api.service.example/user/message/read")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    public void selectSystemNotice(Map<String, String> map, Callback callback){
        OkGo.get("https://api.service.example/user/message/system")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    public void selectUnreadCount(Callback callback){
        OkGo.get("https://api.service.example/user/message/unReadCount")
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }
}
