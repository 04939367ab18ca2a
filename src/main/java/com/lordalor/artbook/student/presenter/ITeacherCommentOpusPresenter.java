/*
 * Declares two void queries with identical signatures: string-to-string parameters in, nothing
 * returned.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface ITeacherCommentOpusPresenter {
    void selectWaitCommentOpus(Map<String, String> map);

    void selectHadCommentOpus(Map<String, String> map);
}
