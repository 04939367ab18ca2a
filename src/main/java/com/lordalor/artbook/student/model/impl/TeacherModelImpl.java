/*
 * Looks up teachers, their menus, their profiles and in-person lesson teachers through
 * authenticated OkGo GETs. Each method passes the map as query parameters and a "token" header
 * from UserUtils, then hands the result to the caller's Callback. The class holds no state, so the
 * four methods are independent of each other.
 */
package com.lordalor.artbook.student.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.model.ITeacherModel;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class TeacherModelImpl implements ITeacherModel {


    /**
     * The token is fetched on every call rather than cached, so a token stored after login applies
     * to the next request.
     */
    @Override
    public void selectTeacher(Map<String, String> map, Callback callback) {
        OkGo.<String>get("https://api.example/user/teacher/list")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    @Override
    public void selectTeacherMeal(Map<String, String> map, Callback callback) {
        OkGo.<String>get("https://api.example/user/teacher/menu")
                .headers("token",UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    @Override
    public void selectTeacherInfo(Map<String, String> map, Callback callback) {
        OkGo.<String>get("https://api.example/user/teacher/getTeacherInfo")
                .headers("token",UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * Same pattern as selectTeacher; the map's keys go straight into the query string, so any
     * lesson identifier must be supplied by the caller.
     */
    @Override
    public void selectOfflineTeacher(Map<String, String> map, Callback callback) {
        OkGo.<String>get("https://api.example/user/teacher/getFaceLessonTeacher")
                .headers("token",UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }
}
