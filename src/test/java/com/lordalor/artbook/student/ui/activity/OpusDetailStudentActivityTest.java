/*
 * Checks OpusDetailStudentActivity, the view of another student's work. A second student registers
 * and gets a reviewed work before the demo user logs in, so the demo user opens someone else's
 * work. The like test taps the heart and then the count, checking the count text, the icon's
 * content description and the server's likeCount after each tap. The second test opens an id the
 * server has no work for and checks that the review tabs stay empty.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Another student's reviewed work: a tap on the heart likes it, another tap takes the like back. */
@RunWith(RobolectricTestRunner.class)
public class OpusDetailStudentActivityTest extends BackendTest {

    /** A second student, registered with an SMS code, hands in a work that a teacher reviews; returns its id. */
    private int reviewedWorkOfAnotherStudent() throws Exception {
        String phone = "13911110000";
        // Registering returns the student's token; the demo user logs in only afterwards, in the
        // test.
        String token = register(phone, null).get("token").getAsString();
        int workId = call("user/work/save", "{\"workImage\":\"s.png\",\"workInfo\":\"小猫\",\"dictId\":\"23\"}", token)
                .getAsJsonObject("data").get("id").getAsInt();
        // Score 95 and the text the test later waits for on screen.
        server.addReview(workId, 95, "线条很流畅");
        return workId;
    }

    private int serverLikes(int workId) throws Exception {
        // Reads likeCount from getReview with the demo user's token.
        return call("user/work/getReview?workId=" + workId, null, UserUtils.getInstance().getToken())
                .getAsJsonObject("data").get("likeCount").getAsInt();
    }

    @Test
    public void aLikeIsCountedAndASecondTapTakesItBack() throws Exception {
        int workId = reviewedWorkOfAnotherStudent();
        loginDemoUser();
        OpusDetailStudentActivity detail = Robolectric.buildActivity(OpusDetailStudentActivity.class,
                new Intent().putExtra("extra_opus_id", workId)).setup().get();
        TextView likes = detail.findViewById(R.id.like_count);
        // The review text arriving means the detail has loaded, so the counts below are read only
        // after that.
        Screens.waitUntil(() -> "线条很流畅".equals(((TextView) detail.findViewById(R.id.comment_content_text)).getText().toString()));
        assertEquals("0", likes.getText().toString());
        assertEquals("小猫", ((TextView) detail.findViewById(R.id.opus_detail)).getText().toString());

        // The heart likes the work; the later tap on the count text takes the like back, so both
        // views toggle it.
        detail.findViewById(R.id.like_icon).performClick();
        Screens.waitUntil(() -> likes.getText().toString().equals("1"));
        // The icon's content description follows the same number as the count text.
        assertEquals("1", detail.findViewById(R.id.like_icon).getContentDescription());
        assertEquals(1, serverLikes(workId));

        likes.performClick();
        Screens.waitUntil(() -> likes.getText().toString().equals("0"));
        assertEquals("0", detail.findViewById(R.id.like_icon).getContentDescription());
        assertEquals(0, serverLikes(workId));
    }

    @Test
    public void theReviewTabsOfAWorkThatDidNotLoadShowNothing() throws Exception {
        loginDemoUser();
        // A work that is gone: the server refuses its detail, and the screen stays open.
        OpusDetailStudentActivity detail = Robolectric.buildActivity(OpusDetailStudentActivity.class,
                new Intent().putExtra("extra_opus_id", 999)).setup().get();
        // settle lets the refused request finish before the tabs are tapped.
        Screens.settle();
        detail.findViewById(R.id.type_video).performClick();
        // No review was loaded, so the video list stays GONE and the voice view stays INVISIBLE
        // after each tab tap.
        assertEquals(View.GONE, detail.findViewById(R.id.commentVideoRv).getVisibility());
        detail.findViewById(R.id.type_voice).performClick();
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.comment_voice_view).getVisibility());
    }
}
