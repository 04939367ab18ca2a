/*
 * Callbacks for choosing a school and grade and saving the choice; grades arrive as SystemDict
 * entries, and saving returns LoginInfo.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.LoginInfo;
import com.lordalor.artbook.student.bean.School;
import com.lordalor.artbook.student.bean.SystemDict;

import java.util.List;

public interface IGradeView{
    void onGetSchoolSuccess(List<School> schoolList);
    void onGetGradeSuccess(List<SystemDict> gradeList);
    void onSaveUserinfoSuccess(LoginInfo loginInfo);
}
