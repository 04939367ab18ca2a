/*
 * Plays one course chapter's video through a local caching proxy and stops it at the chapter's
 * pause nodes, each of which shows an image and can play an audio clip. A one-second timer posts
 * to a main-thread Handler, which samples the playback second into currentPosition and matches it
 * against the sorted node list. previousPausePosition keeps a node from firing again until the
 * user seeks elsewhere or picks a node. The video's play-state listener switches the overlay
 * buttons, and for type 2 courses the end of playback reports completion and may offer a work
 * upload. loadData uses the adapter built in initView, so it must run after initView.
 */
package com.lordalor.artbook.student.ui.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.CourseChapter;
import com.lordalor.artbook.student.bean.CourseNode;
import com.lordalor.artbook.student.bean.StudyRecord;
import com.lordalor.artbook.student.databinding.CourseChapterPlayerActivityBinding;
import com.lordalor.artbook.student.databinding.DeleteDialogViewBinding;
import com.lordalor.artbook.student.ui.adapter.PauseNodeAdapter;
import com.lordalor.artbook.student.ui.presenter.CourseChapterPlayerPresenter;
import com.lordalor.artbook.student.ui.widget.decoration.SpacesItemDecoration;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.utils.ProxyVideoCacheManager;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.utils.WHChangeWithAnim;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePal;

/**
 * Also listens to the node-audio MediaPlayer, starting the clip once it is prepared and switching
 * to the small image once it ends.
 */
