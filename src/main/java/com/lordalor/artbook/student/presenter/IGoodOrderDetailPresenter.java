/*
 * Declares two void calls, each taking string-to-string parameters and returning nothing.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IGoodOrderDetailPresenter {
    void confirmReceive(Map<String,String> map);
    void applyRefund(Map<String,String> map);
}
