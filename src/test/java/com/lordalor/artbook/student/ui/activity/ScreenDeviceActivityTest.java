/*
 * Casts a video through the DeviceManager singleton, which is the state shared by both screens and
 * the test. The first test adds a ClingDevice, sees ScreenDeviceActivity list it, and picks it.
 * That makes it current and opens ScreenDevicePlayerActivity, which sends the URL to the device
 * and starts it. The second test sets the current device itself and builds the player directly.
 * Reporting a duration enables seeking; then play, pause, seek and exit act on the device. Because
 * the singleton outlives a test, the device is removed after each one.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.lib_screen.entity.ClingDevice;
import com.lordalor.lib_screen.manager.DeviceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Casting: the devices on the network, choosing one, then play, pause and seek on it with the times shown. */
@RunWith(RobolectricTestRunner.class)
public class ScreenDeviceActivityTest extends BackendTest {

    /**
     * Passed as extra_url; the device must end up holding exactly this string.
     */
    private static final String URL = "http://cdn.media.example/word/1.mp4";

    /**
     * A new instance per test, so playing state and position never carry over between tests.
     */
    private final ClingDevice tv = new ClingDevice("客厅电视");

    @After
    public void forgetDevice() {
        // Without this, the device would stay registered in the singleton, and the next test's
        // list would not start empty.
        DeviceManager.getInstance().removeDevice(tv);
    }

    @Test
    public void aDeviceFoundIsListedAndChoosingItCastsTheVideo() throws Exception {
        loginDemoUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenDeviceActivity.class)
                .putExtra("extra_title", "龘").putExtra("extra_url", URL);
        ScreenDeviceActivity list = Robolectric.buildActivity(ScreenDeviceActivity.class, intent).setup().get();
        RecyclerView devices = list.findViewById(R.id.screenDeviceRv);
        assertEquals(0, devices.getAdapter().getItemCount());

        DeviceManager.getInstance().addDevice(tv);
        // Time is advanced so the list can catch up with the device added outside the screen.
        Screens.passTime(100);
        assertEquals(1, devices.getAdapter().getItemCount());
        assertEquals("客厅电视", ((TextView) devices.getChildAt(0).findViewById(R.id.device_name)).getText().toString());

        // One tap both makes the device current and starts the player with the same title and URL.
        devices.getChildAt(0).performClick();
        assertSame(tv, DeviceManager.getInstance().getCurrClingDevice());
        ScreenDevicePlayerActivity player = (ScreenDevicePlayerActivity) Screens.follow(list);
        assertEquals(URL, tv.getUrl());
        assertTrue(tv.isPlaying());
        assertEquals("龘", ((TextView) player.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void playPauseAndSeekDriveTheDevice() {
        DeviceManager.getInstance().addDevice(tv);
        DeviceManager.getInstance().setCurrClingDevice(tv);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenDevicePlayerActivity.class)
                .putExtra("extra_title", "龘").putExtra("extra_url", URL);
        ScreenDevicePlayerActivity player = Robolectric.buildActivity(ScreenDevicePlayerActivity.class, intent).setup().get();
        SeekBar seekBar = player.findViewById(R.id.seekBar);
        // Seeking is off until the device reports a length.
        assertFalse(seekBar.isEnabled());

        // the renderer reports the length once the media is loaded
        tv.setDuration(90_000);
        // The player picks up the length while time passes: 90_000 ms is shown as 01:30, and the
        // bar then enables.
        Screens.passTime(600);
        assertEquals("01:30", ((TextView) player.findViewById(R.id.total_time)).getText().toString());
        assertTrue(seekBar.isEnabled());

        // The device is already playing, so this first tap pauses it.
        player.findViewById(R.id.iv_play).performClick();
        assertFalse(tv.isPlaying());
        // The bar counts seconds: 45 becomes a seek to 45_000 ms, shown as 00:45. The
        // stop-tracking callback is invoked directly because the seek is sent there, not on every
        // progress change.
        seekBar.setProgress(45);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(45_000, tv.getPosition());
        assertEquals("00:45", ((TextView) player.findViewById(R.id.curr_time)).getText().toString());
        player.findViewById(R.id.iv_play).performClick();
        assertTrue(tv.isPlaying());

        // Exiting stops the device as well as closing the player.
        player.findViewById(R.id.exit_throw).performClick();
        assertFalse(tv.isPlaying());
        assertTrue(player.isFinishing());
    }
}
