/*
 * Shows category names as a row of tabs where only the row at checkedIndex uses the checked
 * background. Callers change the selection through setCheckedIndex, which redraws every row, so
 * the old tab loses its highlight.
 */
package com.lordalor.artbook.student.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.SystemDict;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class CourseSquareClassifyAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> {

    /**
     * Position of the highlighted tab; it starts at 0, so the first category is highlighted before
     * any call.
     */
    private int checkedIndex = 0;

    public CourseSquareClassifyAdapter(@Nullable List<SystemDict> data) {
        super(R.layout.item_view_course_square_classify, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SystemDict item) {
        helper.setText(R.id.classify_name, item.getName());
        if (helper.getBindingAdapterPosition() == checkedIndex) {
            helper.setBackgroundResource(R.id.classify_name, R.mipmap.ic_course_square_classify_checked);
        } else {
            helper.setBackgroundResource(R.id.classify_name, R.mipmap.ic_course_square_classify_normal);
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    /**
     * Any int is accepted, and a value outside the list leaves no tab highlighted.
     * notifyDataSetChanged rebinds all rows, which is needed because both the old tab and the new
     * tab change.
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }
}
