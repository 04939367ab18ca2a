/*
 * Callbacks for a course detail screen cover loading, initialisation and the default address, and
 * a purchase ends in either insufficient balance or success.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.Address;
import com.lordalor.artbook.student.bean.Course;

public interface ICourseDetailView{
    void onGetCourseDetailSuccess(Course course);
    void onCourseInitSuccess();
    void onGetDefaultAddressSuccess(Address address);
    void onBalanceNotEnoughCallback();
    void onPaySuccess();
}
