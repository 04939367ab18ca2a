/*
 * One callback hands over a list of Teacher entries.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.Teacher;

import java.util.List;

public interface ITeacherChooseView{
    void onGetTeacherSuccess(List<Teacher> teacherList);
}
