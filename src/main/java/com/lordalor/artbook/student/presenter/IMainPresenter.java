/*
 * Declares six void calls, each one taking string-to-string parameters, so nothing is returned and
 * results must reach callers some other way.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IMainPresenter {
    void submitLocation(Map<String, String> map);
    void checkUpdate(Map<String, String> map);
    void selectPictureFrame(Map<String, String> map);
    void selectMainBanner(Map<String, String> map);
    void selectClassDetail(Map<String, String> map);
    void joinClass(Map<String, String> map);
}
