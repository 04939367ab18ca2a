/*
 * Four authenticated GETs on the teacher endpoints: each sends the caller's map as query
 * parameters with the current token in a "token" header, passes the response to the Callback, and
 * keeps no state between calls.
 */
package com.lordalor.artbook.student.ui.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class TeacherModel {

    /**
     * Lists from teacher/list; any keys the caller puts in the map go to the server unchanged.
     */
    public void selectTeacher(Map<String, String> map, Callback callback){
        OkGo.get("https://api.service.example/user/teacher/list")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * The teacher's review packages (teacherId).
     */
    public void selectTeacherMeal(Map<String, String> map, Callback callback){
        // The teacherId goes out as a query parameter, not in a body, as with every call in this
        // class.
        OkGo.get("https://api.service.example/user/teacher/menu")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * A teacher's page: profile, certificates and works (teacherId).
     */
    public void selectTeacherInfo(Map<String, String> map, Callback callback){
        OkGo.get("https://api.service.example/user/teacher/getTeacherInfo")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * Teachers met in offline courses; same query as selectTeacher.
     */
    public void selectOfflineTeacher(Map<String, String> map, Callback callback){
        OkGo.get("https://api.service.example/user/teacher/getFaceLessonTeacher")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }
}
