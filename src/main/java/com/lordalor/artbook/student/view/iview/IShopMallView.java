/*
 * One callback delivers the shop's goods as a single list.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.Good;

import java.util.List;

public interface IShopMallView{
    void onGetGoodSuccess(List<Good> goodList);
}
