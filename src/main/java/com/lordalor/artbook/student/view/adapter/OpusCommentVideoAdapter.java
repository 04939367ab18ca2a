/*
 * Binds a list of media path strings to cells of the comment video layout, and draws each one as
 * an image that Glide loads into the cell.
 */
package com.lordalor.artbook.student.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;

import java.util.List;

public class OpusCommentVideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OpusCommentVideoAdapter(List<String> list) {
        super(R.layout.item_view_comment_video, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        // The path is appended to a fixed base address, and the placeholder drawable is shown
        // while Glide loads it.
        Glide.with(getContext())
                .load("http://cdn.media.example/" + s)
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) baseViewHolder.getView(R.id.video_image));
    }
}
