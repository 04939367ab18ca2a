/*
 * Declares five void queries, each taking string-to-string parameters; none returns data, so
 * results must reach callers through another route.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface ITimetablePresenter {

    void selectMyCourse(Map<String, String> map);

    void selectOfflineCourse(Map<String, String> map);

    void selectCourse(Map<String, String> map);

    void selectExperienceCourse(Map<String, String> map);

    void selectCourseClassify(Map<String, String> map);
}
