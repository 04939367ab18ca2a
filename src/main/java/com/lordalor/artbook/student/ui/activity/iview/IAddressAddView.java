/*
 * Callbacks that deliver a SProvince list and report a saved address edit.
 */
package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.SProvince;

import java.util.List;

public interface IAddressAddView {
    void onGetPACCallback(List<SProvince> list);

    void onAddressEditSuccess();
}
