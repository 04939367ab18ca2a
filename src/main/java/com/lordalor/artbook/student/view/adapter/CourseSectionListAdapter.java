/*
 * Lists course chapters as plain rows with a name, a one-based number and a study-status text. A
 * bubble shows either a status message or a star rating. The study status decides which views show
 * and which label and color the status text gets: statuses 0 and 1 share one label in grey, and
 * statuses 2 to 4 share another in a second color. Taps on the bubble and on the whole row arrive
 * as child clicks.
 */
package com.lordalor.artbook.student.view.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.willy.ratingbar.ScaleRatingBar;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.CourseChapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class CourseSectionListAdapter extends BaseQuickAdapter<CourseChapter, BaseViewHolder> {

    public CourseSectionListAdapter(@Nullable List<CourseChapter> data) {
        super(R.layout.item_view_course_section_list, data);
        // Both the bubble and the row container report taps to the child-click listener with the
        // row's position.
        addChildClickViewIds(R.id.bubble, R.id.item_view);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CourseChapter item) {
        helper.setText(R.id.section_name, item.getChapterName());
        // The index is the binding position plus one.
        helper.setText(R.id.chapter_index, String.valueOf(helper.getBindingAdapterPosition() + 1));
        ScaleRatingBar ratingBar = helper.getView(R.id.quality_rating_bar);
        // Statuses 0 and 1 differ only in whether the bubble appears. Statuses 2 and 4 differ only
        // in the bubble message. Status 3 shows the rating bar in place of the message.
        switch (item.getStudyStatus()) {
            case 0:
                helper.setGone(R.id.bubble, true);
                helper.setText(R.id.study_status, "未学习");
                helper.setTextColor(R.id.study_status, ContextCompat.getColor(getContext(), R.color.color_999999));
                break;
            case 1:
                helper.setGone(R.id.bubble, false);
                helper.setGone(R.id.status_bubble, false);
                helper.setText(R.id.status_bubble, R.string.open_new_chapter);
                helper.setGone(R.id.quality_rating_bar, true);
                helper.setText(R.id.study_status, "未学习");
                helper.setTextColor(R.id.study_status, ContextCompat.getColor(getContext(), R.color.color_999999));
                break;
            case 2:
                //已评论未点评
                helper.setGone(R.id.bubble, false);
                helper.setGone(R.id.status_bubble, false);
                helper.setText(R.id.status_bubble, R.string.wait_comment);
                helper.setGone(R.id.quality_rating_bar, true);
                helper.setText(R.id.study_status, "已学习");
                helper.setTextColor(R.id.study_status, ContextCompat.getColor(getContext(), R.color.color_fe8487));
                break;
            case 3:
                //已点评
                helper.setGone(R.id.bubble, false);
                helper.setGone(R.id.status_bubble, true);
                helper.setGone(R.id.quality_rating_bar, false);
                // A score of 15 gives one star, 100 gives five and 0 gives none, following
                // getStar's bands.
                ratingBar.setNumStars(getStar(item.getReviewScore()));
                helper.setText(R.id.study_status, "已学习");
                helper.setTextColor(R.id.study_status, ContextCompat.getColor(getContext(), R.color.color_fe8487));
                break;
            case 4:
                //未通过
                helper.setGone(R.id.bubble, false);
                helper.setGone(R.id.status_bubble, false);
                helper.setText(R.id.status_bubble, R.string.comment_unpass);
                helper.setGone(R.id.quality_rating_bar, true);
                helper.setText(R.id.study_status, "已学习");
                helper.setTextColor(R.id.study_status, ContextCompat.getColor(getContext(), R.color.color_fe8487));
                break;
        }
    }

    /**
     * Uses the same twenty-point banding as the section path adapter: 1–20 maps to 1 star, and so
     * on up to 81–100 mapping to 5. Anything outside 1 to 100 returns 0.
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
