/*
 * Lists the pause points of a course as a numbered list, showing each point's name.
 */
package com.lordalor.artbook.student.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.CourseNode;

public class PauseNodeAdapter extends BaseQuickAdapter<CourseNode, BaseViewHolder> {

    public PauseNodeAdapter() {
        super(R.layout.pause_node_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseNode item) {
        // Numbering starts at 1 from the binding position, so position 0 shows "1.". The number is
        // worked out at bind time.
        holder.setText(R.id.index, holder.getBindingAdapterPosition() + 1 + ".");
        holder.setText(R.id.pause_node_name, item.getPauseName());
    }

}
