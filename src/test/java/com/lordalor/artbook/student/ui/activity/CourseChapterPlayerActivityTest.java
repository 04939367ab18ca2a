/*
 * Tests the chapter player with the demo user, using ShadowMediaPlayer: addMediaInfo declares how
 * long each source lasts, and passTime moves playback forward. firstChapter initialises a lesson's
 * chapters on the server and returns the first one, and records reads the local StudyRecord rows
 * for the user and course from LitePal. The first test opens the player from the chapter list,
 * then checks the node pause, casting and the end-of-chapter homework prompt. The second opens the
 * player twice at different positions and checks that a single record keeps the later position.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.bean.CourseChapter;
import com.lordalor.artbook.student.bean.StudyRecord;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The chapter player against the backend replacement. Robolectric's media player stands for the
 * decoder: the test tells it how long the chapter video and the node audio are, and lets time pass.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseChapterPlayerActivityTest extends BackendTest {

    /**
     * The video URL expected for lesson 2's first chapter, both on the VideoView and in the cast
     * intent.
     */
    private static final String VIDEO = "http://cdn.media.example/video/201.mp4";

    private JsonObject firstChapter(String lessonId) throws Exception {
        String token = UserUtils.getInstance().getToken();
        // firstChapterUpWorkStatus calls this repeatedly while waiting, so every poll also runs
        // initLessonChapter.
        call("user/product/initLessonChapter?lessonId=" + lessonId, null, token);
        return call("user/product/lessonChapter?lessonId=" + lessonId, null, token).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static List<StudyRecord> records(String courseId) {
        // Filtered by both user id and course id, the pair for which the second test expects one
        // row.
        return LitePal.where("userId=? and courseId=?", String.valueOf(UserUtils.getInstance().getUserId()), courseId).find(StudyRecord.class);
    }

    @Test
    public void playsTheChapterStopsAtItsNodesAndReportsTheEnd() throws Exception {
        loginDemoUser();
        firstChapter("2");
        // ShadowMediaPlayer needs a declared duration for each source it plays: 600 000 ms (10
        // minutes) for the video and 2 000 ms for the node audio.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://cdn.media.example/pause201.wav"), new ShadowMediaPlayer.MediaInfo(2_000, 0));

        CourseSectionActivity section = Robolectric.buildActivity(CourseSectionActivity.class,
                new Intent().putExtra("extra_course_id", "2")).setup().get();
        RecyclerView list = section.findViewById(R.id.courseSectionRv);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Tapping row 0 starts the player for the first chapter, which follow then builds.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_view).performClick();
        CourseChapterPlayerActivity player = (CourseChapterPlayerActivity) Screens.follow(section);
        VideoView video = player.findViewById(R.id.video_view);
        // mUrl is a private field of VideoView, so it is read by reflection to see which source
        // was set.
        assertEquals(VIDEO, ReflectionHelpers.getField(video, "mUrl"));
        // A record at position 0 already exists once the player has opened.
        assertEquals(0, records("2").get(0).getPosition());
        Screens.waitUntil(video::isPlaying);

        // At 60 s the first node (握笔) stops the video and shows its picture while its audio plays.
        Screens.passTime(60_500);
        // 60 500 ms passes the first node at 60 s with half a second to spare.
        Screens.waitUntil(() -> player.findViewById(R.id.gif_image).isShown());
        assertFalse(video.isPlaying());
        // The node picture's URL is read from the content description of gif_image.
        assertEquals("http://cdn.media.example/pause201.png", player.findViewById(R.id.gif_image).getContentDescription());
        assertTrue(player.findViewById(R.id.study_again).isShown());
        // 2 100 ms is just past the 2 000 ms node audio, after which target_view shows.
        Screens.passTime(2_100);
        assertTrue(player.findViewById(R.id.target_view).isShown());

        player.findViewById(R.id.share_screen).performClick();
        // The cast screen must receive the same video URL in extra_url.
        Intent cast = shadowOf(player).getNextStartedActivity();
        assertEquals(ScreenDeviceActivity.class.getName(), cast.getComponent().getClassName());
        assertEquals(VIDEO, cast.getStringExtra("extra_url"));

        // Played to the end: a formal course reports it, and the homework is due.
        player.findViewById(R.id.next_node).performClick();
        // Passing the whole 600 000 ms duration plays to the end from wherever playback resumed.
        Screens.passTime(600_000);
        // The end report is seen on the server, as the first chapter's upWorkStatus turning 1.
        Screens.waitUntil(() -> firstChapterUpWorkStatus() == 1);
        uploadDialog().findViewById(R.id.confirm).performClick();
        Intent upload = shadowOf(player).getNextStartedActivity();
        assertEquals(WorkUploadActivity.class.getName(), upload.getComponent().getClassName());
        // Confirming both starts WorkUploadActivity and finishes the player.
        assertTrue(player.isFinishing());
    }

    /** The upload prompt; the chapter list behind may have shown its loading dialog since. */
    private static Dialog uploadDialog() {
        // Scans every dialog shown in the test rather than only the latest, and picks the first
        // one still showing that holds R.id.confirm.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.confirm) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no upload prompt");
    }

    private int firstChapterUpWorkStatus() {
        try {
            // Checked exceptions from call are wrapped so that this method can serve inside a
            // BooleanSupplier.
            return firstChapter("2").get("upWorkStatus").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theStudyRecordOfAUserAndCourseIsUpdatedNotDuplicated() throws Exception {
        loginDemoUser();
        // The chapter comes from the server and is turned into CourseChapter with Gson, so it can
        // be passed as an extra.
        CourseChapter chapter = new Gson().fromJson(firstChapter("1"), CourseChapter.class);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://cdn.media.example/video/101.mp4"), new ShadowMediaPlayer.MediaInfo(300_000, 0));
        // Two sessions for the same user and course, at positions 0 then 2; each runs through
        // destroy, so whatever the player saves while closing is written.
        for (int position : new int[]{0, 2}) {
            Robolectric.buildActivity(CourseChapterPlayerActivity.class, new Intent()
                    .putExtra("extra_course_type", 1).putExtra("extra_course_id", "1")
                    .putExtra("extra_course_chapter", chapter).putExtra("extra_classify_id", 21)
                    .putExtra("extra_position", position)).setup().pause().stop().destroy();
        }
        List<StudyRecord> records = records("1");
        // One row holding the later position 2: the second session updated the first row instead
        // of adding one.
        assertEquals(1, records.size());
        assertEquals(2, records.get(0).getPosition());
    }
}
