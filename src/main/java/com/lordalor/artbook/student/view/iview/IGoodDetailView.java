/*
 * A good-detail screen gets the same purchase-flow callbacks as course detail: the Good itself,
 * the default address, insufficient balance, and payment success.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.Address;
import com.lordalor.artbook.student.bean.Good;

public interface IGoodDetailView{
    void onGetGoodDetailSuccess(Good good);
    void onGetDefaultAddressSuccess(Address address);
    void onBalanceNotEnoughCallback();
    void onPaySuccess();
}
