/*
 * Declares one void call that takes string-to-string parameters and returns nothing.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IWorkUploadSuccessPresenter {
    void applyComment(Map<String, String> map);
}
