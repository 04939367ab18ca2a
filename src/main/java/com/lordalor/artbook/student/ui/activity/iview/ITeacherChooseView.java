package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.bean.Teacher;

import java.util.List;

/**
 * Callbacks that deliver a teacher list and teacher classify SystemDict entries.
 */
public interface ITeacherChooseView {
    void onGetTeacherSuccess(List<Teacher> list);

    void onGetTeacherClassifySuccess(List<SystemDict> result);
}
