/*
 * Callbacks for an address list result and for a successful delete or default change.
 */
package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.Address;

import java.util.List;

public interface IAddressView {
    void onGetAddressListSuccess(List<Address> list);

    void onDeleteAddressSuccess();

    void onDefaultAddressSuccess();
}
