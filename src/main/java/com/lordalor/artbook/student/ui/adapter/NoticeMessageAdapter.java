/*
 * Binds system notices in a load-more list to rows showing a title, a creation date and a status
 * marker.
 */
package com.lordalor.artbook.student.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.SystemMessage;

public class NoticeMessageAdapter extends BaseQuickAdapter<SystemMessage, BaseViewHolder> implements LoadMoreModule {

    public NoticeMessageAdapter() {
        super(R.layout.notice_message_item_view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SystemMessage systemMessage) {
        baseViewHolder.setText(R.id.title, systemMessage.getTitle());
        baseViewHolder.setText(R.id.time, systemMessage.getCreateDate());
        // The marker shows for every status except 1, so status 0 shows it and 1 hides it. Both
        // outcomes are set, so a recycled row never keeps an old marker.
        baseViewHolder.setVisible(R.id.message_status, systemMessage.getMessageStatus() != 1);
    }

}
