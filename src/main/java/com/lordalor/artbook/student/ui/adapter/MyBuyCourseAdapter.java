/*
 * Binds each purchased course in a load-more list to one row built from a single layout: a Glide
 * thumbnail, the name, a formatted payment date and the price. Each bind rewrites these views from
 * the item alone.
 */
package com.lordalor.artbook.student.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.MyCourse;
import com.lordalor.artbook.student.utils.StringUtils;

public class MyBuyCourseAdapter extends BaseQuickAdapter<MyCourse, BaseViewHolder> implements LoadMoreModule {

    public MyBuyCourseAdapter() {
        super(R.layout.my_course_buy_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCourse item) {
        Glide.with(getContext())
                .load("http://cdn.example/" + item.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.course_thumb));
        holder.setText(R.id.course_name, item.getName());
        holder.setText(R.id.pay_time, String.format(getContext().getResources().getString(R.string.pay_time_with_blank), item.getPayDate()));
        // Cost is held in hundredths, so 1990 becomes 19.9 before formatting. Dividing by 100f
        // keeps the fraction, which integer division would drop.
        holder.setText(R.id.course_price, StringUtils.moneyFormat(item.getCost() / 100f));
    }

}
