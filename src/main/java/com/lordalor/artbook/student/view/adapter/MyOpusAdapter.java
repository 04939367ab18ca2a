/*
 * Lists the user's works with load-more paging, each row holding a nested three-column image grid.
 * The grid's adapter comes from a caller-supplied list indexed by row position, so that list must
 * stay parallel to the works list. A constructor flag turns on choose mode, which shows a checkbox
 * per row whose clicks reach the base adapter's child-click listener. Touches on the grid are
 * reported through a row-position callback.
 */
package com.lordalor.artbook.student.view.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Opus;

import java.util.List;

public class MyOpusAdapter extends BaseQuickAdapter<Opus, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * One grid adapter per work, read by the row's current adapter position.
     */
    private List<OpusSquareImageAdapter> mMyOpusImageAdapterList;
    private boolean isChooseMode;
    private OnImageClickListener onImageClickListener;

    public MyOpusAdapter(boolean model, List<Opus> myOpusList, List<OpusSquareImageAdapter> squareImageAdapterList) {
        super(R.layout.item_view_my_opus, myOpusList);
        mMyOpusImageAdapterList = squareImageAdapterList;
        isChooseMode = model;
        // Registers the checkbox so the base adapter's child-click listener fires when it is
        // tapped.
        addChildClickViewIds(R.id.checkbox);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Opus opus) {
        // After layout the row's width is set equal to its height, which makes the row square.
        baseViewHolder.itemView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) baseViewHolder.itemView.getLayoutParams();
                layoutParams.width = baseViewHolder.itemView.getHeight();
                baseViewHolder.itemView.setLayoutParams(layoutParams);
            }
        });
        baseViewHolder.setText(R.id.upload_time, opus.getCreateDate());
        baseViewHolder.setText(R.id.opus_detail, opus.getWorkInfo());
        // The checkbox keeps its space when hidden, because setVisible toggles between visible and
        // invisible.
        baseViewHolder.setVisible(R.id.checkbox, isChooseMode);
        if (opus.isChecked()) {
            baseViewHolder.setImageResource(R.id.checkbox, R.mipmap.ic_login_checkbox_checked);
        } else {
            baseViewHolder.setImageResource(R.id.checkbox, R.mipmap.ic_login_checkbox_normal);
        }
        RecyclerView recyclerView = baseViewHolder.getView(R.id.opus_image_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        OpusSquareImageAdapter imageAdapter = mMyOpusImageAdapterList.get(baseViewHolder.getBindingAdapterPosition());
        // The image grid swallows touches and reports a tap as a click on the whole item
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lifting counts as a tap. Returning true consumes every touch, so
                // the grid neither scrolls nor passes clicks on to its image items.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (onImageClickListener != null) {
                        onImageClickListener.onClick(baseViewHolder.getBindingAdapterPosition());
                    }
                }
                return true;
            }
        });
        recyclerView.setAdapter(imageAdapter);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onClick(int itemPosition);
    }

}
