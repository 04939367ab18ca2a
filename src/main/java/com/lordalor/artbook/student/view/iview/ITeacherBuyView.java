/*
 * Teacher purchase callbacks deliver meal options and teacher info, plus the two payment outcomes
 * used by other purchase screens: insufficient balance or paid.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.TeacherInfo;
import com.lordalor.artbook.student.bean.TeacherMeal;

import java.util.List;

public interface ITeacherBuyView{
    void onGetTeacherMealSuccess(List<TeacherMeal> mealList);
    void onGetTeacherUserinfoSuccess(TeacherInfo teacherInfo);
    void onBalanceNotEnoughCallback();
    void onPaySuccess();
}
