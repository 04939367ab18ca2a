/*
 * Income callbacks get a page flag, isHasNext; expense callbacks get only the bill list.
 */
package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.CoinBill;

import java.util.List;

public interface ICoinBillView {
    void onGetCoinIncomeSuccess(List<CoinBill> bills, boolean isHasNext);

    void onGetCoinExpendSuccess(List<CoinBill> bills);
}
