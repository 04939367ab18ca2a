/*
 * Binds system messages in a load-more list to rows showing the sender's avatar and name, a
 * thumbnail of the linked work, the creation time, and a status marker that shows unless the
 * status is 1.
 */
package com.lordalor.artbook.student.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.SystemMessage;

public class SupportMessageAdapter extends BaseQuickAdapter<SystemMessage, BaseViewHolder> implements LoadMoreModule {

    public SupportMessageAdapter() {
        super(R.layout.support_message_item_view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SystemMessage systemMessage) {
        // The avatar shows the launcher icon until the image loads.
        Glide.with(getContext())
                .load("http://cdn.example/" + systemMessage.getUserAvatar())
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) baseViewHolder.getView(R.id.avatar));
        // The first comma-separated path of the linked work becomes the thumbnail. With no work or
        // no image, the thumbnail is cleared.
        if (systemMessage.getWork() != null && systemMessage.getWork().getWorkImage() != null) {
            String[] images = systemMessage.getWork().getWorkImage().split(",");
            Glide.with(getContext())
                    .load("http://cdn.example/" + images[0])
                    .placeholder(R.drawable.image_placeholder)
                    .into((ImageView) baseViewHolder.getView(R.id.opus_image));
        } else {
            // On a recycled row, clearing cancels any pending load and removes the previous item's
            // thumbnail.
            Glide.with(getContext()).clear((ImageView) baseViewHolder.getView(R.id.opus_image));
        }

        baseViewHolder.setText(R.id.name, systemMessage.getUserName());
        baseViewHolder.setText(R.id.time, systemMessage.getCreateDate());
        // The marker is visible for any status other than 1, including 0.
        baseViewHolder.setVisible(R.id.message_status, systemMessage.getMessageStatus() != 1);
    }

}
