/*
 * Profile-editing callbacks: school and grade choices, the current Userinfo, the LoginInfo
 * returned on save, the chosen avatar path, a Qiniu token with its key, and the uploaded avatar
 * URL.
 */
package com.lordalor.artbook.student.ui.fragment.iview;

import com.lordalor.artbook.student.bean.LoginInfo;
import com.lordalor.artbook.student.bean.School;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.bean.Userinfo;

import java.util.List;

public interface IUserinfoView {
    void onGetSchoolSuccess(List<School> schoolList);
    void onGetGradeSuccess(List<SystemDict> gradeList);
    void onGetUserinfoSuccess(Userinfo info);
    void onSaveUserinfoSuccess(LoginInfo info);
    void onChooseAvatarSuccess(String path);
    void onGetQiniuTokenSuccess(String token, String key);
    void onUploadAvatarSuccess(String url);
}
