/*
 * Declares three result callbacks for an address screen, and only the list callback carries data.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.Address;

import java.util.List;

public interface IAddressView{
    void onGetAddressListSuccess(List<Address> addressList);
    void onDefaultAddressSuccess();
    void onDeleteAddressSuccess();
}
