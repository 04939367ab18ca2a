/*
 * Lists goods the user has ordered and supports load-more paging. Each row loads a thumbnail and
 * shows the name, a time line chosen by order status, a coin icon for the currency and the price.
 * It then resizes the thumbnail to 0.7 of its width once the view is laid out.
 */
package com.lordalor.artbook.student.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.MyGood;
import com.lordalor.artbook.student.constant.CoinType;

import java.util.List;

public class MyGoodAdapter extends BaseQuickAdapter<MyGood, BaseViewHolder>
        implements LoadMoreModule {

    public MyGoodAdapter(List<MyGood> myGoodList) {
        super(R.layout.item_view_my_good, myGoodList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MyGood myGood) {
        Glide.with(getContext())
                .load("http://cdn.example/" + myGood.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) baseViewHolder.getView(R.id.good_thumb));
        baseViewHolder.setText(R.id.good_name, myGood.getName());

        // The shown time depends on the order status
        switch (myGood.getPayStatus()) {
            // Status 3 shows the receive time, 2 the send time, 1 the pay time and -1 the refund
            // time, each in its own template. Any other status leaves the time text as it was.
            case 3:
                baseViewHolder.setText(R.id.time, String.format(getContext().getResources().getString(R.string.receive_time_with_blank), myGood.getReceiveDate()));
                break;
            case 2:
                baseViewHolder.setText(R.id.time, String.format(getContext().getResources().getString(R.string.send_time_with_blank), myGood.getSendDate()));
                break;
            case 1:
                baseViewHolder.setText(R.id.time, String.format(getContext().getResources().getString(R.string.pay_time_with_blank), myGood.getPayDate()));
                break;
            case -1:
                baseViewHolder.setText(R.id.time, String.format(getContext().getResources().getString(R.string.refund_time_with_blank), myGood.getRefundDate()));
                break;
        }
        // A cost type matching neither coin leaves the icon unchanged from its earlier binding.
        if (myGood.getCostType() == CoinType.GOLD.value()) {
            baseViewHolder.setImageResource(R.id.coin_type, R.mipmap.ic_gold_coin);
        } else if (myGood.getCostType() == CoinType.SILVER.value()) {
            baseViewHolder.setImageResource(R.id.coin_type, R.mipmap.ic_silver_coin);
        }
        // Price is stored in hundredths, so 800 shows as "8.0".
        baseViewHolder.setText(R.id.pay_money, String.valueOf(myGood.getCost() / 100f));
        ImageView mCourseThumbIv = (ImageView) baseViewHolder.getView(R.id.good_thumb);
        // Posted so the width is already measured; a 200px-wide thumbnail becomes 140px tall.
        mCourseThumbIv.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCourseThumbIv.getLayoutParams();
                layoutParams.height = (int) (mCourseThumbIv.getWidth() * 0.7f);
                mCourseThumbIv.setLayoutParams(layoutParams);
            }
        });
    }

}
