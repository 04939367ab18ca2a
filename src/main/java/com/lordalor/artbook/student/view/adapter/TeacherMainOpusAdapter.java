/*
 * Binds Opus beans to work tiles. Each image is resized to be taller than it is wide, the first
 * listed image is loaded through Glide, and the work name is shown inside 《》 brackets.
 */
package com.lordalor.artbook.student.view.adapter;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Opus;

import java.util.List;

public class TeacherMainOpusAdapter extends BaseQuickAdapter<Opus, BaseViewHolder> {
    public TeacherMainOpusAdapter(List<Opus> list) {
        super(R.layout.item_view_teacher_main_opus, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Opus opus) {
        final ImageView mOpusImageIv= (ImageView) holder.getView(R.id.opus_image);
        mOpusImageIv.post(new Runnable() {
            @Override
            public void run() {
                // The resize is deferred until after layout so getWidth is measured; the height is
                // 1.2 times the width, so 300px wide gives 360px. The cast requires a FrameLayout
                // parent.
                FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) mOpusImageIv.getLayoutParams();
                layoutParams.height= (int) (mOpusImageIv.getWidth()*1.2);
                mOpusImageIv.setLayoutParams(layoutParams);
            }
        });
        // A null or empty image string takes the placeholder branch. A value of "a.jpg,b.jpg"
        // loads only a.jpg after the host prefix.
        if (!TextUtils.isEmpty(opus.getWorkImage())) {
            // Only the first of the comma-separated images is shown
            Glide.with(getContext()).load("http://cdn.images.example/" + opus.getWorkImage().split(",")[0]).placeholder(R.drawable.image_placeholder).into((mOpusImageIv));
        } else {
            // Clearing cancels any pending Glide load into this recycled view, so an older image
            // cannot land over the placeholder.
            Glide.with(getContext()).clear(mOpusImageIv);
            mOpusImageIv.setImageResource(R.drawable.image_placeholder);
        }
        holder.setText(R.id.opus_name,"《" + opus.getWorkName() + "》");
    }
}
