/*
 * Declares one void check that takes string-to-string parameters and hands no result back to its
 * caller.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IAboutUsPresenter {
    void checkUpdate(Map<String, String> map);

}
