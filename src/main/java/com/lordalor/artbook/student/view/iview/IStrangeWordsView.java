/*
 * Two callbacks deliver grades as SystemDict entries and class schedule cards, each list passed
 * whole in one call.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.ClassScheduleCard;
import com.lordalor.artbook.student.bean.SystemDict;

import java.util.List;

public interface IStrangeWordsView{
    void onGetGradeSuccess(List<SystemDict> gradeList);
    void onGetClassScheduleSuccess(List<ClassScheduleCard> cardList);
}
