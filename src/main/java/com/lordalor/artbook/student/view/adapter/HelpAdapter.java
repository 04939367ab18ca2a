/*
 * Lists help questions as collapsible rows. The open state lives on each question object, so it
 * survives view recycling. Tapping a row's title flips that state and rebinds only that row.
 */
package com.lordalor.artbook.student.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.HelpQuestion;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<HelpQuestion, BaseViewHolder> {

    public HelpAdapter(List<HelpQuestion> mHelpDetailsVoList) {
        super(R.layout.item_view_help, mHelpDetailsVoList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helpViewHolder, HelpQuestion question) {
        helpViewHolder.setText(R.id.question_title, question.getQuestionName());
        helpViewHolder.setText(R.id.answer_content, question.getAnswerWord());
        // Expanded rows show the answer with an upward arrow. Collapsed rows hide it fully, as
        // gone rather than invisible, and show a downward arrow.
        if ((question.isExpand())) {
            helpViewHolder.setImageResource(R.id.item_point, R.mipmap.ic_to_top);
            helpViewHolder.setGone(R.id.answer_content, false);
        } else {
            helpViewHolder.setImageResource(R.id.item_point, R.mipmap.ic_to_bottom);
            helpViewHolder.setGone(R.id.answer_content, true);
        }
        // Tapping the title toggles the answer
        helpViewHolder.getView(R.id.title_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question.setExpand(!question.isExpand());
                // Rebinding this row reruns convert, which reads the flipped flag and updates both
                // the arrow and the answer.
                notifyItemChanged(helpViewHolder.getBindingAdapterPosition());
            }
        });
    }

}
