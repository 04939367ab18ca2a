/*
 * Declares asynchronous system queries for update checks, help questions, schools and dictionary
 * entries; selectHelpQuestion alone takes no parameter map.
 */
package com.lordalor.artbook.student.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface ISystemDictModel {
    void checkUpdate(Map<String, String> params, Callback callback);
    void selectHelpQuestion(Callback callback);
    void selectSchool(Map<String, String> params, Callback callback);
    void selectDict(Map<String, String> params, Callback callback);
}
