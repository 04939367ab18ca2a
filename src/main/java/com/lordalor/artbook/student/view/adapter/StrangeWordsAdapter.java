/*
 * Shows a given list of words as cells, writing each word's chapter name. StrangeWordsBookAdapter
 * creates one for each side of a page and handles taps on its cells.
 */
package com.lordalor.artbook.student.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Word;

import java.util.List;

public class StrangeWordsAdapter extends BaseQuickAdapter<Word, BaseViewHolder> {

    public StrangeWordsAdapter(List<Word> list){
        super(R.layout.item_view_strange_word, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Word word) {
        baseViewHolder.setText(R.id.word, word.getChapterName());
    }
}
