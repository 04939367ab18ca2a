/*
 * Shows help questions as expandable rows. Each item keeps its own expanded flag; tapping a title
 * flips the flag and rebinds that row, which shows or hides the answer and swaps the arrow icon.
 */
package com.lordalor.artbook.student.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.HelpQuestion;

public class HelpAdapter extends BaseQuickAdapter<HelpQuestion, BaseViewHolder> {

    public HelpAdapter() {
        super(R.layout.help_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HelpQuestion item) {
        baseViewHolder.setText(R.id.question_title, item.getQuestionName());
        baseViewHolder.setText(R.id.answer_content, item.getAnswerWord());
        // The state lives on the item, not the view, so a recycled row shows each question's own
        // expanded state.
        if (item.isExpand()) {
            baseViewHolder.setImageResource(R.id.item_point, R.mipmap.ic_to_top);
            baseViewHolder.setGone(R.id.answer_content, false);
        } else {
            baseViewHolder.setImageResource(R.id.item_point, R.mipmap.ic_to_bottom);
            baseViewHolder.setGone(R.id.answer_content, true);
        }

        // The listener is set again on every bind, so it always refers to the item this row now
        // shows.
        baseViewHolder.getView(R.id.title_view).setOnClickListener(view -> {
            item.setExpand(!item.isExpand());
            // Rebinding just this row runs convert again with the flipped flag.
            notifyItemChanged(baseViewHolder.getBindingAdapterPosition());
        });
    }
}
