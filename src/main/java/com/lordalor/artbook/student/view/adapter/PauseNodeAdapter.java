/*
 * Lists the pause points of course nodes, numbering each row from one in list order next to its
 * pause name.
 */
package com.lordalor.artbook.student.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.CourseNode;

public class PauseNodeAdapter extends BaseQuickAdapter<CourseNode, BaseViewHolder> {

    public PauseNodeAdapter() {
        super(R.layout.item_view_pause_node);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseNode courseNode) {
        // Evaluation runs left to right, so the integer addition happens before the join with the
        // dot: the first row reads "1." and the third reads "3.".
        baseViewHolder.setText(R.id.index, baseViewHolder.getBindingAdapterPosition() + 1 + ".");
        baseViewHolder.setText(R.id.pause_node_name, courseNode.getPauseName());
    }
}
