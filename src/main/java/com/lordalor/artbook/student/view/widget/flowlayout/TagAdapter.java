/*
 * Feeds a TagFlowLayout: the layout asks for the count, each item and a new view per item, and
 * notifyDataChanged makes an attached layout rebuild all of them.
 */
package com.lordalor.artbook.student.view.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout 的数据适配器：持有标签列表的引用，列表原地修改后调用 notifyDataChanged 刷新
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private TagFlowLayout mTagFlowLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        // A null list counts as empty, so the layout adds no views.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Builds the view of one tag; the layout adds it itself, so it must not be attached yet.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        // Until setAdapter links a layout, this does nothing.
        if (mTagFlowLayout != null) {
            mTagFlowLayout.changeAdapter();
        }
    }

    void setTagFlowLayout(TagFlowLayout tagFlowLayout) {
        mTagFlowLayout = tagFlowLayout;
    }
}
