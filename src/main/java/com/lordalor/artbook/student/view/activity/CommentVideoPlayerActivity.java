/*
 * Plays one video in a full-page player. goIntent stores the video path as an intent extra,
 * getIntentData reads it back, and initView builds the controller and starts playback with it. The
 * lifecycle callbacks pass resume, pause and destroy on to the VideoView. Both the system back key
 * and the on-screen back button close the page only while the controller is not locked.
 */
package com.lordalor.artbook.student.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.lordalor.artbook.student.view.base.BaseActivity;

/**
 * 点评视频播放界面
 */
public class CommentVideoPlayerActivity extends BaseActivity {

    /**
     * Extra key shared by goIntent, which writes the video path, and getIntentData, which reads
     * it.
     */
    private static final String EXTRA_VIDEO_URL = "extra_video_url";

    @BindView(R.id.video_view)
    VideoView mVideoView;

    private StandardVideoController mController;

    private String videoUrl;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment_video_player);
    }

    @Override
    protected boolean getIntentData() {
        // A missing extra is accepted: the method returns true either way, so the page goes on
        // with whatever value was read, and initView builds the URL from it.
        videoUrl = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        return true;
    }

    @Override
    protected void initView() {
        //设置视频地址
        mVideoView.setUrl("http://cdn.artbook.example/" + videoUrl);
        //创建控制器
        mController = new StandardVideoController(this);
        mController.addControlComponent(new CompleteView(this));
        mController.addControlComponent(new ErrorView(this));
        mController.addControlComponent(new PrepareView(this));
        // The control bar is changed before it is added: its fullscreen button is hidden and the
        // total-time label gets a right margin.
        VodControlView vodControlView = new VodControlView(this);
        //不显示全屏按钮
        vodControlView.findViewById(R.id.fullscreen).setVisibility(View.GONE);
        //总时长右侧留出间距
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vodControlView.findViewById(R.id.total_time).getLayoutParams();
        layoutParams.rightMargin = PlayerUtils.dp2px(this, 16f);
        mController.addControlComponent(vodControlView);
        mController.addControlComponent(new GestureView(this));
        // The controller with all its components is attached before start, so playback begins with
        // these controls in place.
        mVideoView.setVideoController(mController);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        mVideoView.start();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onBackPressed() {
        // The method does not call super, so back never closes the page while the controller is
        // locked; the on-screen back button goes through here and obeys the same lock.
        if (!mController.isLocked()) {
            //只有在非锁定的状态下才可以退出
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Resumes the playback that onPause paused when the page comes back to the foreground.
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
        // Releases the player when the page is destroyed; the activity does not touch mVideoView
        // after this.
        mVideoView.release();
        super.onDestroy();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            onBackPressed();
        }
    }

    /**
     * Entry point for other screens; videoUrl is the path that initView appends to the CDN host,
     * not a full URL.
     */
    public static void goIntent(Context context, String videoUrl) {
        Intent intent = new Intent(context, CommentVideoPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO_URL, videoUrl);
        context.startActivity(intent);
    }
}
