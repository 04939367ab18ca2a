/*
 * Supplies banner pages for a banner view, each loading its banner's image from a fixed image host
 * plus the banner's image path. Each page uses one layout, and bindData attaches view binding to
 * the page's existing view.
 */
package com.lordalor.artbook.student.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Banner;
import com.lordalor.artbook.student.databinding.MainBannerItemViewBinding;

public class MainBannerAdapter extends BaseBannerAdapter<Banner> {

    private Context context;

    public MainBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder<Banner> baseViewHolder, Banner item, int position,
                            int pageSize) {
        // bind attaches to the page's existing view instead of inflating a new one.
        MainBannerItemViewBinding binding = MainBannerItemViewBinding.bind(baseViewHolder.itemView);
        Glide.with(context).load("http://cdn.media.example/"+(item.getImageUrl())).into(binding.bannerImage);
    }

    @Override
    public int getLayoutId(int i) {
        // The view type is ignored, so every banner page uses this one layout.
        return R.layout.main_banner_item_view;
    }
}
