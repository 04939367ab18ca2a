/*
 * Binds a list of media path strings to cells of the work image layout, and loads each one into
 * the cell's image view with Glide.
 */
package com.lordalor.artbook.student.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;

import java.util.List;

public class OpusImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OpusImageAdapter(List<String> list) {
        super(R.layout.item_view_opus_image, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        // Each string is a path under the fixed media base address. The placeholder is shown while
        // the image loads.
        Glide.with(getContext())
                .load("http://cdn.media.example/" + s)
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) baseViewHolder.getView(R.id.opus_image));
    }
}
