/*
 * Binds each goods order in a load-more list to one row: the order's first image, its name, a date
 * line chosen by payment status, a coin icon chosen by cost type, and the amount. Each bind fills
 * these views from the item alone, with no state shared between rows.
 */
package com.lordalor.artbook.student.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.MyGood;
import com.lordalor.artbook.student.constant.CoinType;
import com.lordalor.artbook.student.utils.StringUtils;

public class MyGoodAdapter extends BaseQuickAdapter<MyGood, BaseViewHolder> implements LoadMoreModule {

    public MyGoodAdapter() {
        super(R.layout.good_order_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyGood item) {
        // The image field holds comma-separated paths and only the part before the first comma is
        // used, so "a.jpg,b.jpg" loads "a.jpg".
        String image = null;
        if (!TextUtils.isEmpty(item.getImage())) {
            image = item.getImage().split(",")[0];
        }
        Glide.with(getContext())
                .load("http://cdn.example/" + image)
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.good_image));
        holder.setText(R.id.good_name, item.getName());
        // The status code chooses both the label string and the date shown: -1 refund, 1 pay, 2
        // send, 3 receive. No other code sets text on the time view here.
        switch (item.getPayStatus()) {
            case -1:
                holder.setText(R.id.time, String.format(getContext().getResources().getString(R.string.refund_time_with_blank), item.getRefundDate()));
                break;
            case 1:
                holder.setText(R.id.time, String.format(getContext().getResources().getString(R.string.pay_time_with_blank), item.getPayDate()));
                break;
            case 2:
                holder.setText(R.id.time, String.format(getContext().getResources().getString(R.string.send_time_with_blank), item.getSendDate()));
                break;
            case 3:
                holder.setText(R.id.time, String.format(getContext().getResources().getString(R.string.receive_time_with_blank), item.getReceiveDate()));
                break;
        }

        // Only gold and silver have icons; for any other cost type the coin view is not set here.
        if (item.getCostType() == CoinType.GOLD.value()) {
            holder.setImageResource(R.id.coin_type, R.mipmap.ic_gold_coin);
        } else if (item.getCostType() == CoinType.SILVER.value()) {
            holder.setImageResource(R.id.coin_type, R.mipmap.ic_silver_coin);
        }

        // The amount is held in hundredths, so 250 becomes 2.5 before moneyFormat formats it.
        holder.setText(R.id.pay_money, StringUtils.moneyFormat(item.getCost() / 100f));
    }
}
