/*
 * Stand-in for zhpan BannerViewPager's com.zhpan.bannerview.BaseViewHolder: that library is not
 * served on Maven Central. Holds one banner page's view.
 */
package com.zhpan.bannerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds only the page view; the library's holder also offers view lookup and setter helpers.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
