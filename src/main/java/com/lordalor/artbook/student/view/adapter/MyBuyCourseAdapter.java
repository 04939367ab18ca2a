/*
 * Lists courses the user has bought. Each row shows a thumbnail that is resized after layout, the
 * course name, the payment time inserted into a string template, and the price.
 */
package com.lordalor.artbook.student.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.MyCourse;

import java.util.List;

public class MyBuyCourseAdapter extends BaseQuickAdapter<MyCourse, BaseViewHolder> {

    public MyBuyCourseAdapter(List<MyCourse> mMyCourseList) {
        super(R.layout.item_view_my_course_buy, mMyCourseList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MyCourse myCourse) {
        ImageView mCourseThumbIv = baseViewHolder.getView(R.id.course_thumb);
        // Once laid out, make the thumbnail height 0.8 of its width
        mCourseThumbIv.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCourseThumbIv.getLayoutParams();
                // The post defers this until the view has a measured width, since getWidth is 0
                // before layout; a 300px-wide thumbnail becomes 240px tall.
                layoutParams.height = (int) (mCourseThumbIv.getWidth() * 0.8f);
                mCourseThumbIv.setLayoutParams(layoutParams);
            }
        });
        Glide.with(getContext())
                .load("http://cdn.example/" + myCourse.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into(mCourseThumbIv);
        baseViewHolder.setText(R.id.course_name, myCourse.getName());
        // The pay date goes into the template exactly as the bean returns it, with no
        // reformatting.
        baseViewHolder.setText(R.id.pay_time, String.format(getContext().getResources().getString(R.string.pay_time_with_blank), myCourse.getPayDate()));
        // Cost is in hundredths, so 4990 shows as "49.9".
        baseViewHolder.setText(R.id.course_price, String.valueOf(myCourse.getCost() / 100f));
    }

}
