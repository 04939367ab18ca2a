/*
 * Declares two void calls on string-to-string parameters; readMessage also takes an int named
 * position alongside the map.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IMessageCommentPresenter {
    void selectCommentMessage(Map<String, String> map);
    void readMessage(Map<String, String> map, int position);
}
