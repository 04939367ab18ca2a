package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.ClassScheduleCard;
import com.lordalor.artbook.student.bean.SystemDict;

import java.util.List;

/**
 * Callbacks that deliver grade SystemDict entries and ClassScheduleCard items.
 */
public interface IStrangeWordsView {
    void onGetGradeSuccess(List<SystemDict> result);

    void onGetClassScheduleSuccess(List<ClassScheduleCard> result);
}
