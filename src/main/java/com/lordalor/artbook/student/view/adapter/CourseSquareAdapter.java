/*
 * Binds courses into a load-more list with a cover image from the media host, a name, and a price
 * and purchase state that depend on the pay mode. Pay mode 1 hides the coin icon and price and
 * shows a fixed study label. Any other mode shows the price and a bought or buy button.
 */
package com.lordalor.artbook.student.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Course;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class CourseSquareAdapter extends BaseQuickAdapter<Course, BaseViewHolder> implements LoadMoreModule {

    public CourseSquareAdapter(@Nullable List<Course> data) {
        super(R.layout.item_view_course_square, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, Course item) {
        Glide.with(getContext()).load("http://cdn.media.example/" + item.getImage()).placeholder(R.drawable.image_placeholder).into((ImageView) helper.getView(R.id.course_image));
        helper.setText(R.id.course_name, item.getName());
        if (item.getPayMode() == 1) {
            helper.setVisible(R.id.gold_coin, false);
            helper.setVisible(R.id.course_price, false);
            helper.setText(R.id.buy_status, "学习");
        } else {
            helper.setVisible(R.id.gold_coin, true);
            helper.setVisible(R.id.course_price, true);
            // The price is cost plus product cost, summed as ints and then divided by 100 as a
            // float, so 1200 and 300 show 15.0.
            helper.setText(R.id.course_price, String.valueOf((float) (item.getCost() + item.getProductCost()) / 100));
            if (item.getIsBuy() == 1) {
                // The background changes together with the label, so the bought and buy states
                // each set both.
                helper.setBackgroundResource(R.id.buy_status, R.drawable.refund_button_background);
                helper.setText(R.id.buy_status, R.string.had_buy);
            } else {
                helper.setBackgroundResource(R.id.buy_status, R.drawable.edit_info_button_background);
                helper.setText(R.id.buy_status, R.string.buy);
            }
        }
    }
}
