/*
 * Declares a single void query that takes string-to-string parameters and returns nothing.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface ICourseChapterPresenter {
    void selectCourseChapter(Map<String, String> map);
}
