/*
 * Binds students' works in a load-more list: a cover from the first image path, the like count,
 * the author's avatar and display name, and the study-day and good-count lines filled from format
 * strings.
 */
package com.lordalor.artbook.student.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.OpusDetail;

public class StudentOpusAdapter extends BaseQuickAdapter<OpusDetail, BaseViewHolder> implements LoadMoreModule {

    public StudentOpusAdapter() {
        super(R.layout.opus_student_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, OpusDetail item) {
        // Only the first comma-separated image is shown. With no image, the placeholder is.
        if (!TextUtils.isEmpty(item.getWorkImage())) {
            String[] images = item.getWorkImage().split(",");
            Glide.with(getContext())
                    .load("http://cdn.example/" + images[0])
                    .placeholder(R.drawable.image_placeholder)
                    .into((ImageView) holder.getView(R.id.opus_image));
        } else {
            // Clearing cancels any Glide load still pending for this recycled view, so a late
            // result from an earlier item cannot replace the placeholder.
            Glide.with(getContext()).clear((ImageView) holder.getView(R.id.opus_image));
            holder.setImageResource(R.id.opus_image, R.drawable.image_placeholder);
        }
        // The count is turned into text first, because the holder's int overload of setText takes
        // a string resource id.
        holder.setText(R.id.like_count, String.valueOf(item.getLikeCount()));
        Glide.with(getContext())
                .load("http://cdn.example/" + item.getAvatar())
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.getView(R.id.avatar));
        holder.setText(R.id.name, item.getDisplayName());
        // Each number fills the argument slot of a localized format string; a study day of 12 is
        // put where the format holds its argument.
        holder.setText(R.id.study_day, String.format(getContext().getResources().getString(R.string.how_day), item.getStudyDay()));
        holder.setText(R.id.good_count, String.format(getContext().getResources().getString(R.string.how_times), item.getGoodCount()));
    }

}
