/*
 * Classification entries come with three Teacher lists split by state (offline, purchased and
 * overdue); each list has its own callback, so the implementer can fill them separately.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.bean.Teacher;

import java.util.List;

public interface ITeacherMyView{
    void onGetTeacherClassifySuccess(List<SystemDict> classifyList);
    void onGetOfflineTeacherSuccess(List<Teacher> teacherList);
    void onGetPurchasedTeacherSuccess(List<Teacher> teacherList);
    void onGetOverdueTeacherSuccess(List<Teacher> teacherList);
}
