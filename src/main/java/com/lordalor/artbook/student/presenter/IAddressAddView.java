/*
 * Declares two callbacks: one delivers a list of SProvince beans, and the other carries no data at
 * all.
 */
package com.lordalor.artbook.student.presenter;

import com.lordalor.artbook.student.bean.SProvince;

import java.util.List;

public interface IAddressAddView {
    void onGetPACCallback(List<SProvince> provinces);
    void onAddressEditSuccess();
}
