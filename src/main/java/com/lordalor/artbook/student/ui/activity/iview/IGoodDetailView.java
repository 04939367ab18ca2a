package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.Address;
import com.lordalor.artbook.student.bean.Good;

/**
 * Callbacks for good details and the default address, and a payment that either succeeds or fails
 * for low balance.
 */
public interface IGoodDetailView {
    void onGetGoodDetailSuccess(Good result);

    void onGetDefaultAddressSuccess(Address address);

    void onPaySuccess();

    void onBalanceNotEnoughCallback();
}
