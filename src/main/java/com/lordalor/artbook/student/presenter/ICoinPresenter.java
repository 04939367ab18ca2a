/*
 * Declares a no-argument void query and a void exchange call that takes string-to-string
 * parameters.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface ICoinPresenter {
    void selectUserinfo();
    void exchangeSilver(Map<String, String> map);
}
