/*
 * One callback delivers TeacherInfo to the implementer.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.TeacherInfo;

/**
 * 老师首页相关回调
 */
public interface ITeacherMainView{
    void onGetTeacherUserinfoSuccess(TeacherInfo teacherInfo);
}
