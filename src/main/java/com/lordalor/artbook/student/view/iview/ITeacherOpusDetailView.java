/*
 * Teacher opus detail arrives as TeacherInfo, and a second callback confirms a support.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.TeacherInfo;

public interface ITeacherOpusDetailView{
    void onGetTeacherOpusDetailSuccess(TeacherInfo teacherInfo);
    void onSupportSuccess();
}
