/*
 * Plays one video whose relative path arrives in the launch intent. goIntent stores the path,
 * getIntentData reads it back, and initView sets up a controller with completion, error, prepare,
 * control-bar and gesture parts, points the player at the path under a fixed host and starts
 * playback. The activity's resume, pause and destroy callbacks resume, pause and release the
 * player, and back is ignored while the controller is locked.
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
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.databinding.OpusCommentVideoPlayerActivityBinding;

public class CommentVideoPlayerActivity extends BaseActivity<OpusCommentVideoPlayerActivityBinding, BasePresenter> {

    /**
     * Kept as a field so onBackPressed can check whether the controller is locked.
     */
    private StandardVideoController mController;

    private static final String EXTRA_VIDEO_URL = "extra_video_url";
    private String videoUrl;

    /**
     * Only the relative path is passed; the host prefix is added in initView.
     */
    public static void goIntent(Context context, String videoUrl) {
        Intent intent = new Intent(context, CommentVideoPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO_URL, videoUrl);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        videoUrl = getIntent().getStringExtra(EXTRA_VIDEO_URL);

        return true;
    }

    @Override
    protected void initView() {
        binding.videoView.setUrl("http://cdn.example/" + videoUrl);

        //创建控制器
        mController = new StandardVideoController(this);
        mController.addControlComponent(new CompleteView(this)); //自动完成播放界面
        mController.addControlComponent(new ErrorView(this));  //错误界面
        mController.addControlComponent(new PrepareView(this)); //准备播放界面
        VodControlView vodControlView = new VodControlView(this);
        // The fullscreen button is hidden, and the total-time label gets a 16dp right margin,
        // converted to pixels.
        vodControlView.findViewById(R.id.fullscreen).setVisibility(View.GONE);
        LinearLayout.LayoutParams prams = (LinearLayout.LayoutParams) vodControlView.findViewById(R.id.total_time).getLayoutParams();
        prams.rightMargin = PlayerUtils.dp2px(this, 16);
        mController.addControlComponent(vodControlView);  //点播控制条
        mController.addControlComponent(new GestureView(this)); //手势控制
        binding.videoView.setVideoController(mController);  //设置控制器
        binding.videoView.setScreenScaleType(0); //默认缩放
        binding.videoView.start(); //开始播放，不调用则不自动播放

        binding.back.setOnClickListener(this::onClick);

    }

    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // While the controller is locked, back does nothing, both for the back button (which
        // routes here) and for the system back key.
        if (!mController.isLocked()) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Resuming and pausing with the activity stops playback while the page is not in the
        // foreground.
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
        // Releasing the player before super frees its resources when the page is destroyed.
        binding.videoView.release();
        super.onDestroy();
    }

}
