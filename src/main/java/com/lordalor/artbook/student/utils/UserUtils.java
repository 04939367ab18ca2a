/*
 * Stores the logged-in session in the private SharedPreferences file "user": token, user id,
 * phone, cached user info, chosen grade, course progress, a profile-complete flag, and the
 * agreement flag. Everything goes through one lazily created singleton built on the application
 * context. Object values are stored as Gson JSON and read back through fromJson. Every write uses
 * apply, so it shows up at once in later reads and reaches disk later.
 */
package com.lordalor.artbook.student.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lordalor.artbook.student.App;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.bean.Userinfo;

/**
 * 登录会话：token、用户 id、手机号、用户信息、所选年级等，保存在 SharedPreferences 中
 */
public class UserUtils {
    private static final String PREFS_NAME = "user";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_TELEPHONE = "telephone";
    private static final String KEY_USERINFO = "userinfo";
    private static final String KEY_GRADE = "grade";
    private static final String KEY_COURSE_PROGRESS = "course_progress";
    private static final String KEY_COMPLETE = "complete";
    private static final String KEY_AGREE = "agree";

    /**
     * Created by the first getInstance call; volatile for the double-checked lock below.
     */
    private static volatile UserUtils instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private UserUtils(Context context) {
        // The application context keeps this singleton from holding on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static UserUtils getInstance() {
        if (instance == null) {
            synchronized (UserUtils.class) {
                if (instance == null) {
                    // Takes the context from App.getApp, so the app object must exist before the
                    // first call.
                    instance = new UserUtils(App.getApp());
                }
            }
        }
        return instance;
    }

    /**
     * 有 token 即视为已登录
     */
    public boolean isLogin() {
        // The token is the only login test; the user id and user info are not checked.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 退出登录：清除会话数据（隐私协议的同意状态保留）
     */
    public void logout() {
        // KEY_AGREE is left out on purpose, so the agreement choice survives a logout.
        preferences.edit()
                .remove(KEY_TOKEN)
                .remove(KEY_USER_ID)
                .remove(KEY_TELEPHONE)
                .remove(KEY_USERINFO)
                .remove(KEY_GRADE)
                .remove(KEY_COURSE_PROGRESS)
                .remove(KEY_COMPLETE)
                .apply();
    }

    public String getToken() {
        // Empty string when absent, which isLogin treats as logged out.
        return preferences.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public int getUserId() {
        // 0 when no id has been stored.
        return preferences.getInt(KEY_USER_ID, 0);
    }

    public void setUserId(int userId) {
        preferences.edit().putInt(KEY_USER_ID, userId).apply();
    }

    public String getTelephone() {
        return preferences.getString(KEY_TELEPHONE, "");
    }

    public void setTelephone(String telephone) {
        preferences.edit().putString(KEY_TELEPHONE, telephone).apply();
    }

    /**
     * 缓存的用户信息；从未保存过时为 null
     */
    public Userinfo getUserinfo() {
        // Also null when the stored JSON is corrupt, since fromJson swallows parse errors.
        return fromJson(preferences.getString(KEY_USERINFO, null), Userinfo.class);
    }

    public void setUserinfo(Userinfo userinfo) {
        // Storing null removes the entry, so getUserinfo returns null again.
        preferences.edit().putString(KEY_USERINFO, userinfo == null ? null : gson.toJson(userinfo)).apply();
    }

    /**
     * 生词本选择的年级；未选择时为 null
     */
    public SystemDict getGrade() {
        return fromJson(preferences.getString(KEY_GRADE, null), SystemDict.class);
    }

    public void setGrade(SystemDict grade) {
        // Same null handling as setUserinfo: a null grade clears the stored choice.
        preferences.edit().putString(KEY_GRADE, grade == null ? null : gson.toJson(grade)).apply();
    }

    public String getCourseProgress() {
        // Empty string when no course progress has been saved.
        return preferences.getString(KEY_COURSE_PROGRESS, "");
    }

    /**
     * Whatever string is passed in is what getCourseProgress returns later.
     */
    public void setCourseProgress(String courseId) {
        preferences.edit().putString(KEY_COURSE_PROGRESS, courseId).apply();
    }

    /**
     * 个人资料（性别、年级等）是否已填写完整
     */
    public void setComplete(boolean complete) {
        // Stored under KEY_COMPLETE and cleared by logout.
        preferences.edit().putBoolean(KEY_COMPLETE, complete).apply();
    }

    /**
     * 是否勾选同意用户协议
     */
    public boolean isAgree() {
        // False until the user agrees.
        return preferences.getBoolean(KEY_AGREE, false);
    }

    public void setAgree(boolean agree) {
        preferences.edit().putBoolean(KEY_AGREE, agree).apply();
    }

    /**
     * Returns null for a missing or empty value or for JSON Gson cannot parse, so callers handle
     * only one "no data" result.
     */
    private <T> T fromJson(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
