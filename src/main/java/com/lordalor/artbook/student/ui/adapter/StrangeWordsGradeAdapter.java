/*
 * Lists grade entries and highlights the one whose id matches the checked grade. setCheckedGrade
 * stores a new choice and redraws every row so the old highlight clears.
 */
package com.lordalor.artbook.student.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.SystemDict;

import java.util.List;

public class StrangeWordsGradeAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> {

    public StrangeWordsGradeAdapter(List<SystemDict> data) {
        super(R.layout.strange_words_grade_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SystemDict item) {
        baseViewHolder.setText(R.id.grade_name, item.getName());
        // Rows match by id, not by object identity. checkGrade must be set before the first bind,
        // since its id is read for every row.
        if (checkGrade.getId() == item.getId()) {
            baseViewHolder.setBackgroundResource(R.id.grade_name, R.mipmap.ic_teacher_opus_look_detail);
            baseViewHolder.setTextColor(R.id.grade_name, ContextCompat.getColor(getContext(), R.color.white));
        } else {
            baseViewHolder.setBackgroundResource(R.id.grade_name, R.drawable.strange_words_grade_name_normal_background);
            baseViewHolder.setTextColor(R.id.grade_name, ContextCompat.getColor(getContext(), R.color.color_999999));
        }
    }

    /**
     * The selected grade, shared by every bind and returned by getCheckedGrade.
     */
    private SystemDict checkGrade;

    public SystemDict getCheckedGrade() {
        return checkGrade;
    }

    public void setCheckedGrade(SystemDict checkGrade) {
        this.checkGrade = checkGrade;
        // A full refresh rebinds both the old and the new selected rows.
        notifyDataSetChanged();
    }
}
