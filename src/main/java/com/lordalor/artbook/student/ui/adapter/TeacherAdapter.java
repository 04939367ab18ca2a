/*
 * Binds teachers in a load-more list: avatar, display name, an optional teaching-years line and a
 * per-use price taken from the review menu. Taps on the apply view are registered as child clicks
 * for the list's owner to handle.
 */
package com.lordalor.artbook.student.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Teacher;
import com.lordalor.artbook.student.utils.StringUtils;

public class TeacherAdapter extends BaseQuickAdapter<Teacher, BaseViewHolder> implements LoadMoreModule {

    public TeacherAdapter() {
        super(R.layout.teacher_item_view);
        addChildClickViewIds(R.id.apply_preview);
    }

    @Override
    protected void convert(BaseViewHolder holder, Teacher item) {
        Glide.with(getContext())
                .load("http://cdn.example/" + item.getAvatar())
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.getView(R.id.teacherAvatar));
        holder.setText(R.id.teacherName, item.getDisplayName());
        // Zero or negative years hides the line. Visibility is set in both branches, so a recycled
        // row does not keep the previous teacher's state.
        if (item.getTeachYear() > 0) {
            holder.setText(R.id.teach_time, String.format(getContext().getResources().getString(R.string.teach_time_with_blank),
                                                            item.getTeachYear()));
            holder.setVisible(R.id.teach_time, true);
        } else {
            holder.setVisible(R.id.teach_time, false);
        }
        if (item.getReviewMenu() != null) {
            // The cost is held in hundredths, so 500 becomes 5.0 before formatting; a fixed unit
            // suffix is then appended.
            holder.setText(R.id.price, StringUtils.moneyFormat(item.getReviewMenu().getCost() / 100f) + "金币/次");
        } else {
            // With no review menu the price shows zero with the same suffix.
            holder.setText(R.id.price,  "0金币/次");
        }
    }
}
