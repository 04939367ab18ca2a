/*
 * Stand-in for zhpan BannerViewPager's com.zhpan.bannerview.BaseBannerAdapter: that library is not
 * served on Maven Central. Gives each page its layout and binds its item.
 */
package com.zhpan.bannerview;

/**
 * Here this is a plain class; the library's adapter is a RecyclerView.Adapter.
 */
public abstract class BaseBannerAdapter<T> {

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);
}
