/*
 * Binds shop goods into rows of a load-more list: the first image, the name, a gold or silver coin
 * icon and the price. The price is stored in hundredths and divided by 100 before formatting.
 */
package com.lordalor.artbook.student.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Good;
import com.lordalor.artbook.student.constant.CoinType;
import com.lordalor.artbook.student.utils.StringUtils;

public class GoodAdapter extends BaseQuickAdapter<Good, BaseViewHolder> implements
        LoadMoreModule {

    public GoodAdapter() {
        super(R.layout.good_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Good item) {
        String image = null;
        if (!TextUtils.isEmpty(item.getImage())) {
            // The image field can hold several comma-separated paths. Only the first is shown, so
            // "a.png,b.png" loads a.png.
            String[] images = item.getImage().split(",");
            image = images[0];
        }
        Glide.with(getContext()).load("http://cdn.media.example/" + image)
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) baseViewHolder.getView(R.id.good_image));
        baseViewHolder.setText(R.id.good_name, item.getName());
        // A cost type that is neither gold nor silver leaves the icon as it was.
        if (item.getCostType() == CoinType.GOLD.value()) {
            baseViewHolder.setImageResource(R.id.money_icon, R.mipmap.ic_gold_coin);
        } else if (item.getCostType() == CoinType.SILVER.value()) {
            baseViewHolder.setImageResource(R.id.money_icon, R.mipmap.ic_silver_coin);
        }
        baseViewHolder.setText(R.id.good_price, StringUtils.moneyFormat(item.getCost() / 100f));
    }
}
