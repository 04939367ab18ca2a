/*
 * Declares two void queries on string-to-string parameters; only selectCoinIncome also takes a
 * boolean flag.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface ICoinBillPresenter {
    void selectCoinIncome(Map<String, String> map, boolean flag);
    void selectCoinExpend(Map<String, String> map);
}
