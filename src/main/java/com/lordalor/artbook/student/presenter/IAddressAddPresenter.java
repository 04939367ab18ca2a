/*
 * Declares a no-argument void lookup and a void edit whose map, unlike most here, holds untyped
 * Object values.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IAddressAddPresenter {
    void selectPCA();
    void editAddress(Map<String, Object> map);
}
