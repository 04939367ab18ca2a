/*
 * Builds book-style pages for an AdapterView. Each data entry is a list of cards: a page shows the
 * first card on the left and, if there is one, the second on the right, each as a title over a
 * four-column grid of words. A tap on any word passes that Word to one optional listener shared by
 * every page. The outer list is kept by reference, so changes the caller makes show on the next
 * getView.
 */
package com.lordalor.artbook.student.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.ClassScheduleCard;
import com.lordalor.artbook.student.bean.Word;

import java.util.List;

public class StrangeWordsBookAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<List<ClassScheduleCard>> mData;

    public StrangeWordsBookAdapter(Context context, List<List<ClassScheduleCard>> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // One page per inner list.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions and change when the data
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not used; each call inflates a fresh page, so no views carry over from
        // another page.
        View pageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.strange_words_book_page_item_view, parent, false);
        TextView leftName = pageView.findViewById(R.id.left_name);
        TextView rightName = pageView.findViewById(R.id.right_name);
        RecyclerView leftWord = pageView.findViewById(R.id.left_strange_words_recycler_view);
        RecyclerView rightWord = pageView.findViewById(R.id.right_strange_words_recycler_view);
        // Each side lays its words out four to a row.
        leftWord.setLayoutManager(new GridLayoutManager(mContext, 4));
        rightWord.setLayoutManager(new GridLayoutManager(mContext, 4));
        List<ClassScheduleCard> data = mData.get(position);
        // Each inner list needs at least one card; an empty one would throw here.
        ClassScheduleCard card = data.get(0);
        leftName.setText(card.getName());
        StrangeWordsAdapter wordsAdapter = new StrangeWordsAdapter(card.getList());
        wordsAdapter.setOnItemClickListener((adapter, view, index) -> {
            if (onStrangeWordClickListener != null) {
                // The word is looked up by the tapped index in the same card list the grid was
                // built from, so index and word match.
                onStrangeWordClickListener.onClick(card.getList().get(index));
            }
        });
        leftWord.setAdapter(wordsAdapter);
        // With one card the right side is set to GONE; with two or more it is made visible. Cards
        // after the second are never shown.
        if (data.size() > 1) {
            ClassScheduleCard card1 = data.get(1);
            rightName.setVisibility(View.VISIBLE);
            rightWord.setVisibility(View.VISIBLE);
            rightName.setText(card1.getName());
            StrangeWordsAdapter wordsAdapter1 = new StrangeWordsAdapter(card1.getList());
            wordsAdapter1.setOnItemClickListener((adapter, view, index) -> {
                if (onStrangeWordClickListener != null) {
                    onStrangeWordClickListener.onClick(card1.getList().get(index));
                }
            });
            rightWord.setAdapter(wordsAdapter1);
        } else {
            rightName.setVisibility(View.GONE);
            rightWord.setVisibility(View.GONE);
        }
        return pageView;
    }

    /**
     * Delivers the Word behind the tapped cell.
     */
    public interface OnStrangeWordClickListener {
        void onClick(Word word);
    }

    private OnStrangeWordClickListener onStrangeWordClickListener;

    public void setOnStrangeWordClickListener(OnStrangeWordClickListener onStrangeWordClickListener) {
        this.onStrangeWordClickListener = onStrangeWordClickListener;
    }
}
