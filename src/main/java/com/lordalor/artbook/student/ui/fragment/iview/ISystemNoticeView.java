/*
 * Callbacks delivering system notices as SystemMessage entries and the list position of a read
 * message.
 */
package com.lordalor.artbook.student.ui.fragment.iview;

import com.lordalor.artbook.student.bean.SystemMessage;

import java.util.List;

public interface ISystemNoticeView {
    void onGetSystemNoticeSuccess(List<SystemMessage> messageList);
    void onReadMessageSuccess(int position);
}
