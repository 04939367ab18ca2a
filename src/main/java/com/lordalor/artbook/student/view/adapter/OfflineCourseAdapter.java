/*
 * Lists offline courses with load-more paging. Each row shows an image, the sign-up count, the
 * name, the price, a bought or buy badge, a time range and the address. Server timestamps are
 * parsed with one pattern and reformatted with two shorter ones, and these formatters are fields
 * reused across rows.
 */
package com.lordalor.artbook.student.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.OfflineCourse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class OfflineCourseAdapter extends BaseQuickAdapter<OfflineCourse, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Pattern for parsing the start and end timestamps; sdf1 renders month/day plus time, and sdf2
     * renders the time only.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd HH:mm");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");

    public OfflineCourseAdapter(List<OfflineCourse> mCourseList) {
        super(R.layout.item_view_offline_course, mCourseList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, OfflineCourse offlineCourse) {
        Glide.with(getContext())
                .load("http://cdn.example/" + offlineCourse.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) baseViewHolder.getView(R.id.course_image));
        baseViewHolder.setText(R.id.join_number, String.format(getContext().getResources().getString(R.string.sign_up_people_with_blank), String.valueOf(offlineCourse.getJoinSize())));
        baseViewHolder.setText(R.id.course_name, offlineCourse.getName());
        // Cost is in hundredths, so 15000 shows as "150.0".
        baseViewHolder.setText(R.id.course_amount, String.valueOf(offlineCourse.getCost() / 100f));
        // A value of 1 marks a bought course; any other value shows the buy badge.
        if (offlineCourse.getIsBuy() == 1) {
            baseViewHolder.setBackgroundResource(R.id.buy_status, R.drawable.refund_button_background);
            baseViewHolder.setText(R.id.buy_status, R.string.had_buy);
        } else {
            baseViewHolder.setBackgroundResource(R.id.buy_status, R.drawable.edit_info_button_background);
            baseViewHolder.setText(R.id.buy_status, R.string.buy);
        }
        // If either timestamp fails to parse, the time line is not set for this row.
        try {
            // The range is the start as month/day hour:minute, a hyphen, then the end as
            // hour:minute. For example, a start at 09:30 and an end at 11:00 give the start's
            // month/day followed by "09:30-11:00".
            String time = sdf1.format(sdf.parse(offlineCourse.getStartDate())) + "-" + sdf2.format(sdf.parse(offlineCourse.getEndDate()));
            baseViewHolder.setText(R.id.time, String.format(getContext().getResources().getString(R.string.time_with_blank), time));
        } catch (ParseException ignored) {
        }
        baseViewHolder.setText(R.id.address, String.format(getContext().getResources().getString(R.string.address_with_blank), offlineCourse.getAddress()));
    }

}
