/*
 * Binds each course chapter to a row showing its name and video length. The length in seconds is
 * converted by DateUtils.secondToTime, and the result is substituted into the time-length string
 * resource with String.format.
 */
package com.lordalor.artbook.student.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.CourseChapter;
import com.lordalor.artbook.student.utils.DateUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class CourseChapterAdapter extends BaseQuickAdapter<CourseChapter, BaseViewHolder> {

    public CourseChapterAdapter(@Nullable List<CourseChapter> data) {
        super(R.layout.item_view_course_chapter, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CourseChapter item) {
        helper.setText(R.id.chapter_name, item.getChapterName());
        // The resource string must hold a placeholder for the converted time string, or the length
        // will not appear in the text.
        helper.setText(R.id.time_length, String.format(getContext().getResources().getString(R.string.time_length_with_blank), DateUtils.secondToTime(item.getVideoTime())));
    }

}
