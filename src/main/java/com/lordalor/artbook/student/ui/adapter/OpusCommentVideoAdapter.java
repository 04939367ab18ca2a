/*
 * Shows a list of preview images. Each string is a relative path joined to a fixed host and loaded
 * by Glide into one image view, with a placeholder until loading finishes.
 */
package com.lordalor.artbook.student.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;

public class OpusCommentVideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OpusCommentVideoAdapter() {
        super(R.layout.opus_comment_video_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        Glide.with(getContext())
                .load("http://cdn.example/" + item)
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.video_image));
    }
}
