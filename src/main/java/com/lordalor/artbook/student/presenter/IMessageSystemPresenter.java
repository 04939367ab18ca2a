/*
 * Declares three void calls on string-to-string parameters; readMessage also takes int position
 * and int tab values.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IMessageSystemPresenter {
    void selectSystemNotice(Map<String, String> map);
    void selectSupportMessage(Map<String, String> map);
    void readMessage(Map<String, String> map, int position, int tab);
}
