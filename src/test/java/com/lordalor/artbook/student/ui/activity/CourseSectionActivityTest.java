/*
 * Tests CourseSectionActivity with the demo user. open builds the screen for a course id, and
 * laidOut waits for rows and gives the list an exact layout 1080 wide at a chosen height, so row
 * views exist. reviewedHomework initialises the lesson's chapters, saves homework for one chapter
 * through the server and adds a teacher review with a score. The first test checks the scroll
 * position restored from a local StudyRecord and the state of each chapter. The second checks that
 * an unread review plays the reward first, then shows the review, and that the server marks it
 * read.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.bean.StudyRecord;
import com.lordalor.artbook.student.ui.adapter.CourseSectionListAdapter;
import com.lordalor.artbook.student.utils.UserUtils;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The chapter list of CourseSectionActivity against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class CourseSectionActivityTest extends BackendTest {

    private CourseSectionActivity open(String courseId) {
        Intent intent = new Intent().putExtra("extra_course_id", courseId);
        return Robolectric.buildActivity(CourseSectionActivity.class, intent).setup().get();
    }

    private static RecyclerView laidOut(CourseSectionActivity section, int height) {
        RecyclerView list = section.findViewById(R.id.courseSectionRv);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // EXACTLY specs force the list to 1080 by height, so the height decides how many rows are
        // created; with 1920 the tests find rows 0 to 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list;
    }

    /** Hands in homework for a chapter and has the teacher review it; returns the review id. */
    private int reviewedHomework(String lessonId, String chapterId, String dictId, int score) throws Exception {
        String token = UserUtils.getInstance().getToken();
        call("user/product/initLessonChapter?lessonId=" + lessonId, null, token);
        // The body names the lesson, chapter and dictId; the id in the reply's data is the work
        // that the review attaches to.
        JsonObject work = call("user/work/save", "{\"workImage\":\"h1.png\",\"workInfo\":\"我的作业\",\"dictId\":\"" + dictId
                + "\",\"lessonId\":\"" + lessonId + "\",\"lessonChapterId\":\"" + chapterId + "\"}", token);
        return server.addReview(work.getAsJsonObject("data").get("id").getAsInt(), score, "笔画很稳，继续保持。");
    }

    @Test
    public void showsChapterStatesAndRestoresTheLastStudiedPosition() throws Exception {
        loginDemoUser();
        reviewedHomework("1", "101", "21", 88);
        // A local record at position 2 for this user and course, from which the screen restores
        // where study stopped.
        StudyRecord record = new StudyRecord();
        record.setUserId(UserUtils.getInstance().getUserId());
        record.setCourseId("1");
        record.setPosition(2);
        record.save();

        CourseSectionActivity section = open("1");
        // A screen with room for about one and a half rows, so the restored position shows.
        RecyclerView list = section.findViewById(R.id.courseSectionRv);
        // If the position were not restored, row 0 would be laid out in this small space instead.
        list.getLayoutParams().height = 100;
        list.requestLayout();
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        Screens.waitUntil(() -> list.getChildCount() > 0);
        // Row 2 last visible together with row 0 detached shows that the list scrolled to the
        // saved position.
        assertEquals(2, layout.findLastVisibleItemPosition());
        assertNull(layout.findViewByPosition(0));

        list.scrollToPosition(0);
        // Relaid at 1920 after scrolling back, so rows 0, 1 and 2 are all attached for the checks
        // below.
        laidOut(section, 1920);
        // Reviewed with 88: five stars; the next chapter is open; the last one is still locked.
        View first = layout.findViewByPosition(0);
        ScaleRatingBar stars = first.findViewById(R.id.quality_rating_bar);
        assertTrue(stars.isShown());
        assertEquals(5, stars.getNumStars());
        assertEquals("已学习", ((TextView) first.findViewById(R.id.study_status)).getText().toString());
        View second = layout.findViewByPosition(1);
        assertEquals(section.getString(R.string.open_new_chapter), ((TextView) second.findViewById(R.id.status_bubble)).getText().toString());
        // Row 2's bubble is GONE, not just INVISIBLE.
        assertEquals(View.GONE, layout.findViewByPosition(2).findViewById(R.id.bubble).getVisibility());
    }

    @Test
    public void anUnreadReviewPlaysTheGiftThenShowsTheReviewAndMarksItRead() throws Exception {
        loginDemoUser();
        reviewedHomework("1", "101", "21", 88);
        // The reward sound the dictionary names, as the media player would find it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://cdn.images.example/reward.wav"),
                new ShadowMediaPlayer.MediaInfo(1500, 0));

        CourseSectionActivity section = open("1");
        RecyclerView list = laidOut(section, 1920);
        CourseSectionListAdapter adapter = (CourseSectionListAdapter) list.getAdapter();
        View first = list.getLayoutManager().findViewByPosition(0);
        // Tapping row 0's bubble starts the reward for its unread review.
        first.findViewById(R.id.bubble).performClick();
        // The send_silver_num tier for 88 is 200 hundredths: +2.
        Screens.waitUntil(() -> first.findViewById(R.id.anim_view).isShown());
        assertEquals("+2", ((TextView) first.findViewById(R.id.amount)).getText().toString());

        // 1 600 ms outlasts the 1 500 ms reward sound declared above, after which the animation
        // hides and the review shows.
        Screens.passTime(1600);
        // isRead turns 1 in the adapter's own data once the read has been reported.
        Screens.waitUntil(() -> adapter.getData().get(0).getIsRead() == 1);
        assertFalse(first.findViewById(R.id.anim_view).isShown());
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("笔画很稳，继续保持。"));
        // The server keeps it read: a reload has the chapter read.
        JsonObject chapters = call("user/product/lessonChapter?lessonId=1", null, UserUtils.getInstance().getToken());
        // Index 0 is the same first chapter that carried the review.
        assertEquals(1, chapters.getAsJsonArray("data").get(0).getAsJsonObject().get("isRead").getAsInt());
    }
}
