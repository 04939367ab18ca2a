/*
 * Bill callbacks are split by direction, and only the income callback reports whether more pages
 * remain, through hasNext.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.CoinBill;

import java.util.List;

public interface ICoinBillView{
    void onGetCoinIncomeSuccess(List<CoinBill> coinBillList, boolean hasNext);
    void onGetCoinExpendSuccess(List<CoinBill> coinBillList);
}
