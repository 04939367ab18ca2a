/*
 * Binds Teacher beans to list rows that show an avatar sized from its own width, the display name,
 * the teaching years and an unread marker. Taps on the avatar and the two action buttons reach the
 * host as child clicks, and the list supports load-more paging.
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

public class TeacherExpireAdapter extends BaseQuickAdapter<Teacher, BaseViewHolder> implements LoadMoreModule {
    public TeacherExpireAdapter(List<Teacher> teachers) {
        super(R.layout.item_view_teacher_expire, teachers);
        addChildClickViewIds(R.id.teacher_avatar,R.id.buy_again,R.id.look_comment);
    }

    @Override
    protected void convert(BaseViewHolder holder, Teacher teacher) {
        ImageView avatar=holder.getView(R.id.teacher_avatar);
        // Once measured, make the avatar height 60% of its width
        avatar.post(new Runnable() {
            @Override
            public void run() {
                // This runs after layout, so getWidth is measured; a 250px avatar becomes 150px
                // tall. The cast requires a LinearLayout parent.
                LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) avatar.getLayoutParams();
                layoutParams.height= (int) (avatar.getWidth()*0.6f);

                avatar.setLayoutParams(layoutParams);
            }
        });
        // The avatar path is appended to a fixed image host prefix, with the launcher icon as the
        // placeholder.
        Glide.with(getContext()).load("http://cdn.images.example/" + teacher.getAvatar()).placeholder(R.mipmap.ic_launcher).into(avatar);
        holder.setText(R.id.nickname, teacher.getDisplayName());
        // Zero or negative years hide the field, so a recycled row never shows the previous
        // teacher's years.
        if (teacher.getTeachYear() > 0) {
            holder.setText(R.id.teach_time, String.format(getContext().getResources().getString(R.string.teach_time_with_blank), String.valueOf(teacher.getTeachYear())));
            holder.setVisible(R.id.teach_time,true);
        } else {
            holder.setVisible(R.id.teach_time, false);
        }
        // The marker shows for any isRead value other than 1, including 0.
        holder.setVisible(R.id.has_new,teacher.getIsRead()!=1);
    }
}
