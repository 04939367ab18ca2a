/*
 * Shows grade entries as selectable labels. The entry whose id matches the checked grade gets the
 * highlight background and white text, and every other entry gets the normal background and text
 * color. setCheckedGrade changes the selection and redraws all rows.
 */
package com.lordalor.artbook.student.view.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.SystemDict;

import java.util.List;

public class StrangeWordsGradeAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> {

    /**
     * The selected grade. It must be set through setCheckedGrade before rows are bound, since
     * convert reads its id.
     */
    private SystemDict checkGrade;

    public StrangeWordsGradeAdapter(List<SystemDict> list) {
        super(R.layout.item_view_strange_words_grade, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SystemDict systemDict) {
        baseViewHolder.setText(R.id.grade_name, systemDict.getName());
        // Both branches set the background and text color, so a recycled row never keeps the look
        // of the grade it showed before.
        if (checkGrade.getId() == systemDict.getId()) {
            baseViewHolder.setBackgroundResource(R.id.grade_name, R.mipmap.ic_teacher_opus_look_detail);
            baseViewHolder.setTextColor(R.id.grade_name, ContextCompat.getColor(getContext(), R.color.white));
        } else {
            baseViewHolder.setBackgroundResource(R.id.grade_name, R.drawable.strange_words_grade_name_normal_background);
            baseViewHolder.setTextColor(R.id.grade_name, ContextCompat.getColor(getContext(), R.color.color_999999));
        }
    }

    public SystemDict getCheckedGrade() {
        return checkGrade;
    }

    public void setCheckedGrade(SystemDict checkGrade) {
        this.checkGrade = checkGrade;
        // Rebinds every row so the old selection loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }
}
