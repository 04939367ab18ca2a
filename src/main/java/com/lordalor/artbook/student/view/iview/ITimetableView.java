/*
 * Timetable callbacks: regular and experience courses share the Course type, while the user's own
 * courses come as MyCourse and offline ones as OfflineCourse.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.Course;
import com.lordalor.artbook.student.bean.MyCourse;
import com.lordalor.artbook.student.bean.OfflineCourse;
import com.lordalor.artbook.student.bean.SystemDict;

import java.util.List;

public interface ITimetableView{
    void onGetCourseSuccess(List<Course> courseList);
    /**
     * It has the same element type as onGetCourseSuccess, so only the separate method keeps the
     * two course lists apart.
     */
    void onGetExperienceCourseSuccess(List<Course> courseList);
    /**
     * Classifications arrive as SystemDict entries, like grades and teacher classes elsewhere.
     */
    void onGetCourseClassifySuccess(List<SystemDict> dictList);
    void onGetMyCourseSuccess(List<MyCourse> courseList);
    void onGetOfflineCourseSuccess(List<OfflineCourse> courseList);
}
