/*
 * Shows each image path of a work, loaded by Glide with a placeholder. MyOpusAdapter creates one
 * of these per row for its nested grid and listens for taps on its items.
 */
package com.lordalor.artbook.student.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;

public class OpusImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OpusImageAdapter() {
        super(R.layout.opus_image_item_view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String imageUrl) {
        Glide.with(getContext())
                .load("http://cdn.example/" + imageUrl)
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) baseViewHolder.getView(R.id.opus_image));
    }
}
