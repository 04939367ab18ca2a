/*
 * Declares asynchronous message operations: querying comment messages and system notices, and
 * marking messages read, all reporting through an OkGo Callback.
 */
package com.lordalor.artbook.student.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IMessageModel {
    void selectCommentMessage(Map<String, String> params, Callback callback);
    void readMessage(Map<String, String> params, Callback callback);
    void selectSystemNotice(Map<String, String> params, Callback callback);
}
