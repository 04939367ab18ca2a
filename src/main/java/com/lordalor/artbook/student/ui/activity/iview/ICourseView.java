package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.Course;

import java.util.List;

/**
 * Declares one callback that delivers a Course list.
 */
public interface ICourseView {
    void onGetCourseSuccess(List<Course> result);
}
