/*
 * Declares two void calls whose parameter map, named params, has string keys and values.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IOfflineCourseDetailPresenter {
    void selectOfflineCourseDetail(Map<String, String> params);
    void payOfflineCourse(Map<String, String> params);
}
