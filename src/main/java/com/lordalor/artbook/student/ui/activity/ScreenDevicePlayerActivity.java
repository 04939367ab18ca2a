/*
 * Receives a title and url through goIntent, takes the device already chosen in DeviceManager, and
 * starts playback there unless the device already casts that url. It then mirrors the device's
 * play state and position in the UI. A Runnable on a main-looper Handler polls the device every
 * PROGRESS_INTERVAL while the page is resumed and is removed in onPause. The seek bar works in
 * whole seconds, which are converted to milliseconds for the device. Back leaves the device
 * playing, while changing device or exiting stops it first.
 */
package com.lordalor.artbook.student.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.databinding.ScreenDevicePlayerActivityBinding;
import com.lordalor.lib_screen.entity.ClingDevice;
import com.lordalor.lib_screen.manager.DeviceManager;
import com.lordalor.lib_screen.utils.VMDate;

/**
 * 投屏遥控页: plays url on the device chosen in ScreenDeviceActivity (DeviceManager's current
 * device) and controls it: play/pause, seek, change device, stop casting.
 */
public class ScreenDevicePlayerActivity extends BaseActivity<ScreenDevicePlayerActivityBinding, BasePresenter> {

    private static final String EXTRA_TITLE = "extra_title";

    private static final String EXTRA_URL = "extra_url";

    /** How often the position shown is refreshed from the device, in ms. */
    private static final long PROGRESS_INTERVAL = 500;

    /**
     * Sets the two extras that getIntentData requires; a device must already be current in
     * DeviceManager, or the page shows an error and closes.
     */
    public static void goIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, ScreenDevicePlayerActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    private String title;

    private String url;

    /**
     * Device shared with DeviceManager. Every control call and progress poll goes through it, and
     * it is non-null once getIntentData returns true.
     */
    private ClingDevice mDevice;

    /** True while the user drags the seek bar, so the timer does not move it under the finger. */
    private boolean isTracking;

    /**
     * Bound to the main looper, so each poll updates views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // Re-posts itself, so refreshes repeat every 500 ms until removeCallbacks in onPause
            // breaks the loop.
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    @Override
    protected boolean getIntentData() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);
        mDevice = DeviceManager.getInstance().getCurrClingDevice();
        // If any of the three is missing, shows a toast and finishes; a true return means title,
        // url and mDevice are all non-null for the rest of the page.
        if (title == null || url == null || mDevice == null) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        binding.title.setText(title);
        // Coming back to a device that already casts this url keeps its position.
        if (!url.equals(mDevice.getUrl())) {
            mDevice.play(url);
        }
        // All four buttons share onClick, which branches on the view id.
        binding.back.setOnClickListener(this::onClick);
        binding.ivPlay.setOnClickListener(this::onClick);
        binding.changeDevice.setOnClickListener(this::onClick);
        binding.exitThrow.setOnClickListener(this::onClick);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; when updateProgress calls setProgress
                // itself, it also writes the label.
                if (fromUser) {
                    binding.currTime.setText(VMDate.toTimeString(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Cleared before the refresh below, so that refresh moves the bar to the device's
                // new position.
                isTracking = false;
                // The seek bar counts seconds, the device milliseconds.
                mDevice.seek(seekBar.getProgress() * 1000L);
                // Refreshes right away instead of waiting up to 500 ms for the next poll.
                updateProgress();
            }
        });
        // Paints the current state at once rather than waiting for the first poll.
        updateProgress();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Leaves the remote control only; the device keeps playing.
                finish();
                break;
            case R.id.iv_play:
                togglePlay();
                break;
            case R.id.change_device:
                // Stops the current device before a new one is chosen; title and url go with it so
                // the same media can be cast again.
                mDevice.stop();
                ScreenDeviceActivity.goIntent(this, title, url);
                finish();
                break;
            case R.id.exit_throw:
                mDevice.stop();
                // Unlike back, stops playback on the device before closing.
                finish();
                break;
        }
    }

    private void togglePlay() {
        // With no url on the device, there is nothing to resume, so the url is played from
        // scratch.
        if (mDevice.getUrl() == null) {
            mDevice.play(url);
        } else if (mDevice.isPlaying()) {
            mDevice.pause();
        } else {
            long duration = mDevice.getDuration();
            // The duration > 0 guard matters while the length is unknown: with duration 0 and
            // position 0, the check 0 >= 0 would otherwise seek to 0 on every resume.
            if (duration > 0 && mDevice.getPosition() >= duration) {
                // Played to the end: start over.
                mDevice.seek(0);
            }
            mDevice.resume();
        }
        // Updates the icon and times at once instead of on the next poll.
        updateProgress();
    }

    private void updateProgress() {
        binding.ivPlay.setImageResource(mDevice.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // Converts milliseconds to whole seconds by truncation; for example, 125400 ms gives 125,
        // so the bar's max is 125 and the label is built from 125 seconds.
        int duration = (int) (mDevice.getDuration() / 1000);
        int position = (int) (mDevice.getPosition() / 1000);
        binding.totalTime.setText(VMDate.toTimeString(duration));
        // Seeking needs the length, which the device reports only once the media is loaded.
        binding.seekBar.setEnabled(duration > 0);
        // With an unknown length, the max becomes 0, and the line above has already disabled the
        // bar so it cannot be dragged.
        binding.seekBar.setMax(duration);
        // While the user drags, only the icon, max and total time update, so the thumb and current
        // time follow the finger.
        if (!isTracking) {
            binding.seekBar.setProgress(position);
            binding.currTime.setText(VMDate.toTimeString(position));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling starts only when a device was found.
        if (mDevice != null) {
            mHandler.post(progressRunnable);
        }
    }

    @Override
    protected void onPause() {
        // Removing the callback ends the self-re-posting loop; without this, the runnable would
        // keep querying the device and touching views after the page is hidden or destroyed.
        mHandler.removeCallbacks(progressRunnable);
        super.onPause();
    }

}
