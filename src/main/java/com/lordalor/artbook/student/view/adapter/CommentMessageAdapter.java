/*
 * Binds one review message per row: teacher avatar and name, date, score, badges for each review
 * medium present, the first work image, its category and an unread marker. Image fields hold
 * relative paths that are prefixed with a fixed media host before Glide loads them. Load-more
 * paging comes from the list library module.
 */
package com.lordalor.artbook.student.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.CommentMessage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class CommentMessageAdapter extends BaseQuickAdapter<CommentMessage, BaseViewHolder> implements LoadMoreModule {

    public CommentMessageAdapter(@Nullable List<CommentMessage> data) {
        super(R.layout.item_view_preview_message, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CommentMessage item) {
        // The launcher icon is shown while the avatar loads.
        Glide.with(getContext()).load("http://cdn.media.example/" + item.getTeacherAvatar()).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.teacher_avatar));
        helper.setText(R.id.teacher_name, item.getTeacherDisplayName());
        helper.setText(R.id.time, item.getCreateDate());
        helper.setText(R.id.opus_score, String.valueOf(item.getReviewScore()));
        // Each badge is hidden when its field is null or empty, so a review with only text and a
        // voice note shows just those two badges.
        helper.setGone(R.id.type_video, TextUtils.isEmpty(item.getReviewVideo()));
        helper.setGone(R.id.type_image, TextUtils.isEmpty(item.getReviewImage()));
        helper.setGone(R.id.type_text, TextUtils.isEmpty(item.getReviewText()));
        helper.setGone(R.id.type_voice, TextUtils.isEmpty(item.getReviewSound()));
        // The work image field holds comma-separated paths and only the first one is loaded; for
        // example, "a.jpg,b.jpg" loads "a.jpg".
        Glide.with(getContext()).load("http://cdn.media.example/" + item.getWorkImage().split(",")[0]).placeholder(R.drawable.image_placeholder).into((ImageView) helper.getView(R.id.opus_image));
        helper.setText(R.id.classify_name, item.getDictId().getItemText());
        // The marker shows for any status other than 1, so both 0 and 2 show it; setVisible hides
        // it as invisible, so its space stays reserved.
        helper.setVisible(R.id.message_status, item.getMessageStatus() != 1);
    }

}
