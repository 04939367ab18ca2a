/*
 * Binds BestOpus beans to work cards showing the first work image, the like count, the author's
 * avatar and name, and a formatted description, with load-more paging.
 */
package com.lordalor.artbook.student.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BestOpus;

import java.util.List;

public class TeacherOpusAdapter extends BaseQuickAdapter<BestOpus, BaseViewHolder> implements LoadMoreModule {
    public TeacherOpusAdapter(List<BestOpus> list) {
        super(R.layout.item_view_teacher_opus, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, BestOpus opus) {
        // A null or empty image string falls back to the placeholder. Otherwise a value such as
        // "a.jpg,b.jpg" loads only a.jpg after the host prefix.
        if (!TextUtils.isEmpty(opus.getWorkImage())) {
            // Only the first of the comma-separated images is shown
            Glide.with(getContext()).load("http://cdn.images.example/" + opus.getWorkImage().split(",")[0]).placeholder(R.drawable.image_placeholder).into((ImageView) holder.getView(R.id.opus_image));
        } else {
            // Clearing cancels any pending load into this recycled view before the placeholder is
            // set, so a stale image cannot replace it.
            Glide.with(getContext()).clear((ImageView) holder.getView(R.id.opus_image));
            holder.setImageResource(R.id.opus_image, R.drawable.image_placeholder);
        }
        holder.setText(R.id.like_count, String.valueOf(opus.getLikeCount()));
        // The author avatar path takes the same host prefix, with the launcher icon shown while it
        // loads.
        Glide.with(getContext()).load("http://cdn.images.example/" + opus.getAvatar()).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.getView(R.id.avatar));
        holder.setText(R.id.name, opus.getDisplayName());
        // The work info goes into a format string resource to build the description line.
        holder.setText(R.id.opus_desc, String.format(getContext().getResources().getString(R.string.opus_desc_with_blank), opus.getWorkInfo()));
    }
}
