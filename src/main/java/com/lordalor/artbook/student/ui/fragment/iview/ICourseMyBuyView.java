/*
 * Callback delivering a list of MyCourse entries to the screen.
 */
package com.lordalor.artbook.student.ui.fragment.iview;

import com.lordalor.artbook.student.bean.MyCourse;

import java.util.List;

public interface ICourseMyBuyView {
    void onGetMyCourseSuccess(List<MyCourse> courseList);
}
