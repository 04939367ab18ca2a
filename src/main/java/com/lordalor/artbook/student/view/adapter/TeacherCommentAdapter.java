/*
 * Binds CommentOrder beans to list rows showing the teacher's avatar and name, the free count, the
 * price, the reviewed subject and the payment date, with load-more paging.
 */
package com.lordalor.artbook.student.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.CommentOrder;

import java.util.List;

public class TeacherCommentAdapter extends BaseQuickAdapter<CommentOrder,BaseViewHolder> implements LoadMoreModule {
    public TeacherCommentAdapter(List<CommentOrder> commentOrders) {
        super(R.layout.item_view_teacher_preview,commentOrders);
    }
    @Override
    protected void convert(BaseViewHolder holder, CommentOrder commentOrder) {
        Glide.with(getContext()).load("http://cdn.images.example/" + commentOrder.getAvatar()).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.getView(R.id.teacher_avatar));
        holder.setText(R.id.teacher_name,commentOrder.getDisplayName());
        holder.setText(R.id.free_times,String.valueOf(commentOrder.getFree()));
        // Cost is divided by 100 as a float, so 1250 shows as "12.5" and 1200 shows as "12.0".
        holder.setText(R.id.pay_money,String.valueOf(commentOrder.getCost()/100.0f));
        // getDictId must return a non-null value, because its item text fills the subject format
        // string.
        holder.setText(R.id.review_subject,
                String.format(getContext().getResources().getString(R.string.review_subject_with_blank)
                        ,commentOrder.getDictId().getItemText()));
        // The pay date goes into the format string exactly as the bean returns it.
        holder.setText(R.id.pay_time,String.format(getContext().getResources().getString(R.string.pay_time_with_blank),commentOrder.getPayDate()));
    }
}
