/*
 * Callbacks delivering SystemMessage entries and the list position of a message marked read.
 */
package com.lordalor.artbook.student.ui.fragment.iview;

import com.lordalor.artbook.student.bean.SystemMessage;

import java.util.List;

public interface ISupportMessageView {
    void onGetSupportMessageSuccess(List<SystemMessage> messageList);
    void onReadMessageSuccess(int position);
}
