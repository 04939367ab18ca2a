/*
 * Lists offline courses the user has paid for, with load-more paging. Each row shows a thumbnail
 * sized after layout to 0.8 of its width, the course name, the payment time and the price.
 */
package com.lordalor.artbook.student.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.MyOfflineCourse;

import java.util.List;

public class OfflineCourseMyAdapter extends BaseQuickAdapter<MyOfflineCourse, BaseViewHolder>
        implements LoadMoreModule {

    public OfflineCourseMyAdapter(List<MyOfflineCourse> mOfflineCourseList) {
        super(R.layout.item_view_offline_course_my, mOfflineCourseList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MyOfflineCourse course) {
        ImageView mCourseThumbIv = baseViewHolder.getView(R.id.course_thumb);
        // Once laid out, make the thumbnail height 0.8 of its width
        mCourseThumbIv.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCourseThumbIv.getLayoutParams();
                // A 250px-wide thumbnail becomes 200px tall; the post defers this until the width
                // has been measured.
                layoutParams.height = (int) (mCourseThumbIv.getWidth() * 0.8f);
                mCourseThumbIv.setLayoutParams(layoutParams);
            }
        });
        // Looks up the same course_thumb view already held in mCourseThumbIv, so the resize and
        // the image load act on one view.
        Glide.with(getContext())
                .load("http://cdn.example/" + course.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) baseViewHolder.getView(R.id.course_thumb));
        baseViewHolder.setText(R.id.course_name, course.getName());
        baseViewHolder.setText(R.id.pay_time, String.format(getContext().getResources().getString(R.string.pay_time_with_blank), course.getPayDate()));
        // Cost is in hundredths, so 2500 shows as "25.0".
        baseViewHolder.setText(R.id.course_price, String.valueOf(course.getCost() / 100f));
    }

}
