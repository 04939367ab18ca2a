/*
 * Declares four void calls: three take string-to-string parameters, and selectDefaultAddress alone
 * takes none; none returns a value.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface ICourseDetailPresenter {
    void selectCourseDetail(Map<String, String> map);
    void initCourse(Map<String, String> map);
    void payCourse(Map<String, String> map);
    void selectDefaultAddress();
}
