/*
 * Lists works with their date, score and description in a paged list that can load more. Once each
 * row is laid out, it is made square. Each row holds a three-column image grid whose adapter comes
 * from a list passed in alongside the work list and matched to it by position. The grid swallows
 * all touches and reports each finger lift as a row click to the listener given to
 * setOnImageClickListener.
 */
package com.lordalor.artbook.student.view.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Opus;

import java.util.List;

public class OpusHadCommentAdapter extends BaseQuickAdapter<Opus, BaseViewHolder> implements LoadMoreModule {

    /**
     * Holds one image adapter per work, matched by adapter position. It must have an entry for
     * every row that is bound, or get throws IndexOutOfBoundsException.
     */
    private List<OpusSquareImageAdapter> mMyOpusImageAdapterList;
    /**
     * Optional. While it is null, lifts on an image grid are consumed and produce no callback.
     */
    private OnImageClickListener onImageClickListener;

    public OpusHadCommentAdapter(List<Opus> list, List<OpusSquareImageAdapter> mMyOpusImageAdapterList) {
        super(R.layout.item_view_opus_had_comment, list);
        this.mMyOpusImageAdapterList = mMyOpusImageAdapterList;
    }

    @Override
    protected void convert(BaseViewHolder holder, Opus opus) {
        // Posted so it runs after layout, when getHeight returns the measured height instead of 0.
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
// 把宽度和高度改为正方形，就行了
                lp.width = holder.itemView.getHeight();
                holder.itemView.setLayoutParams(lp);
            }
        });
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.opus_image_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The row's binding position selects the matching prebuilt image adapter, so a work keeps
        // the same adapter each time it is rebound.
        recyclerView.setAdapter(mMyOpusImageAdapterList.get(holder.getBindingAdapterPosition()));
        // Returning true consumes every touch, so the grid's own item clicks and scrolling never
        // fire and the whole grid acts as one button for its row.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP reports, so one tap gives one callback. The position is read at
                // lift time, so it reflects any moves since binding.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (onImageClickListener != null) {
                        onImageClickListener.onClick(holder.getBindingAdapterPosition());
                    }
                }
                return true;
            }
        });
        holder.setText(R.id.create_date, opus.getCreateDate());
        holder.setText(R.id.opus_score, String.valueOf(opus.getReviewScore()));
        holder.setText(R.id.opus_desc, opus.getWorkInfo());
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onClick(int position);
    }
}
