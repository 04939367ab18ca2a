/*
 * Shows a paged feed of student works. Each card has the work's first image, its like count, the
 * author's avatar and name, study days and good count, with the last two filled into format
 * strings. A work with no image gets the placeholder, and any load still pending for the recycled
 * view is cancelled first.
 */
package com.lordalor.artbook.student.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.OpusDetail;

import java.util.List;

public class StudentOpusAdapter extends BaseQuickAdapter<OpusDetail, BaseViewHolder> implements LoadMoreModule {

    public StudentOpusAdapter(List<OpusDetail> list) {
        super(R.layout.item_view_student_opus, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OpusDetail opusDetail) {
        // A non-empty image field is a comma-separated list of paths, and only the first is shown:
        // "a.jpg,b.jpg" loads a.jpg.
        if (!TextUtils.isEmpty(opusDetail.getWorkImage())) {
            Glide.with(getContext())
                    .load("http://cdn.media.example/" + opusDetail.getWorkImage().split(",")[0])
                    .placeholder(R.drawable.image_placeholder)
                    .into((ImageView) baseViewHolder.getView(R.id.opus_image));
        } else {
            // Clearing cancels any load still pending for this recycled view, so an earlier work's
            // image cannot arrive after the placeholder is set.
            Glide.with(getContext()).clear((ImageView) baseViewHolder.getView(R.id.opus_image));
            baseViewHolder.setImageResource(R.id.opus_image, R.drawable.image_placeholder);
        }
        baseViewHolder.setText(R.id.like_count, String.valueOf(opusDetail.getLikeCount()));
        Glide.with(getContext())
                .load("http://cdn.media.example/" + opusDetail.getAvatar())
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) baseViewHolder.getView(R.id.avatar));
        baseViewHolder.setText(R.id.name, opusDetail.getDisplayName());
        // Both counts are converted to strings first, so each format resource is filled through a
        // string slot.
        baseViewHolder.setText(R.id.study_day, String.format(getContext().getResources().getString(R.string.how_day), String.valueOf(opusDetail.getStudyDay())));
        baseViewHolder.setText(R.id.good_count, String.format(getContext().getResources().getString(R.string.how_times), String.valueOf(opusDetail.getGoodCount())));
    }
}
