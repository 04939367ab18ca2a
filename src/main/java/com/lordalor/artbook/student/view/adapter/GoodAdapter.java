/*
 * Shows goods in a list that supports load-more paging. Each row is sized for tablet or phone,
 * loads the first of the good's images as a thumbnail, picks a coin icon by currency, and shows
 * the price and the sales count. Views come from the holder declared below, whose fields are
 * filled in its constructor before convert runs. Changing the span count rebinds every row.
 */
package com.lordalor.artbook.student.view.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Good;
import com.lordalor.artbook.student.constant.CoinType;
import com.lordalor.artbook.student.utils.ApplicationUtils;
import com.lordalor.artbook.student.utils.DisplayUtils;

import java.util.List;

public class GoodAdapter extends BaseQuickAdapter<Good, GoodAdapter.ViewHolder>
        implements LoadMoreModule {

    private int spanCount = 1;

    public GoodAdapter(List<Good> mGoodsList) {
        super(R.layout.item_view_good, mGoodsList);
    }

    @Override
    protected void convert(@NonNull ViewHolder viewHolder, Good good) {
        // Row width is fixed per device class: 220dp on a tablet and 170dp otherwise, with larger
        // text on tablets. The cast expects the row to sit directly in a RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        if (ApplicationUtils.isPad(getContext())) {
            layoutParams.width = (int) DisplayUtils.dp2px(220);
            viewHolder.mGoodNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            viewHolder.mGoodPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            viewHolder.mSaleNumberTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        } else {
            layoutParams.width = (int) DisplayUtils.dp2px(170);
            viewHolder.mGoodNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            viewHolder.mGoodPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            viewHolder.mSaleNumberTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        }
        viewHolder.itemView.setLayoutParams(layoutParams);

        // The first of the comma-separated images is the thumbnail
        String thumbnail = null;
        // For an image string "a.jpg,b.jpg" the thumbnail is "a.jpg"; a null or empty string skips
        // the split and leaves thumbnail null.
        if (!TextUtils.isEmpty(good.getImage())) {
            thumbnail = good.getImage().split(",")[0];
        }
        // The thumbnail path is appended to a fixed CDN base, and the placeholder shows until
        // loading ends.
        Glide.with(getContext())
                .load("http://cdn.example/" + thumbnail)
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) viewHolder.getView(R.id.good_image));
        viewHolder.mGoodNameTv.setText(good.getName());
        // A cost type matching neither coin leaves the icon as it was set earlier on this recycled
        // view.
        if (good.getCostType() == CoinType.GOLD.value()) {
            viewHolder.mMoneyIconIv.setImageResource(R.mipmap.ic_gold_coin);
        } else if (good.getCostType() == CoinType.SILVER.value()) {
            viewHolder.mMoneyIconIv.setImageResource(R.mipmap.ic_silver_coin);
        }
        // Cost is stored in hundredths, so 1250 shows as "12.5" and 1200 as "12.0".
        viewHolder.mGoodPriceTv.setText(String.valueOf(good.getCost() / 100f));
        viewHolder.mSaleNumberTv.setText(String.format(getContext().getResources()
                .getString(R.string.sale_number_with_blank), String.valueOf(good.getSales())));
    }

    /**
     * Stores the new count and then rebinds all rows.
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.good_name)
        TextView mGoodNameTv;
        @BindView(R.id.good_price)
        TextView mGoodPriceTv;
        @BindView(R.id.sale_number)
        TextView mSaleNumberTv;
        @BindView(R.id.money_icon)
        ImageView mMoneyIconIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
