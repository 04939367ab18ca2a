/*
 * Supplies the pages of a word book to a widget that takes a plain BaseAdapter, one page per entry
 * of a list of card lists. A page shows up to two cards side by side, each as a name above a
 * four-column grid of its words. The first card always fills the left side. A second card fills
 * the right side if the entry has one; otherwise that side is hidden. Word taps from either grid
 * reach the single listener set through setOnStrangeWordClickListener.
 */
package com.lordalor.artbook.student.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.ClassScheduleCard;
import com.lordalor.artbook.student.bean.Word;

import java.util.List;

public class StrangeWordsBookAdapter extends BaseAdapter {
    private OnStrangeWordClickListener onStrangeWordClickListener;
    /**
     * Each inner list is one page: its first card goes on the left and its second, if present, on
     * the right. An inner list must hold at least one card, since getView calls get(0).
     */
    private List<List<ClassScheduleCard>> mData;
    /**
     * Used for the grids' layout managers. Inflation uses the parent's context instead.
     */
    private Context mContext;


    public StrangeWordsBookAdapter(Context context, List<List<ClassScheduleCard>> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay meaningful only while the page list is
        // unchanged.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new page and ignores convertView, so each page is built from
        // scratch.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_strange_words_book_page, parent, false);

        TextView leftTextView = view.findViewById(R.id.left_name);
        TextView rightTextView = view.findViewById(R.id.right_name);
        RecyclerView leftRecyclerView = view.findViewById(R.id.left_strange_words_recycler_view);
        RecyclerView rightRecyclerView = view.findViewById(R.id.right_strange_words_recycler_view);
        leftRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        rightRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));


        // For pages [[A, B], [C]], position 0 shows A on the left and B on the right, and position
        // 1 shows C on the left with the right side hidden.
        List<ClassScheduleCard> list = mData.get(position);
        ClassScheduleCard leftCard = list.get(0);
        leftTextView.setText(leftCard.getName());
        // The tapped index i points back into this card's own list, and the item is cast to Word
        // before it is passed on.
        StrangeWordsAdapter leftAdapter = new StrangeWordsAdapter(leftCard.getList());
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                if (onStrangeWordClickListener != null) {
                    onStrangeWordClickListener.onClick((Word) leftCard.getList().get(i));
                }
            }
        });
        leftRecyclerView.setAdapter(leftAdapter);

        // Both branches set visibility, so the right side's state never depends on what the layout
        // file declares.
        if (list.size() > 1) {
            ClassScheduleCard rightCard = list.get(1);
            rightTextView.setVisibility(View.VISIBLE);
            rightRecyclerView.setVisibility(View.VISIBLE);
            rightTextView.setText(rightCard.getName());
            StrangeWordsAdapter rightAdapter = new StrangeWordsAdapter(rightCard.getList());
            rightAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    if (onStrangeWordClickListener != null) {
                        onStrangeWordClickListener.onClick((Word) rightCard.getList().get(i));
                    }
                }
            });

            rightRecyclerView.setAdapter(rightAdapter);
        } else {
            rightTextView.setVisibility(View.GONE);
            rightRecyclerView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * The field is read at tap time, so a listener set after pages are built still receives word
     * clicks.
     */
    public void setOnStrangeWordClickListener(OnStrangeWordClickListener onStrangeWordClickListener) {
        this.onStrangeWordClickListener = onStrangeWordClickListener;
    }

    public interface OnStrangeWordClickListener {
        void onClick(Word word);
    }
}
