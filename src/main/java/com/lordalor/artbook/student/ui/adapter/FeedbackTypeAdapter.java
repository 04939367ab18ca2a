/*
 * Lists feedback categories from a dictionary list supplied at construction, showing only each
 * entry's name.
 */
package com.lordalor.artbook.student.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.SystemDict;

import java.util.List;

public class FeedbackTypeAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> {
    public FeedbackTypeAdapter(List<SystemDict> data) {
        super(R.layout.feedback_type_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SystemDict item) {
        baseViewHolder.setText(R.id.feedback_type, item.getName());
    }
}
