/*
 * Plays the video for one Word passed in the launching Intent, with standard playback controls and
 * a screen-casting button that appears only when playback is paused or finished. goIntent stores
 * the Word as a serializable extra, and getIntentData reads it back and closes the screen if it is
 * missing. initView builds the video URL from a fixed prefix plus the word's resource path and
 * starts playback. The lifecycle overrides pause, resume and release the player in step with the
 * activity.
 */
package com.lordalor.artbook.student.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Word;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.IStrangeWordPlayerView;

public class StrangeWordPlayerActivity extends BaseActivity implements IStrangeWordPlayerView {

    /**
     * Extra key shared by goIntent and getIntentData.
     */
    private static final String EXTRA_WORD = "extra_word";

    private Word word;

    @BindView(R.id.video_view)
    VideoView mVideoView;
    private StandardVideoController mController;

    // 投屏
    @BindView(R.id.share_screen)
    ImageView mShareScreenIv;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_strange_word_player);
    }

    @Override
    protected boolean getIntentData() {
        // A missing word shows an error toast, closes the screen and returns false.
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
        // Relies on getIntentData having set word; the same URL is given to the cast screen in
        // onClick.
        mVideoView.setUrl("http://cdn.example/" + word.getResUrl());
        //创建控制器
        mController = new StandardVideoController(this);

        //完成以及错误界面
        mController.addControlComponent(new CompleteView(this));
        mController.addControlComponent(new ErrorView(this));
        //准备界面
        mController.addControlComponent(new PrepareView(this));
        //vod control view
        VodControlView vodControlView = new VodControlView(this);
        //隐藏全屏按钮
        vodControlView.findViewById(R.id.fullscreen).setVisibility(View.GONE);
        //总时长右边距
        ((LinearLayout.LayoutParams) vodControlView.findViewById(R.id.total_time).getLayoutParams()).rightMargin = PlayerUtils.dp2px(this, 16);
        mController.addControlComponent(vodControlView);
        //添加手势控制功能
        GestureView gestureControlView = new GestureView(this);
        mController.addControlComponent(gestureControlView);
        // Every control component is added to the controller before the controller is attached to
        // the video view.
        mVideoView.setVideoController(mController);

        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }
            @Override
            public void onPlayStateChanged(int playState) {
                // The cast button is hidden while playing and shown on pause or completion; other
                // states leave it as it is.
                switch (playState) {
                    case VideoView.STATE_PLAYING:
                        mShareScreenIv.setVisibility(View.GONE);
                        break;
                    case VideoView.STATE_PAUSED:
                    case VideoView.STATE_PLAYBACK_COMPLETED:
                        mShareScreenIv.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Playback starts as soon as the view is set up, with no user action needed.
        mVideoView.start();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onBackPressed() {
        // While the controller is locked, Back does nothing, so the user must unlock before
        // leaving.
        if (!mController.isLocked()) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        mVideoView.resume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mVideoView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the activity is torn down.
        mVideoView.release();
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.share_screen})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share_screen:
                // Passes the chapter name and the same URL that the player uses.
                ScreenDeviceActivity.goIntent(this, word.getChapterName(), "http://cdn.example/" + word.getResUrl());
                break;
        }
    }

    /**
     * Entry point for other screens; word must be serializable so it can travel in the Intent.
     */
    public static void goIntent(Context context, Word word) {
        Intent intent = new Intent(context, StrangeWordPlayerActivity.class);
        intent.putExtra(EXTRA_WORD, word);
        context.startActivity(intent);
    }
}
