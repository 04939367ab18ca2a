/*
 * Declares two void queries, each taking string-to-string parameters and returning nothing.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IStrangeWordsPresenter {
    void selectGradeDict(Map<String, String> map);

    void selectStrangeWords(Map<String, String> map);
}
