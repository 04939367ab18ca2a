/*
 * Lists notice messages with load-more paging, showing the title, the creation time and an unread
 * marker. When the marker is hidden it keeps its space, because setVisible makes it invisible
 * rather than gone.
 */
package com.lordalor.artbook.student.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.SystemMessage;

import java.util.List;

public class NoticeMessageAdapter extends BaseQuickAdapter<SystemMessage, BaseViewHolder>
        implements LoadMoreModule {

  public NoticeMessageAdapter(List<SystemMessage> mMessageList) {
    super(R.layout.item_view_notice_message, mMessageList);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder baseViewHolder, SystemMessage message) {
    baseViewHolder.setText(R.id.title, message.getTitle());
    baseViewHolder.setText(R.id.time, message.getCreateDate());
    // Status 1 means read; anything else shows the unread marker
    baseViewHolder.setVisible(R.id.message_status, message.getMessageStatus() != 1);
  }

}
