/*
 * Binds media path strings to the square image cell layout. OpusHadCommentAdapter and
 * OpusWaitCommentAdapter place one instance per work inside each row's three-column grid.
 */
package com.lordalor.artbook.student.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;

import java.util.List;

public class OpusSquareImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OpusSquareImageAdapter(List<String> list) {
        super(R.layout.item_view_opus_image_squre, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        // The path is joined to the fixed media base address and loaded by Glide, with the
        // placeholder shown in the meantime.
        Glide.with(getContext())
                .load("http://cdn.media.example/" + s)
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) baseViewHolder.getView(R.id.image));
    }
}
