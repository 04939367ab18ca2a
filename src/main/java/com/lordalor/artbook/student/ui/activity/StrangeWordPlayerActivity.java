/*
 * Plays the video for one Word passed in the launching intent and offers a button to cast it to a
 * screen. goIntent stores the Word, getIntentData reads it back and ends the activity if it is
 * missing, and initView builds the player controls and starts playback at once. A play-state
 * listener shows the cast button only while playback is paused or finished. The activity lifecycle
 * methods resume, pause and release the player, and the back key is ignored while the controller
 * is locked.
 */
package com.lordalor.artbook.student.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.Word;
import com.lordalor.artbook.student.databinding.StrangeWordPlayerActivityBinding;

public class StrangeWordPlayerActivity extends BaseActivity<StrangeWordPlayerActivityBinding, BasePresenter> {

    /**
     * Key shared by goIntent, which writes the Word, and getIntentData, which reads it back as a
     * Serializable and casts it to Word.
     */
    private static final String EXTRA_WORD = "extra_word";
    private Word word;
    private StandardVideoController mController;

    public static void goIntent(Context context, Word word) {
        Intent intent = new Intent(context, StrangeWordPlayerActivity.class);
        intent.putExtra(EXTRA_WORD, word);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // initView and onClick both dereference word, so a missing extra ends the activity here
        // with a parameter-error toast.
        word = (Word) getIntent().getSerializableExtra(EXTRA_WORD);
        if (word == null) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        // The media address is a fixed prefix joined with the word's resource path. onClick builds
        // the same string for casting, so change both together.
        binding.videoView.setUrl("http://cdn.media.example/" + word.getResUrl());
        mController = new StandardVideoController(this);
        mController.addControlComponent(new CompleteView(this));
        mController.addControlComponent(new ErrorView(this));
        mController.addControlComponent(new PrepareView(this));
        VodControlView bottomView = new VodControlView(this);
        // Hides the fullscreen button in the bottom bar and gives the total-time label a 16dp
        // right margin, converted to pixels. The cast assumes that label sits inside a
        // LinearLayout.
        bottomView.findViewById(R.id.fullscreen).setVisibility(View.GONE);
        ((LinearLayout.LayoutParams)bottomView.findViewById(R.id.total_time).getLayoutParams()).rightMargin = PlayerUtils.dp2px(this,16);
        mController.addControlComponent(bottomView);
        mController.addControlComponent(new GestureView(this));
        binding.videoView.setVideoController(mController);
        binding.videoView.setScreenScaleType(0);
        // Only play-state changes are handled. The cast button is shown when playback is paused or
        // completed and hidden while playing; any other state leaves it as it is.
        binding.videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                switch (playState) {
                    case VideoView.STATE_PAUSED:
                    case VideoView.STATE_PLAYBACK_COMPLETED:
                        binding.shareScreen.setVisibility(View.VISIBLE);
                        break;
                    case VideoView.STATE_PLAYING:
                        binding.shareScreen.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Playback starts as soon as the controller and the listener are attached.
        binding.videoView.start();

        binding.back.setOnClickListener(this::onClick);
        binding.shareScreen.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: // 返回
                finish();
                break;
            case R.id.share_screen: // 投屏
                // Casting passes the chapter name as the title and the same address that the
                // player loads.
                ScreenDeviceActivity.goIntent(this, word.getChapterName(), "http://cdn.media.example/" + word.getResUrl());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while the controller is locked. Otherwise the activity finishes
        // directly, without calling super.
        if (!mController.isLocked()) finish();
    }

    @Override
    protected void onResume() {
        // Resuming and pausing the player here keeps playback in step with the activity's
        // visibility.
        binding.videoView.resume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        binding.videoView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the activity is torn down.
        binding.videoView.release();
        super.onDestroy();
    }
}
