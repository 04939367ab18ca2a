/*
 * Declares three void calls: two take string-to-string parameters and selectDefaultAddress takes
 * none; nothing is returned.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IGoodDetailPresenter {
    void selectGoodDetail(Map<String, String> map);
    void selectDefaultAddress();
    void payGood(Map<String, String> map);
}
