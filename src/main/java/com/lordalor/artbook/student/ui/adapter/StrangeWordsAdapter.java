/*
 * Shows Word items one per cell, each labelled with getChapterName. StrangeWordsBookAdapter builds
 * one of these per page side and maps a tapped index back to its Word.
 */
package com.lordalor.artbook.student.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Word;

import java.util.List;

public class StrangeWordsAdapter extends BaseQuickAdapter<Word, BaseViewHolder> {

    public StrangeWordsAdapter(List<Word> data) {
        super(R.layout.strange_word_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Word item) {
        baseViewHolder.setText(R.id.word, item.getChapterName());
    }

}
