/*
 * Callbacks deliver offline course detail plus the two purchase outcomes: insufficient balance or
 * paid.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.OfflineCourse;

public interface IOfflineCourseDetailView{
    void onGetOfflineCourseDetailSuccess(OfflineCourse offlineCourse);
    void onBalanceNotEnoughCallback();
    void onPaySuccess();
}
