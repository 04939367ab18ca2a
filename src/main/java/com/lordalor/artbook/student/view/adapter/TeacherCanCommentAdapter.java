/*
 * Shows a paged list of teachers with avatar, name, teaching years and a marker driven by the read
 * flag. The teacher_avatar, apply_preview and look_comment views are registered as child click
 * targets, so the host receives taps on them through the base adapter's child click listener. The
 * avatar's height is set from its laid-out width.
 */
package com.lordalor.artbook.student.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Teacher;

import java.util.List;

public class TeacherCanCommentAdapter extends BaseQuickAdapter<Teacher, BaseViewHolder> implements LoadMoreModule {

    public TeacherCanCommentAdapter(List<Teacher> list) {
        super(R.layout.item_view_teacher_can_preview, list);
        // Only these three ids raise child clicks. Taps elsewhere in the row go to the ordinary
        // item click.
        addChildClickViewIds(R.id.teacher_avatar, R.id.apply_preview, R.id.look_comment);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Teacher teacher) {
        ImageView avatarImageView = (ImageView) baseViewHolder.getView(R.id.teacher_avatar);
        // Runs after layout so getWidth returns the real width. A 301 px wide avatar gets 301 ×
        // 0.6 = 180.6, which the cast truncates to 180 px tall.
        avatarImageView.post(new Runnable() {
            @Override
            public void run() {
                // 高度设为宽度的 0.6 倍
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) avatarImageView.getLayoutParams();
                lp.height = (int) (avatarImageView.getWidth() * 0.6f);
                avatarImageView.setLayoutParams(lp);
            }
        });
        Glide.with(getContext())
                .load("http://cdn.media.example/" + teacher.getAvatar())
                .placeholder(R.mipmap.ic_launcher)
                .into(avatarImageView);
        baseViewHolder.setText(R.id.nickname, teacher.getDisplayName());
        // A year count of zero or less hides the line instead of showing a zero.
        if (teacher.getTeachYear() > 0) {
            baseViewHolder.setText(R.id.teach_time, String.format(getContext().getResources().getString(R.string.teach_time_with_blank), String.valueOf(teacher.getTeachYear())));
            baseViewHolder.setVisible(R.id.teach_time, true);
        } else {
            baseViewHolder.setVisible(R.id.teach_time, false);
        }
        // The marker shows for every read flag value other than 1.
        baseViewHolder.setVisible(R.id.has_new, teacher.getIsRead() != 1);
    }
}
