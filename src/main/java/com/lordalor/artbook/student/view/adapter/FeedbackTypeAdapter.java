/*
 * Binds dictionary entries to a simple row layout and shows only each entry's name; the list
 * passed to the constructor becomes the adapter's data.
 */
package com.lordalor.artbook.student.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.SystemDict;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FeedbackTypeAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> {

    public FeedbackTypeAdapter(List<SystemDict> tagsList) {
        super(R.layout.item_view_feedback_type, tagsList);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, SystemDict tag) {
        // Only the name is read from the entry, so other dictionary fields never reach the row.
        baseViewHolder.setText(R.id.feedback_type, tag.getName());
    }

}
