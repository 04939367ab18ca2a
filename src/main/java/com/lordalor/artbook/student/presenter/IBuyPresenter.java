/*
 * Declares four void queries, each taking string-to-string parameters; none returns a result
 * directly, so results must reach callers another way.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IBuyPresenter {
    void selectMyCourse(Map<String, String> map);
    void selectOfflineCourse(Map<String, String> map);
    void selectMyGood(Map<String, String> map);
    void selectCommentOrderList(Map<String, String> map);
}
