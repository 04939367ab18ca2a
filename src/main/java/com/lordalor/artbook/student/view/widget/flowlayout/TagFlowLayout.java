/*
 * Fills its rows from a TagAdapter and throws away and recreates every tag view whenever the
 * adapter is set or reports a change.
 */
package com.lordalor.artbook.student.view.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 由 TagAdapter 填充标签的流式布局
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // This back link lets the adapter's notifyDataChanged call changeAdapter.
        mTagAdapter.setTagFlowLayout(this);
        changeAdapter();
    }

    /**
     * Rebuilds every tag view from the adapter.
     */
    @SuppressWarnings("unchecked")
    void changeAdapter() {
        // Old views are removed first, so each rebuild starts empty and no view is ever
        // duplicated.
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            addView(mTagAdapter.getView(this, i, mTagAdapter.getItem(i)));
        }
    }
}
