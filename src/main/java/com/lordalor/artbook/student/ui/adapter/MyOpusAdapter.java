/*
 * Shows the user's own works as a multi-type load-more list. Type 0 rows get an upload date,
 * optional text and a nested two-column staggered grid of images; type 1 rows use a header layout
 * and get no data here. A tap on a nested image goes to one optional listener with the outer row
 * position and the image index.
 */
package com.lordalor.artbook.student.ui.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.ui.widget.decoration.GridSpaceItemDecoration;

import java.util.Arrays;

public class MyOpusAdapter extends BaseMultiItemQuickAdapter<Opus, BaseViewHolder> implements LoadMoreModule {

    public MyOpusAdapter() {
        // The item's type picks the layout: 0 for work rows, 1 for the header.
        addItemType(0, R.layout.opus_my_item_view);
        addItemType(1, R.layout.opus_my_header_view);
        addChildClickViewIds(R.id.publishOpus, R.id.lookComment);
    }

    @Override
    protected void convert(BaseViewHolder holder, Opus item) {
        // Posting waits until the row is laid out, because getHeight is 0 before measuring. The
        // width is then set equal to the height, making the row square, for both types.
        holder.itemView.post(() -> {
           RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
           layoutParams.width = holder.itemView.getHeight();
           holder.itemView.setLayoutParams(layoutParams);
        });
        if (holder.getItemViewType() == 0) {
            holder.setText(R.id.upload_time, item.getCreateDate());
            if (!TextUtils.isEmpty(item.getWorkInfo())) {
                holder.setText(R.id.opus_detail, item.getWorkInfo());
                holder.setVisible(R.id.opus_detail, true);
            } else {
                holder.setVisible(R.id.opus_detail, false);
            }

            RecyclerView recyclerView = holder.getView(R.id.opus_image_recycler_view);
            // A fresh layout manager and image adapter are set on each bind, so a recycled nested
            // grid never shows the previous item's images.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            // The spacing decoration is added only once per nested list; without this check each
            // rebind would stack another decoration and the gaps would grow.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpaceItemDecoration((int) getContext().getResources().getDimension(R.dimen.d_10dp), false));
            }
            OpusImageAdapter adapter = new OpusImageAdapter();
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (onOpusImageClickListener != null) {
                    // The outer position is read at click time, not captured at bind, so it stays
                    // right if rows shift afterwards.
                    onOpusImageClickListener.onClick(holder.getBindingAdapterPosition(), position);
                }
            });
            if (!TextUtils.isEmpty(item.getWorkImage())) {
                // For example "a.jpg,b.jpg" yields two cells; an empty value leaves the grid
                // empty.
                adapter.addData(Arrays.asList(item.getWorkImage().split(",")));
            }
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Receives the outer row position and the index of the tapped image within that row.
     */
    public interface OnOpusImageClickListener {
        void onClick(int position, int index);
    }

    private OnOpusImageClickListener onOpusImageClickListener;

    public void setOnOpusImageClickListener(OnOpusImageClickListener onOpusImageClickListener) {
        this.onOpusImageClickListener = onOpusImageClickListener;
    }
}
