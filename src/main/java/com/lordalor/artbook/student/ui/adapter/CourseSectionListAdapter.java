/*
 * Binds a course's chapters into a numbered list and shows each chapter's study state. The study
 * status chooses which of the bubble, status text and star bar are visible, plus the status text
 * and its colour. A reviewed chapter shows stars, with a score from 1 to 100 mapped to a star
 * count by getStar.
 */
package com.lordalor.artbook.student.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.willy.ratingbar.ScaleRatingBar;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.CourseChapter;

public class CourseSectionListAdapter extends BaseQuickAdapter<CourseChapter, BaseViewHolder> {

    public CourseSectionListAdapter() {
        super(R.layout.course_section_list_item_view);
        addChildClickViewIds(R.id.bubble, R.id.item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CourseChapter item) {
        baseViewHolder.setText(R.id.section_name, item.getChapterName());
        // Numbers come from the row's position, so the first row reads 1 whatever the chapter data
        // holds.
        baseViewHolder.setText(R.id.chapter_index, String.valueOf(baseViewHolder.getBindingAdapterPosition()+1));
        int s = item.getStudyStatus();
        ScaleRatingBar ratingBar = baseViewHolder.getView(R.id.quality_rating_bar);
        // Statuses 0 to 4 are handled. Any other value leaves every view in the row as it was.
        switch (s) {
            case 0:
                // Only the bubble is hidden here; status_bubble and the rating bar inside it keep
                // their earlier visibility.
                baseViewHolder.setGone(R.id.bubble, true);
                baseViewHolder.setText(R.id.study_status, "未学习");
                baseViewHolder.setTextColor(R.id.study_status, ContextCompat.getColor(getContext(), R.color.color_999999));
                break;
            case 1:
                baseViewHolder.setGone(R.id.bubble, false);
                baseViewHolder.setGone(R.id.status_bubble, false);
                baseViewHolder.setGone(R.id.quality_rating_bar, true);
                // While homework waits for upload the chapter counts as studied; otherwise the
                // bubble invites opening a new chapter and the chapter counts as not studied.
                if (item.getUpWorkStatus() == 1) { //待上传
                    baseViewHolder.setText(R.id.status_bubble, "待上传作业");
                    baseViewHolder.setText(R.id.study_status, "已学习");
                } else {
                    baseViewHolder.setText(R.id.status_bubble, R.string.open_new_chapter);
                    baseViewHolder.setText(R.id.study_status, "未学习");
                }

                baseViewHolder.setTextColor(R.id.study_status, ContextCompat.getColor(getContext(), R.color.color_999999));
                break;
            case 2:
                baseViewHolder.setGone(R.id.bubble, false);
                baseViewHolder.setGone(R.id.status_bubble, false);
                baseViewHolder.setText(R.id.status_bubble, R.string.wait_comment);
                baseViewHolder.setGone(R.id.quality_rating_bar, true);
                baseViewHolder.setText(R.id.study_status, "已学习");
                baseViewHolder.setTextColor(R.id.study_status, ContextCompat.getColor(getContext(), R.color.color_fe8487));
                break;
            case 3:
                baseViewHolder.setGone(R.id.bubble, false);
                baseViewHolder.setGone(R.id.status_bubble, true);
                baseViewHolder.setGone(R.id.quality_rating_bar, false);
                // A score of 55 falls in 41–60 and gives 3 stars.
                ratingBar.setNumStars(getStar(item.getReviewScore()));
                baseViewHolder.setText(R.id.study_status, "已学习");
                baseViewHolder.setTextColor(R.id.study_status, ContextCompat.getColor(getContext(), R.color.color_fe8487));
                break;
            case 4: //未通过
                baseViewHolder.setGone(R.id.bubble, false);
                baseViewHolder.setGone(R.id.status_bubble, false);
                baseViewHolder.setText(R.id.status_bubble, R.string.comment_unpass);
                baseViewHolder.setGone(R.id.quality_rating_bar, true);
                baseViewHolder.setText(R.id.study_status, "已学习");
                baseViewHolder.setTextColor(R.id.study_status, ContextCompat.getColor(getContext(), R.color.color_fe8487));
                break;
        }
    }

    /**
     * Maps a score into five bands of twenty: 1–20 gives 1, 21–40 gives 2, 41–60 gives 3, 61–80
     * gives 4 and 81–100 gives 5. A score of 0 or below, or above 100, gives 0.
     */
    private int getStar(int score) {
        if (score >= 1 && score < 21) {
            return 1;
        } else if (score >= 21 && score < 41) {
            return 2;
        } else if (score >= 41 && score < 61) {
            return 3;
        } else if (score >= 61 && score < 81) {
            return 4;
        } else if (score >= 81 && score <= 100) {
            return 5;
        }

        return 0;
    }
}
