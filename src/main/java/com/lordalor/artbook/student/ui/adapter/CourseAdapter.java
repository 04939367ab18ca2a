/*
 * Binds courses into rows of a load-more list: a cover image kept at half its width in height, and
 * the course name. Taps on the detail view, the image and the study button go to the library's
 * child-click listener.
 */
package com.lordalor.artbook.student.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Course;

public class CourseAdapter extends BaseQuickAdapter<Course, BaseViewHolder> implements
        LoadMoreModule {
    public CourseAdapter() {
        super(R.layout.course_item_view);
        addChildClickViewIds(R.id.courseDetail, R.id.courseImage, R.id.goStudy);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Course item) {
        ImageView imageView = baseViewHolder.getView(R.id.courseImage);
        // Posting defers the resize until after layout, when getWidth() is real; called earlier,
        // the width would still be 0. A 600-pixel-wide image gets a height of 300.
        imageView.post(() -> {
            // The cast requires the image's parent to be a LinearLayout; any other parent throws
            // ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = imageView.getWidth() / 2;
            imageView.setLayoutParams(layoutParams);
        });
        Glide.with(getContext()).load("http://cdn.media.example/" + (item.getImage()))
                .placeholder(R.drawable.image_placeholder)
                .into(imageView);
        baseViewHolder.setText(R.id.courseName, item.getName());
    }
}
