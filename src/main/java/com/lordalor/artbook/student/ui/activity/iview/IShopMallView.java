package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.Good;

import java.util.List;

/**
 * Declares one callback that delivers a Good list.
 */
public interface IShopMallView {
    void onGetGoodSuccess(List<Good> result);
}
