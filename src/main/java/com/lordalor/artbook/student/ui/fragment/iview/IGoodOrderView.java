/*
 * Callback delivering a list of MyGood entries to the screen.
 */
package com.lordalor.artbook.student.ui.fragment.iview;

import com.lordalor.artbook.student.bean.MyGood;

import java.util.List;

public interface IGoodOrderView {
    void onGetMyGoodSuccess(List<MyGood> goodList);
}
