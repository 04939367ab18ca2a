/*
 * Declares one asynchronous strange-words query that reports through an OkGo Callback.
 */
package com.lordalor.artbook.student.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IStrangeWordsModel {
    void selectStrangeWords(Map<String, String> params, Callback callback);
}
