/*
 * Shows grade choices as a single-select list. The selected position is held in checkedIndex, and
 * convert styles the row at that position as checked and every other row as normal.
 */
package com.lordalor.artbook.student.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.SystemDict;

import java.util.List;

public class GradeAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> {


    /**
     * Position of the selected row; -1 means nothing is selected, so no row matches.
     */
    private int checkedIndex = -1;

    public GradeAdapter(List<SystemDict> data) {
        super(R.layout.grade_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SystemDict item) {
        baseViewHolder.setText(R.id.grade_name, item.getName());
        // This compares positions, not items. If the data list changes order, the highlight stays
        // on the same position.
        if (checkedIndex == baseViewHolder.getBindingAdapterPosition()) {
            baseViewHolder.setBackgroundResource(R.id.grade_name, R.mipmap.ic_grade_name_checked_background);
            baseViewHolder.setTextColor(R.id.grade_name, ContextCompat.getColor(getContext(), R.color.color_bc6126));
        } else {
            baseViewHolder.setBackgroundResource(R.id.grade_name, R.mipmap.ic_grade_name_normal_background);
            baseViewHolder.setTextColor(R.id.grade_name, ContextCompat.getColor(getContext(), R.color.color_999999));
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        // Rebinds every row, so the old selection is redrawn unchecked and the new one checked.
        notifyDataSetChanged();
    }
}
