/*
 * Declares three void calls: a no-argument list query, and two calls that each take
 * string-to-string parameters.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IAddressPresenter {
    void selectAddressList();
    void defaultAddress(Map<String, String> map);
    void deleteAddress(Map<String, String> map);
}
