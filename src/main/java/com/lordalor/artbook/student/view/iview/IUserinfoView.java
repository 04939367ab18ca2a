/*
 * User-info callbacks cover the avatar flow (token, chosen image, uploaded URL), statistics,
 * saving, and school and grade lists.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.LoginInfo;
import com.lordalor.artbook.student.bean.School;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.bean.Userinfo;

import java.util.List;

public interface IUserinfoView{
    /**
     * Unlike the feedback and opus upload callbacks, this token callback also passes a key.
     */
    void onGetQiniuTokenSuccess(String token, String key);
    void onChooseAvatarSuccess(String imagePath);
    void onUploadAvatarSuccess(String avatarUrl);
    void onGetUserStatisticsSuccess(Userinfo userinfo);
    /**
     * Saving returns LoginInfo rather than Userinfo, as the grade screen's save callback also
     * does.
     */
    void onSaveUserinfoSuccess(LoginInfo loginInfo);
    void onGetSchoolSuccess(List<School> schoolList);
    void onGetGradeSuccess(List<SystemDict> gradeList);
}
