/*
 * Declares a single void query that takes string-to-string parameters and returns nothing.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IShopMallPresenter {
    void selectGood(Map<String, String> map);

}
