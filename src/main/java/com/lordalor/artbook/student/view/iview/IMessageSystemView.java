/*
 * System notices and support messages share the SystemMessage type, so the read callback pairs
 * each messageId with a messageType.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.SystemMessage;

import java.util.List;

public interface IMessageSystemView{
    void onGetSystemNoticeSuccess(List<SystemMessage> systemMessageList);
    void onGetSupportMessageSuccess(List<SystemMessage> systemMessageList);
    void onReadMessageSuccess(int messageType, int messageId);
}
