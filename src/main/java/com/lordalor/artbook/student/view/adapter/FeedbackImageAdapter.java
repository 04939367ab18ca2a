/*
 * Shows chosen feedback image paths in a RecyclerView, with one trailing add tile while fewer than
 * the maximum are chosen. getItemCount and getItemViewType agree on that tile: it sits at index
 * list size and exists only below the limit. Image tiles load through Glide and report delete
 * taps, and every tile reports plain taps, all through the one listener set by
 * setOnItemClickListener. The list is stored as given, so callers that change it must notify the
 * adapter.
 */
package com.lordalor.artbook.student.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lordalor.artbook.student.R;

import java.util.List;

public class FeedbackImageAdapter extends RecyclerView.Adapter<FeedbackImageAdapter.ViewHolder> {

    /**
     * View type of a tile holding a chosen image.
     */
    public static final int TYPE_NORMAL = 1;
    /**
     * View type of the trailing tile used to add an image.
     */
    public static final int TYPE_ADD = 2;

    private Context mContext;
    private List<String> mList;
    private int mMaxChoose;//最大可选图片数
    private OnItemClickListener mOnItemClickListener;

    public FeedbackImageAdapter(Context context, List<String> list, int maxChoose) {
        mContext = context;
        mList = list;
        mMaxChoose = maxChoose;
    }

    @Override
    public int getItemViewType(int position) {
        // With a maximum of 3, two images make positions 0 and 1 normal and position 2 the add
        // tile; three images give no add tile, since the size is not below the limit.
        return position == mList.size() && mList.size() < mMaxChoose ? TYPE_ADD : TYPE_NORMAL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_view_feedback_image_add, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_view_feedback_image, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The add tile binds nothing here; its taps arrive only through the row click listener set
        // in the holder.
        if (getItemViewType(position) == TYPE_NORMAL) {
            Glide.with(mContext).load(mList.get(position)).placeholder(R.drawable.image_placeholder).into(holder.imageItem);
            // Each bind sets a new delete listener, replacing the one left by the view's previous
            // row, and it passes the position captured when the bind ran.
            holder.itemView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onDeleteClick(position, v);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile below the limit; with a maximum of 0 and an empty list it
        // returns 0.
        return mList.size() < mMaxChoose ? mList.size() + 1 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageItem;

        public ViewHolder(final View itemView) {
            super(itemView);
            imageItem = itemView.findViewById(R.id.image_item);
            // The tap reports the holder's current binding position, which is NO_POSITION (-1)
            // when the holder is not bound to a position.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getBindingAdapterPosition(), v);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * onItemClick fires for both tile types, so when the add tile is tapped the position equals
     * the list size.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onDeleteClick(int position, View v);
    }

}
