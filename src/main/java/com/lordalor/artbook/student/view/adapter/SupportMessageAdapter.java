/*
 * Shows a paged list of messages about works, each with the sender's avatar, name and time, the
 * first image of the linked work when there is one, and a status marker. The marker is visible
 * unless the status equals 1.
 */
package com.lordalor.artbook.student.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.bean.SystemMessage;

import java.util.List;

public class SupportMessageAdapter extends BaseQuickAdapter<SystemMessage, BaseViewHolder> implements LoadMoreModule {

    public SupportMessageAdapter(List<SystemMessage> list) {
        super(R.layout.item_view_support_message, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SystemMessage supportMessage) {
        // The avatar path joins the fixed media base address, and the launcher icon is shown while
        // it loads.
        Glide.with(getContext())
                .load("http://cdn.media.example/" + supportMessage.getUserAvatar())
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) baseViewHolder.getView(R.id.avatar));
        Opus work = supportMessage.getWork();
        // A message without a work or a work image clears the cover view. Otherwise the first
        // comma-separated image is loaded.
        if (work != null && supportMessage.getWork().getWorkImage() != null) {
            Glide.with(getContext())
                    .load("http://cdn.media.example/" + supportMessage.getWork().getWorkImage().split(",")[0])
                    .placeholder(R.drawable.image_placeholder)
                    .into((ImageView) baseViewHolder.getView(R.id.opus_image));
        } else {
            // Clearing cancels any load still pending for this recycled view, so an earlier
            // message's work image cannot land on this row.
            Glide.with(getContext()).clear((ImageView) baseViewHolder.getView(R.id.opus_image));
        }
        baseViewHolder.setText(R.id.name, supportMessage.getUserName());
        baseViewHolder.setText(R.id.time, supportMessage.getCreateDate());
        // The marker is visible for every status value other than 1, including 0 and negative
        // values.
        baseViewHolder.setVisible(R.id.message_status, supportMessage.getMessageStatus() != 1);
    }
}