public class CourseChapterPlayerActivity extends BaseActivity<CourseChapterPlayerActivityBinding, CourseChapterPlayerPresenter> implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Extra keys shared by goIntent and getIntentData, so a key renamed in one must be renamed in
     * the other.
     */
    private static final String EXTRA_COURSE_TYPE = "extra_course_type";
    private static final String EXTRA_COURSE_ID = "extra_course_id";
    private static final String EXTRA_COURSE_CHAPTER = "extra_course_chapter";
    private static final String EXTRA_CLASSIFY_ID = "extra_classify_id";
    private static final String EXTRA_POSITION = "extra_position";

    private int type;
    private String courseId;
    private CourseChapter chapter;
    private int classifyId;
    private int position;

    /**
     * Whole seconds of video playback, updated by the Handler only while the video is playing;
     * getCurrentNode compares node pause seconds against this value.
     */
    private int currentPosition = 0;

    private PauseNodeAdapter nodeAdapter;
    /**
     * Second of the last node handled, or -1 for none. For example, a node at 30 s fires once and
     * sets this to 30, so later ticks that still read 30 do not pause the video again.
     */
    private int previousPausePosition = -1;

    /**
     * Stays null when the chapter carries no pause-node JSON; otherwise holds the same sorted list
     * the adapter shows, so list and adapter indexes match.
     */
    private List<CourseNode> nodeList;
    private StandardVideoController mController;

    private ApplicationDialog mUploadWorkDialog;

    /**
     * The chapter travels as a Serializable extra, and position is what loadData writes into the
     * local study record.
     */
    public static void goIntent(Context context, int type, String courseId, CourseChapter chapter, int classifyId, int position) {
        Intent intent = new Intent(context, CourseChapterPlayerActivity.class);

        intent.putExtra(EXTRA_COURSE_TYPE, type);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        intent.putExtra(EXTRA_COURSE_CHAPTER, chapter);
        intent.putExtra(EXTRA_CLASSIFY_ID, classifyId);
        intent.putExtra(EXTRA_POSITION, position);

        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // A missing type reads as 0, and only type 2 triggers the end-of-video upload and report.
        type = getIntent().getIntExtra(EXTRA_COURSE_TYPE, 0);
        courseId = getIntent().getStringExtra(EXTRA_COURSE_ID);
        chapter = (CourseChapter) getIntent().getSerializableExtra(EXTRA_COURSE_CHAPTER);
        classifyId = getIntent().getIntExtra(EXTRA_CLASSIFY_ID, 0);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        return true;
    }

    @Override
    protected void initView() {
        // A separate player for node audio, independent of the video view.
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        // Fires immediately and then every 1000 ms on the timer's own thread; the task only posts
        // a message, so UI work stays on the main thread.
        mTimer.schedule(mTimerTask, 0, 1000);

        binding.pauseNodeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        nodeAdapter = new PauseNodeAdapter();
        nodeAdapter.setOnItemClickListener((adapter, view, position) -> {
            hideNode();
            // Storing the node's second before seeking means the Handler then sees currentPosition
            // equal to it and does not pause again at once: a node at 45 s seeks to 45000 ms and
            // playback runs on.
            previousPausePosition = nodeAdapter.getItem(position).getPauseSecond();
            // 跳到暂停的时间点开始播放视频
            seekTo(previousPausePosition * 1000);
        });
        binding.pauseNodeRecyclerView.setAdapter(nodeAdapter);

        binding.pauseNodeRecyclerView.addItemDecoration(
                new SpacesItemDecoration.Builder(this).color(ContextCompat.getColor(this, R.color.color_dddddd))
                        .thickness(getResources().getDimensionPixelOffset(R.dimen.d_05dp))
                        .firstLineVisible(true)
                        .lastLineVisible(true)
                        .create());

        // The chapter's relative resource path is appended to the media host prefix and passed
        // through the proxy cache, so chapter must be non-null when initView runs.
        String proxyPath = ProxyVideoCacheManager.getProxy(this).getProxyUrl("http://cdn.media.example/" + chapter.getResUrl());
        binding.videoView.setUrl(proxyPath);

        mController = new StandardVideoController(this);
        // 完成界面
        mController.addControlComponent(new CompleteView(this));
        // 错误界面
        mController.addControlComponent(new ErrorView(this));
        // 加载界面
        mController.addControlComponent(new PrepareView(this));
        // 控制条
        VodControlView vodControlView = new VodControlView(this);
        // progress is in milliseconds. With previousPausePosition at 30, dragging to 30500 ms
        // gives 30 and keeps it; dragging to 60000 ms resets it to -1, so a node there can fire
        // again.
        vodControlView.setOnSeekChangedListener(progress -> {
            // 重新拖动重置暂停点状态
            if (previousPausePosition != (progress / 1000)) {
                previousPausePosition = -1;
            }
        });
        //不显示全屏播放按钮
        vodControlView.findViewById(R.id.fullscreen).setVisibility(View.GONE);
        //重新设置总时长的右边距
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vodControlView.findViewById(R.id.total_time).getLayoutParams();
        layoutParams.rightMargin = PlayerUtils.dp2px(this, 16);
        mController.addControlComponent(vodControlView);
        // 手势操作视图
        mController.addControlComponent(new GestureView(this));
        // 设置控制器
        binding.videoView.setVideoController(mController);

        binding.videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                switch (playState) {
                    case VideoView.STATE_PLAYING:
                        // 播放时暂停节点音频
                        if (mPlayer.isPlaying()) {
                            mPlayer.pause();
                        }
                        binding.studyAgain.setVisibility(View.GONE);
                        binding.nextNode.setVisibility(View.GONE);
                        binding.chooseNode.setVisibility(View.GONE);
                        binding.shareScreen.setVisibility(View.GONE);
                        binding.gifImage.setVisibility(View.INVISIBLE);
                        binding.targetView.setVisibility(View.INVISIBLE);
                        binding.animView.setVisibility(View.GONE);
                        break;
                    case VideoView.STATE_PAUSED:
                        // Uses the last sampled second, so a pause exactly on a node's second
                        // counts as a node stop, while any other pause counts as a manual pause
                        // offering the node list.
                        if (getCurrentNode() != -1) {
                            // 停在暂停节点时显示重学和下一节点按钮
                            binding.chooseNode.setVisibility(View.GONE);
                            binding.shareScreen.setVisibility(View.VISIBLE);
                            binding.studyAgain.setVisibility(View.VISIBLE);
                            if (nodeList.size() > 0) {
                                binding.nextNode.setVisibility(View.VISIBLE);
                            } else {
                                binding.nextNode.setVisibility(View.GONE);
                            }
                        } else {
                            if (nodeList != null && nodeList.size() > 0) {
                                binding.chooseNode.setVisibility(View.VISIBLE);
                            } else {
                                binding.chooseNode.setVisibility(View.GONE);
                            }
                            binding.shareScreen.setVisibility(View.VISIBLE);
                            binding.studyAgain.setVisibility(View.GONE);
                            binding.nextNode.setVisibility(View.GONE);
                        }

                        break;
                    case VideoView.STATE_PLAYBACK_COMPLETED:
                        // Study status 1 or 4 opens the upload dialog, whose confirm label depends
                        // on which of the two it is.
                        if (type == 2 && (chapter.getStudyStatus() == 1 || chapter.getStudyStatus() == 4)) {
                            buildUploadWorkDialog();
                        }
                        if (type == 2) {
                            endVideo();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Playback starts straight away; the node list may be added later by loadData.
        binding.videoView.start();

        binding.back.setOnClickListener(this::onClick);
        binding.shareScreen.setOnClickListener(this::onClick);
        binding.studyAgain.setOnClickListener(this::onClick);
        binding.nextNode.setOnClickListener(this::onClick);
        binding.chooseNode.setOnClickListener(this::onClick);
        binding.nodeView.setOnClickListener(this::onClick);
    }

    public void onClick(View view){
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.share_screen:
                ScreenDeviceActivity.goIntent(this,chapter.getChapterName(),"http://cdn.media.example/" + chapter.getResUrl());
                break;
            case R.id.study_again:

                // Study again restarts from the previous node's pause second, or from 0 at the
                // first node. With nodes at 10, 40 and 70 s and the video stopped at 40 (index 1),
                // it seeks to 10000 ms.
                previousPausePosition = 0;
                if (nodeList.size() > 0 && getCurrentNode() > 0) {
                    previousPausePosition = nodeAdapter.getItem(getCurrentNode() - 1).getPauseSecond();
                }
                seekTo(previousPausePosition * 1000);
                break;
            case R.id.next_node:

                // Resuming from a node does not stop at it again, because previousPausePosition
                // already equals that node's second.
                binding.videoView.start();
                break;
            case R.id.choose_node:

                showNode();
                break;
            case R.id.node_view:

                hideNode();
                break;
            default:
                break;
        }
    }

    @Override
    protected CourseChapterPlayerPresenter getPresenter() {
        return new CourseChapterPlayerPresenter(this);
    }

    @Override
    protected void loadData() {
        // Finds the study record for this user and course, updates the first match with the
        // chapter position, or saves a new record when none exists.
        List<StudyRecord> records = LitePal.where("userId=? and courseId=?", String.valueOf(UserUtils.getInstance().getUserId()), courseId).find(StudyRecord.class);
        if (records != null && records.size() > 0) {
            StudyRecord record = records.get(0);
            record.setPosition(position);
            record.update(record.getId());
        } else {
            StudyRecord record = new StudyRecord();
            record.setUserId(UserUtils.getInstance().getUserId());
            record.setCourseId(courseId);
            record.setPosition(position);
            record.save();
        }
        if (chapter != null && !TextUtils.isEmpty(chapter.getPauseNode())) {
            // The pause-node JSON is parsed into a list and sorted by CourseNode's own ordering
            // before it goes to the adapter, which is why list indexes match adapter positions.
            nodeList = new Gson().fromJson(chapter.getPauseNode(), new TypeToken<List<CourseNode>>() {
            }.getType());
            Collections.sort(nodeList);
            nodeAdapter.addData(nodeList);
        } else {
            // With no nodes there is nothing to step to, so the next-node button stays hidden.
            binding.nextNode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // While the player controls are locked, back does nothing.
        if (!mController.isLocked()) { //没有锁住的时候才可以退出
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Leaving the screen pauses the video; the timer keeps running, but the Handler ignores
        // ticks while nothing is playing.
        binding.videoView.pause();
        super.onPause();
    }

    /**
     * Scans the whole list and returns the index of the last node whose pause second equals
     * currentPosition, or -1 when there is no list or no match; duplicate seconds resolve to the
     * later index.
     */
    private int getCurrentNode() {
        int position = -1;
        if (nodeList == null) {
            return position;
        }
        for (int j = 0; j < nodeList.size(); j++) {
            CourseNode node = nodeList.get(j);
            if (currentPosition == node.getPauseSecond()) {
                position = j;
            }
        }
        return position;
    }

    /**
     * Pauses the video and shows the node's image. Its URL is kept in the view's content
     * description so showSmallAnim can load the same image again.
     */
    private void showNodeAnim(int position) {
        binding.videoView.pause();
        binding.animView.setVisibility(View.VISIBLE);
        binding.gifImage.setVisibility(View.VISIBLE);
        binding.targetView.setVisibility(View.INVISIBLE);
        binding.gifImage.setContentDescription("http://cdn.media.example/" + nodeList.get(position).getPauseImg());
        Glide.with(this).load(binding.gifImage.getContentDescription()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.gifImage);
        // 重置上一次的音频数据源
        mPlayer.reset();
        if (!TextUtils.isEmpty(nodeList.get(position).getPauseAudio())) {
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mPlayer.setDataSource("http://cdn.media.example/" + nodeList.get(position).getPauseAudio());
                // Preparation is asynchronous: onPrepared starts the clip and onCompletion follows
                // when it ends.
                mPlayer.prepareAsync();
            } catch (IOException e) {
                // A failed data source is only logged, leaving the large image on screen.
                e.printStackTrace();
            }
        }
    }

    private MediaPlayer mPlayer;
    private Timer mTimer = new Timer();
    /**
     * Runs on the timer thread and only hands work to the Handler.
     */
    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            handleProgress.sendEmptyMessage(0);
        }
    };
    // 每秒检查播放进度是否到达暂停节点
    private Handler handleProgress = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (binding.videoView != null && binding.videoView.isPlaying()) {
                if (binding.videoView != null) {
                    if (nodeList != null && nodeList.size() > 0) {
                        // Milliseconds are truncated to whole seconds, so 30999 ms reads as 30.
                        currentPosition = (int) (binding.videoView.getCurrentPosition() / 1000);
                        int position = getCurrentNode();
                        if (position != -1) {
                            // Fires only when the second differs from the last handled node, so a
                            // node triggers once per arrival.
                            if (currentPosition != previousPausePosition) {
                                previousPausePosition = currentPosition;
                                showNodeAnim(position);
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the players are released, so no further progress messages
        // are posted.
        mTimer.cancel();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        binding.videoView.release();
        // Clears the cached data for this chapter's URL and then the proxy's whole cache.
        ProxyVideoCacheManager.clearDefaultCache(this, "http://cdn.media.example/" + chapter.getResUrl());
        ProxyVideoCacheManager.clearAllCache(this);
        super.onDestroy();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // When the node audio ends, the large image is replaced by the small target view showing
        // the same image.
        showSmallAnim();
    }

    private void showSmallAnim() {
        binding.gifImage.setVisibility(View.INVISIBLE);
        binding.targetView.setVisibility(View.VISIBLE);
        Glide.with(this).load(binding.gifImage.getContentDescription()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.targetView);
    }

    /**
     * Position is in milliseconds and playback resumes right after the seek.
     */
    private void seekTo(long mse) {
        binding.videoView.seekTo(mse);
        binding.videoView.start();
    }

    private void showNode() {
        binding.nodeView.setVisibility(View.VISIBLE);
        // Widens the node list to 300 dp over 200 ms behind the now-visible overlay.
        WHChangeWithAnim.doAnim(binding.pauseNodeRecyclerView, "width", (int) getResources().getDimension(R.dimen.d_300dp), 200);
    }

    private void hideNode() {
        // The overlay is hidden only when the shrink animation ends, so it does not vanish while
        // the list is still closing.
        WHChangeWithAnim.doAnim(binding.pauseNodeRecyclerView, "width", 0, 200, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.nodeView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void buildUploadWorkDialog() {

        // This local binding, for the dialog layout, shadows the activity's binding field inside
        // this method.
        DeleteDialogViewBinding binding = DeleteDialogViewBinding.inflate(getLayoutInflater());
        binding.title.setText(R.string.study_yet_tip);
        binding.cancelText.setText(R.string.study_continue);

        if(chapter.getStudyStatus() == 1) {
            binding.confirmText.setText(R.string.upload_work);
        }else if(chapter.getStudyStatus() == 4){
            binding.confirmText.setText(R.string.upload_work_again);
        }

        binding.cancel.setOnClickListener(v -> mUploadWorkDialog.dismiss());
        // Confirming opens the work upload screen for this chapter and closes the player.
        binding.confirm.setOnClickListener(v -> {
            mUploadWorkDialog.dismiss();
            WorkUploadActivity.goIntent(this, courseId, chapter.getLessonChapterId(), classifyId);
            finish();
        });
        // Kept in a field because both button handlers dismiss it; they only run after the dialog
        // has been assigned.
        mUploadWorkDialog = new ApplicationDialog.Builder(this).setContentView(binding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * Sends the chapter id, the course id as lessonId and the chapter order number, all as
     * strings, to the presenter.
     */
    private void endVideo() {
        Map<String, String> map = new HashMap<>();
        map.put("lessonChapterId", String.valueOf(chapter.getLessonChapterId()));
        map.put("lessonId", String.valueOf(courseId));
        map.put("chapterOrderNum", String.valueOf(chapter.getChapterOrderNum()));

        mPresenter.endVideo(map);
    }
}
