/*
 * Shows a list of schools by name, one row each. The list is given at construction and has no
 * load-more support.
 */
package com.lordalor.artbook.student.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.School;

import java.util.List;

public class SchoolAdapter extends BaseQuickAdapter<School, BaseViewHolder> {

    public SchoolAdapter(List<School> data) {
        super(R.layout.school_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, School school) {
        baseViewHolder.setText(R.id.name, school.getName());
    }
}
