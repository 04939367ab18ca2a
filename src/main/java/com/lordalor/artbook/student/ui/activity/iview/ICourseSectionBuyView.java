/*
 * Callbacks for good details, the default address and a finished chapter purchase.
 */
package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.Address;
import com.lordalor.artbook.student.bean.Good;

public interface ICourseSectionBuyView {
    void onGetGoodDetailSuccess(Good good);

    void onGetDefaultAddressSuccess(Address address);

    void onBuyChapterSuccess();
}
