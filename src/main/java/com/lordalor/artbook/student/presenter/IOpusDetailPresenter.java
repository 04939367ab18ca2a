/*
 * Declares three void calls, each taking string-to-string parameters; none returns a value to the
 * caller.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IOpusDetailPresenter {
    void selectOpusDetail(Map<String, String> map);
    void applyComment(Map<String, String> map);
    void readComment(Map<String, String> map);
}
