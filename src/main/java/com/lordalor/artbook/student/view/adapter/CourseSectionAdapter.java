/*
 * Draws course chapters as steps on a path. Each step has a numbered marker, a status bubble or
 * star rating chosen from the study status, and a stone image whose bottom margin grows with the
 * chapter's margin value. Taps on the number and on the bubble are reported as child clicks. Star
 * counts come from getStar, which buckets a review score from 1 to 100 into one to five stars.
 */
package com.lordalor.artbook.student.view.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.willy.ratingbar.ScaleRatingBar;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.CourseChapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class CourseSectionAdapter extends BaseQuickAdapter<CourseChapter, BaseViewHolder> {

    public CourseSectionAdapter(@Nullable List<CourseChapter> data) {
        super(R.layout.item_view_course_section, data);
        // Registers the number and bubble views, so the host's child-click listener receives taps
        // on them together with the row position.
        addChildClickViewIds(R.id.chapter_index, R.id.bubble);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CourseChapter item) {
        // Numbers are one-based from the binding position, so the first row shows 1.
        helper.setText(R.id.chapter_index, String.valueOf(helper.getBindingAdapterPosition() + 1));
        ScaleRatingBar ratingBar = helper.getView(R.id.quality_rating_bar);
        // Status 0 hides the bubble and indicator. Status 1 marks the current chapter with the
        // indicator and the open-new-chapter text. Statuses 2 and 4 show a text bubble. Status 3
        // replaces the text with a star rating.
        switch (item.getStudyStatus()) {
            case 0:
                helper.setGone(R.id.current_status, true);
                helper.setGone(R.id.bulge, true);
                helper.setGone(R.id.bubble, true);
                helper.setTextColor(R.id.chapter_index, ContextCompat.getColor(getContext(), R.color.white));
                break;
            case 1:
                helper.setGone(R.id.current_status, false);
                helper.setGone(R.id.bulge, false);
                helper.setGone(R.id.bubble, false);
                helper.setGone(R.id.status_bubble, false);
                helper.setGone(R.id.quality_rating_bar, true);
                helper.setText(R.id.status_bubble, R.string.open_new_chapter);
                helper.setTextColor(R.id.status_bubble, ContextCompat.getColor(getContext(), R.color.color_f53131));
                helper.setTextColor(R.id.chapter_index, ContextCompat.getColor(getContext(), R.color.color_ffe92b));
                break;
            case 2:
                //已评论未点评
                helper.setGone(R.id.current_status, true);
                helper.setGone(R.id.bulge, false);
                helper.setGone(R.id.bubble, false);
                helper.setGone(R.id.status_bubble, false);
                helper.setGone(R.id.quality_rating_bar, true);
                helper.setText(R.id.status_bubble, R.string.wait_comment);
                helper.setTextColor(R.id.status_bubble, ContextCompat.getColor(getContext(), R.color.color_325ac8));
                helper.setTextColor(R.id.chapter_index, ContextCompat.getColor(getContext(), R.color.white));
                break;
            case 3:
                //已点评
                helper.setGone(R.id.current_status, true);
                helper.setGone(R.id.bulge, false);
                helper.setGone(R.id.bubble, false);
                helper.setGone(R.id.status_bubble, true);
                helper.setGone(R.id.quality_rating_bar, false);
                // The star count is set as the bar's number of stars, so a score of 75 gives four
                // stars and a score outside 1 to 100 gives zero.
                ratingBar.setNumStars(getStar(item.getReviewScore()));
                helper.setTextColor(R.id.chapter_index, ContextCompat.getColor(getContext(), R.color.white));
                break;
            case 4:
                //未通过
                helper.setGone(R.id.current_status, true);
                helper.setGone(R.id.bulge, false);
                helper.setGone(R.id.bubble, false);
                helper.setGone(R.id.status_bubble, false);
                helper.setGone(R.id.quality_rating_bar, true);
                helper.setText(R.id.status_bubble, R.string.comment_unpass);
                helper.setTextColor(R.id.status_bubble, ContextCompat.getColor(getContext(), R.color.color_325ac8));
                helper.setTextColor(R.id.chapter_index, ContextCompat.getColor(getContext(), R.color.white));
                break;
        }

        // The cast below requires the stone view's parent to be a LinearLayout.
        View view = helper.getView(R.id.stone);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        // The margin is the 10dp dimension in pixels times margin plus one; margin 2 on a
        // density-3 screen gives 30 × 3 = 90 px, and the cast truncates any fraction.
        lp.bottomMargin = (int) (getContext().getResources().getDimension(R.dimen.d_10dp) * (item.getMargin() + 1));
        // Setting the params back makes the view lay out again with the new margin.
        view.setLayoutParams(lp);

        // Stone values other than 1, 2 or 3 set no image here.
        if (item.getStone() == 1) {
            helper.setImageResource(R.id.stone, R.mipmap.ic_section_stone_type1);
        } else if (item.getStone() == 2) {
            helper.setImageResource(R.id.stone, R.mipmap.ic_section_stone_type2);
        } else if (item.getStone() == 3) {
            helper.setImageResource(R.id.stone, R.mipmap.ic_section_stone_type3);
        }
    }


    /**
     * Maps a review score to stars in bands of twenty: 1–20 gives 1, 21–40 gives 2, 41–60 gives 3,
     * 61–80 gives 4 and 81–100 gives 5. Zero, negative scores and scores above 100 fall through to
     * 0.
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
