/*
 * Runs without the backend. A Word parsed from JSON gives StrangeWordPlayerActivity a chapter name
 * and a relative resUrl. The activity plays the resolved CDN address in its VideoView. The cast
 * button starts ScreenDeviceActivity, passing on the same title and full URL. Robolectric's media
 * player can only prepare a source whose media info was registered, so the test registers the CDN
 * address first.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dueeeke.videoplayer.player.VideoView;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.bean.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/** The word's video plays in the player, and the cast button leads to the device choice with the same video. */
@RunWith(RobolectricTestRunner.class)
public class StrangeWordPlayerActivityTest {

    @Test
    public void castButtonOffersTheWordsVideoToTheDevices() {
        // resUrl is relative; both the player and the cast intent are expected to use the full CDN
        // address built from it.
        Word word = new com.google.gson.Gson().fromJson("{\"chapterName\":\"龘\",\"resUrl\":\"word/1.mp4\"}", Word.class);
        // the CDN's video as the device's media player would find it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://cdn.media.example/word/1.mp4"), new MediaInfo(60_000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StrangeWordPlayerActivity.class).putExtra("extra_word", word);
        StrangeWordPlayerActivity player = Robolectric.buildActivity(StrangeWordPlayerActivity.class, intent).setup().get();

        VideoView video = player.findViewById(R.id.video_view);
        // Advancing the looper lets prepare finish and playback start.
        Screens.passTime(100);
        assertTrue(video.isPlaying());

        player.findViewById(R.id.share_screen).performClick();
        // The started intent is recorded by the shadow rather than launched, so its extras can be
        // read directly.
        Intent cast = shadowOf(player).getNextStartedActivity();
        assertEquals(ScreenDeviceActivity.class.getName(), cast.getComponent().getClassName());
        assertEquals("龘", cast.getStringExtra("extra_title"));
        assertEquals("http://cdn.media.example/word/1.mp4", cast.getStringExtra("extra_url"));
    }
}
