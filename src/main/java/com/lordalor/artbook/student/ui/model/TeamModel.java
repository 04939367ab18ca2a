/*
 * Two authenticated GETs for team data, the team list and the direct list; both send the caller's
 * map as query parameters with the "token" header and deliver the response to the Callback.
 */
package com.lordalor.artbook.student.ui.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class TeamModel {

    public void selectMyTeam(Map<String, String> map, Callback callback) {
        OkGo.get("https://api.service.example/user/team/list")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    public void selectMember(Map<String, String> map, Callback callback){
        OkGo.get("https://api.service.example/user/team/directList")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }
}
