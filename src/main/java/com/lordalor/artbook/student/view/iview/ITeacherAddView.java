/*
 * Callbacks for adding a teacher deliver classification entries as SystemDict, and separately a
 * list of Teacher entries.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.bean.Teacher;

import java.util.List;

public interface ITeacherAddView{
    void onGetTeacherClassifySuccess(List<SystemDict> classifyList);
    void onGetTeacherSuccess(List<Teacher> teacherList);
}
