/*
 * Shows chosen feedback images as a grid of tiles, followed by one "add" tile while fewer than the
 * maximum are chosen. The adapter keeps the caller's list object, so the caller changes that list
 * and notifies the adapter. Tile taps and delete taps go to one listener along with the row's
 * position.
 */
package com.lordalor.artbook.student.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lordalor.artbook.student.R;

import java.util.List;

public class FeedbackImageAdapter extends RecyclerView.Adapter<FeedbackImageAdapter.ViewHolder> {
    /**
     * Picture tile for an entry of mList.
     */
    public final static int TYPE_NORMAL = 1;
    /**
     * Trailing tile for adding another image; it exists only while the list is below the maximum.
     */
    public final static int TYPE_ADD = 2;

    private Context mContext;
    private List<String> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Upper limit on chosen images; it also decides whether the add tile exists.
     */
    private int mMaxChoose;

    public FeedbackImageAdapter(Context mContext, List<String> mList, int maxChoose) {
        this.mContext = mContext;
        this.mList = mList;
        mMaxChoose = maxChoose;
    }

    @Override
    public int getItemViewType(int position) {
        // With a maximum of 3 and 2 images, position 2 is the add tile. With 3 images no position
        // equals the add slot, so every row is a picture.
        if (position == mList.size() && mList.size() < mMaxChoose) {
            return TYPE_ADD;
        } else {
            return TYPE_NORMAL;
        }
    }

    @NonNull
    @Override
    public FeedbackImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            return new FeedbackImageAdapter.ViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.feedback_image_add_item_view,
                            parent, false));
        } else {
            return new FeedbackImageAdapter.ViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.feedback_image_item_view, parent,
                            false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackImageAdapter.ViewHolder holder, int position) {
        // Add tiles need no binding. They have no image to load and no delete button.
        int type = getItemViewType(position);
        if (type == TYPE_NORMAL) {
            Glide.with(mContext).load(mList.get(position)).placeholder(R.drawable.image_placeholder).into(holder.imageItem);
            // The listener is set again on every bind, replacing the one from the row's earlier
            // item.
            holder.itemView.findViewById(R.id.delete).setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    // The row's current position: rows after a removed one move without a rebind.
                    mOnItemClickListener.onDeleteClick(holder.getBindingAdapterPosition(), view);
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        // With a maximum of 3: 2 images give 3 rows (2 pictures plus add), and 3 images give 3
        // rows with no add tile.
        return mList.size() < mMaxChoose ? mList.size() + 1 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Fires for both tile types, so a position equal to the list size means the add tile was
         * tapped.
         */
        void onItemClick(int position, View view);
        void onDeleteClick(int position, View view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageItem;

        /**
         * Every holder, add tile included, gets the item-click listener here, once at creation.
         * The position is looked up at tap time.
         */
        public ViewHolder(final View itemView) {
            super(itemView);
            imageItem = (ImageView) itemView.findViewById(R.id.image_item);
            itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getBindingAdapterPosition(), view);
                }
            });
        }
    }
}
