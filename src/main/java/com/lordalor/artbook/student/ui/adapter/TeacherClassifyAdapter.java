/*
 * Renders SystemDict entries as name labels where only the row at checkedIndex is drawn
 * highlighted, with a filled background and white text. Callers move the highlight with
 * setCheckedIndex, which redraws every row.
 */
package com.lordalor.artbook.student.ui.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.SystemDict;

public class TeacherClassifyAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row. It starts at the first row, and a value outside the
     * list leaves no row highlighted.
     */
    private int checkedIndex = 0;

    public TeacherClassifyAdapter() {
        super(R.layout.teacher_classify_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemDict item) {
        TextView classifyName = helper.getView(R.id.classify_name);
        classifyName.setText(item.getName());

        // Both branches set the background and text color, because a recycled view otherwise keeps
        // the last row's styling.
        if (helper.getBindingAdapterPosition() == checkedIndex) {
            classifyName.setBackgroundResource(R.drawable.course_type_checked_background);
            classifyName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            classifyName.setBackgroundResource(0);
            classifyName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
        }
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        // A full refresh is needed so the previously checked row is repainted back to the plain
        // style.
        notifyDataSetChanged();
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }
}
