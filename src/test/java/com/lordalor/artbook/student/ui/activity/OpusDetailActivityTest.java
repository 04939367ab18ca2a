/*
 * Checks OpusDetailActivity, the screen for the user's own work: showing a teacher's review in its
 * text, image, voice and video tabs, and asking a teacher for a review through
 * TeacherChooseActivity and a payment dialog. Helpers build the screen from a work id, read a
 * work's first review straight from the server and save bare works to apply for. applyToWang
 * reuses OpusPublishActivityTest.forResult to run the chooser and feed its result back, picking
 * the first teacher row. Gold is compared in stored hundredths, so 100000 is the 1000.00 the demo
 * user starts with.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** My work with its teacher's review (text, images, voice, videos), and asking a teacher for a review. */
@RunWith(RobolectricTestRunner.class)
public class OpusDetailActivityTest extends BackendTest {

    private static OpusDetailActivity open(int workId) {
        // The id goes in as an int extra under extra_opus_id.
        Intent intent = new Intent().putExtra("extra_opus_id", workId);
        return Robolectric.buildActivity(OpusDetailActivity.class, intent).setup().get();
    }

    private static String text(OpusDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private JsonObject review(int workId) throws Exception {
        JsonObject work = call("user/work/getReview?workId=" + workId, null, UserUtils.getInstance().getToken()).getAsJsonObject("data");
        // Only the first review is read; a work without one has an empty array and the get fails.
        return work.getAsJsonArray("workReview").get(0).getAsJsonObject();
    }

    private int saveWork() throws Exception {
        // Saves a work with an image and dictId 21 but no workInfo, and returns the new id.
        return call("user/work/save", "{\"workImage\":\"w.png\",\"dictId\":\"21\"}", UserUtils.getInstance().getToken())
                .getAsJsonObject("data").get("id").getAsInt();
    }

    /** Asks 王老师 for a review of the open work and confirms the payment. */
    private static void applyToWang(OpusDetailActivity detail) {
        // This starts the chooser, which forResult expects as the next started activity.
        detail.findViewById(R.id.apply_preview).performClick();
        OpusPublishActivityTest.forResult(detail, TeacherChooseActivity.class, chooser -> {
            RecyclerView teachers = chooser.findViewById(R.id.teacherRv);
            Screens.waitUntil(() -> teachers.getChildCount() > 0);
            // The first teacher row's own apply_preview button picks that teacher and sets the
            // chooser's result.
            teachers.getChildAt(0).findViewById(R.id.apply_preview).performClick();
        });
        // The payment dialog must be showing by now; a null here fails on the next line.
        Dialog pay = Screens.dialog();
        pay.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void theReviewShowsItsTextImagesVoiceAndVideosAndIsMarkedRead() throws Exception {
        loginDemoUser();
        // A review of seeded work 1 with score 92, its text, two image names, one video and one
        // voice file.
        server.addReview(1, 92, "构图很好", "review1.png,twork1.png", "video/101.mp4", "reward.wav");
        // Robolectric's player knows a clip only by what it is told
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://cdn.media.example/reward.wav"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        OpusDetailActivity detail = open(1);
        Screens.waitUntil(() -> text(detail, R.id.comment_content_text).equals("构图很好"));
        assertEquals("王老师", text(detail, R.id.teacher_name));
        assertEquals("92", text(detail, R.id.opus_score));
        // The screen marks the review read on the server once it shows it, so the wait polls
        // getReview; call's checked exception is wrapped because the lambda cannot throw it.
        Screens.waitUntil(() -> {
            try {
                return review(1).get("isRead").getAsInt() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        detail.findViewById(R.id.type_image).performClick();
        RecyclerView images = detail.findViewById(R.id.commentImageRv);
        Screens.passTime(100);
        // The second image is tapped; the preview gets the whole list and index 1.
        images.getChildAt(1).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(List.of("review1.png", "twork1.png"), preview.getSerializableExtra("extra_image_list"));
        assertEquals(1, preview.getIntExtra("extra_position", 0));

        detail.findViewById(R.id.type_voice).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.comment_voice_view).getVisibility());
        // The 5000 ms length given to ShadowMediaPlayer shows as 00:05.
        assertEquals("00:05", text(detail, R.id.voice_time_length));
        detail.findViewById(R.id.comment_voice_content).performClick();
        // mPlayer is the activity's own player field, read directly.
        assertTrue(detail.mPlayer.isPlaying());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.play_playing).getVisibility());

        detail.findViewById(R.id.type_video).performClick();
        // Switching to the video tab stops the voice.
        assertFalse(detail.mPlayer.isPlaying());
        RecyclerView videos = detail.findViewById(R.id.commentVideoRv);
        Screens.passTime(100);
        videos.getChildAt(0).performClick();
        Intent player = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The video path is passed on as stored, without a host prefix.
        assertEquals("video/101.mp4", player.getStringExtra("extra_video_url"));
    }

    @Test
    public void aReviewRequestUsesABoughtReviewAndWhenShortOffersRecharge() throws Exception {
        loginDemoUser();
        String token = UserUtils.getInstance().getToken();
        // one review of 王老师 bought for 2000 gold
        call("user/order/balancePay", "{\"orderType\":\"2\",\"tableId\":\"1\",\"orderNumber\":\"1\"}", token);
        // Two bare works: the first uses the bought review, the second finds none left.
        int first = saveWork();
        int second = saveWork();

        OpusDetailActivity detail = open(first);
        // The tip shows once the detail of the unreviewed work has loaded, and only then is the
        // apply started.
        Screens.waitUntil(() -> detail.findViewById(R.id.no_comment_tip_view).getVisibility() == View.VISIBLE);
        applyToWang(detail);
        // After the apply the time line shows the waiting text and the chosen teacher is set.
        Screens.waitUntil(() -> text(detail, R.id.comment_time).equals("等待老师点评"));
        assertEquals("王老师", text(detail, R.id.teacher_name));
        // 100000 less 2000 is 98000, or 980.00: only the purchase took gold, since the apply used
        // the bought review.
        assertEquals(100000 - 2000, call("user/user/getInfo", null, token).getAsJsonObject("data").get("goldMoney").getAsInt());

        // the bought review is used up and the gold is spent down to 100
        call("user/bill/exchange", "{\"money\":\"979\"}", token);
        // Exchanging 979 leaves 980.00 - 979 = 1.00, stored as 100, below the 2000 a review costs.
        OpusDetailActivity shortOfCoins = open(second);
        Screens.waitUntil(() -> shortOfCoins.findViewById(R.id.no_comment_tip_view).getVisibility() == View.VISIBLE);
        applyToWang(shortOfCoins);
        // the coin-not-enough dialog: no title, a confirm button
        Screens.waitUntil(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.title) == null
                && Screens.dialog().findViewById(R.id.confirm) != null);
        // The same apply sent straight to the server returns code 10801, checking the server's
        // answer in this state.
        assertEquals(10801, call("user/work/apply", "{\"teacherId\":\"1\",\"workIds\":\"" + second + "\"}", token).get("code").getAsInt());
        Screens.dialog().findViewById(R.id.confirm).performClick();
        // Confirming the dialog starts RechargeActivity.
        assertEquals(RechargeActivity.class.getName(), shadowOf(shortOfCoins).getNextStartedActivity().getComponent().getClassName());
    }
}
