/*
 * Declares one callback that delivers a loaded Course.
 */
package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.Course;

public interface ICourseDetailView {
    void onGetCourseDetailSuccess(Course course);
}
