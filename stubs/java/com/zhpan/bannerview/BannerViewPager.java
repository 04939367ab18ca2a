/*
 * Stand-in for zhpan BannerViewPager (com.zhpan.bannerview.BannerViewPager): that library is not
 * served on Maven Central. A ViewPager with one page per item given to create(list), the
 * neighbouring pages showing revealWidth at each side, and a row of dots for the current page.
 * No autoplay, so the lifecycle has nothing to pause.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BannerViewPager extends RelativeLayout {

    private final ViewPager mViewPager;

    private final Data mData = new Data();

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private BaseBannerAdapter<?> mAdapter;

    private OnPageClickListener mOnPageClickListener;

    private int mNormalColor = 0x80FFFFFF;

    private int mCheckedColor = 0xFFFFFFFF;

    private int mRevealWidth;

    private int mPageMargin;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setClipToPadding(false);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public BannerViewPager setAdapter(BaseBannerAdapter<?> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager setIndicatorSliderColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        invalidate();
        return this;
    }

    public BannerViewPager setRevealWidth(int revealWidth) {
        mRevealWidth = revealWidth;
        applyPadding();
        return this;
    }

    public BannerViewPager setLifecycleRegistry(Lifecycle lifecycle) {
        return this;
    }

    /** Every style shows the neighbouring pages by revealWidth (8 is the multi-page style). */
    public BannerViewPager setPageStyle(int pageStyle) {
        return this;
    }

    public BannerViewPager setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        mViewPager.setPageMargin(pageMargin);
        applyPadding();
        return this;
    }

    public BannerViewPager setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        return this;
    }

    public void create(List<?> data) {
        mData.list = data == null ? Collections.emptyList() : new ArrayList<>(data);
        // Here the pages run from the first item to the last with no wrap-around; the library
        // loops by default, so swiping past the last page brings back the first.
        mViewPager.setAdapter(new BannerPagerAdapter());
        invalidate();
    }

    /**
     * Here a holder read through get(position) is returned, while the library's getData returns
     * the List itself.
     */
    public Data getData() {
        return mData;
    }

    private void applyPadding() {
        int padding = mRevealWidth > 0 ? mRevealWidth + mPageMargin : 0;
        mViewPager.setPadding(padding, 0, padding, 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mData.list.size();
        if (count < 2) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 8 * density;
        float x = (getWidth() - (count - 1) * (2 * radius + gap)) / 2f;
        float y = getHeight() - 8 * density;
        for (int i = 0; i < count; i++) {
            mIndicatorPaint.setColor(i == mViewPager.getCurrentItem() ? mCheckedColor : mNormalColor);
            canvas.drawCircle(x + i * (2 * radius + gap), y, radius, mIndicatorPaint);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mAdapter == null ? 0 : mData.list.size();
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BaseBannerAdapter<Object> adapter = (BaseBannerAdapter<Object>) mAdapter;
            View itemView = LayoutInflater.from(container.getContext()).inflate(adapter.getLayoutId(0), container, false);
            adapter.bindData(new BaseViewHolder<>(itemView), mData.list.get(position), position, mData.list.size());
            itemView.setOnClickListener(v -> {
                if (mOnPageClickListener != null) {
                    mOnPageClickListener.onPageClick(v, position);
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    public static final class Data {

        private List<?> list = Collections.emptyList();

        @SuppressWarnings("unchecked")
        public <E> E get(int position) {
            return (E) list.get(position);
        }
    }
}
