/*
 * Declares asynchronous address operations that return nothing and report through an OkGo
 * Callback; only editAddress accepts Object values in its map.
 */
package com.lordalor.artbook.student.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IAddressModel {
    void selectAddressList(Callback callback);
    void selectPCA(Callback callback);
    void editAddress(Map<String, Object> params, Callback callback);
    void defaultAddress(Map<String, String> params, Callback callback);
    void deleteAddress(Map<String, String> params, Callback callback);
    void selectDefaultAddress(Callback callback);
}
