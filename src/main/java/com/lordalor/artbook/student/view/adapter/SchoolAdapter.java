/*
 * Shows a given list of schools, one row per school, writing only each school's name into the
 * row's text view.
 */
package com.lordalor.artbook.student.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.School;

import java.util.List;

public class SchoolAdapter extends BaseQuickAdapter<School, BaseViewHolder> {

    public SchoolAdapter(List<School> list) {
        super(R.layout.item_view_school, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, School school) {
        holder.setText(R.id.name, school.getName());
    }
}
