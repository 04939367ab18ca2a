/*
 * Plays a course video that stops at timed pause points; at each one it shows an image and may
 * play an audio clip, then lets the student repeat, move on, pick a point or send the video to a
 * screen. A one-second Timer posts to handleProgress, which reads the playback second into
 * currentPosition. When that second matches a point that loadData parsed from the chapter's JSON,
 * the handler calls showNodeAnim. The tick, the seek listener, the point list and the buttons all
 * share previousPausePosition, so a point pauses only once each time playback reaches it. The
 * video state listener switches the overlay buttons and, when a chapter finishes, may offer to
 * upload work.
 */
package com.lordalor.artbook.student.view.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.lordalor.artbook.student.bean.CourseChapter;
import com.lordalor.artbook.student.bean.CourseNode;
import com.lordalor.artbook.student.utils.WHChangeWithAnim;
import com.lordalor.artbook.student.view.adapter.PauseNodeAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.view.widget.recyclerview.RecyclerViewDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CourseChapterPlayerActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener{

    /**
     * Extras for the title-and-URL launch. When EXTRA_COURSE_URL is set, it is used instead of the
     * chapter for both playback and screen sharing.
     */
    private static final String EXTRA_COURSE_URL = "extra_course_url";
    private static final String EXTRA_COURSE_TITLE = "extra_course_title";

    /**
     * Extras for the chapter launch. Only the chapter carries the pause-point JSON and the study
     * status, so a URL launch has no pause points and no upload prompt.
     */
    private static final String EXTRA_COURSE_ID = "extra_course_id";
    private static final String EXTRA_COURSE_CHAPTER = "extra_course_chapter";
    private static final String EXTRA_CLASSIFY_ID = "extra_classify_id";

    @BindView(R.id.video_view)
    VideoView mVideoView;

    @BindView(R.id.study_again)
    ImageView mStudyAgainIv;

    @BindView(R.id.next_node)
    ImageView mNextNodeIv;

    @BindView(R.id.choose_node)
    ImageView mChooseNodeIv;

    @BindView(R.id.share_screen)
    ImageView mShareScreenIv;

    @BindView(R.id.gif_image)
    ImageView mGifImageIv;

    @BindView(R.id.target_view)
    ImageView mTargetIv;

    @BindView(R.id.pause_node_recycler_view)
    RecyclerView mPauseNodeRv;

    @BindView(R.id.node_view)
    View mNodeView;

    @BindView(R.id.anim_view)
    View mAnimView;

    private String url;
    private String title;
    private CourseChapter chapter;
    private String courseId;
    private int classifyId;

    private PauseNodeAdapter nodeAdapter;
    /**
     * Holds the sorted pause points from loadData. The same list is given to nodeAdapter, so an
     * index into one matches the other.
     */
    private List<CourseNode> nodeList = new ArrayList<>();
    /**
     * Holds the playback second last read by the tick, for example 12 for 12345 ms. It only
     * changes while the video plays, so after a pause it still holds the second the pause happened
     * at.
     */
    private int currentPosition = 0;

    /**
     * A separate player for a point's audio clip. It is created in initView and released in
     * onDestroy.
     */
    private MediaPlayer mPlayer;
    /**
     * The second of the point already handled, or -1 for none. The tick only pauses when the
     * current second is different, so resuming inside the same second does not stop playback
     * again.
     */
    private int previousPausePosition = -1;

    private StandardVideoController mController;

    /**
     * Runs on the timer's own thread, so it only sends a message and touches no views.
     */
    private Timer mTimer = new Timer();
    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            handleProgress.sendEmptyMessage(0);
        }
    };

    /**
     * Built without a Looper argument, so messages are handled on the thread that builds the
     * activity, not on the timer thread.
     */
    private Handler handleProgress = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mVideoView != null && mVideoView.isPlaying()) {
                if (mVideoView != null && nodeList != null && nodeList.size() > 0) {
                    // Example: 12345 ms becomes second 12. With a point at 12 and
                    // previousPausePosition 7, the point fires and 12 is recorded. showNodeAnim
                    // then pauses the video, so later ticks skip until playback resumes. Resuming
                    // at 12.4 s finds 12 already recorded and keeps playing.
                    currentPosition = (int) (mVideoView.getCurrentPosition() / 1000);
                    int positionNode = getCurrentNode();
                    if (positionNode != -1 && currentPosition != previousPausePosition) {
                        previousPausePosition = currentPosition;
                        showNodeAnim(positionNode);
                    }
                }
            }
        }
    };
    private ApplicationDialog mUploadWorkDialog;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_chapter_player);
    }

    @Override
    protected boolean getIntentData() {
        url = getIntent().getStringExtra(EXTRA_COURSE_URL);
        title = getIntent().getStringExtra(EXTRA_COURSE_TITLE);
        courseId = getIntent().getStringExtra(EXTRA_COURSE_ID);
        chapter = (CourseChapter) getIntent().getSerializableExtra(EXTRA_COURSE_CHAPTER);
        classifyId = getIntent().getIntExtra(EXTRA_CLASSIFY_ID, 0);
        return true;
    }

    @Override
    protected void initView() {
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        // Starts ticking at once with a one-second period. Ticks do nothing until nodeList has
        // entries.
        mTimer.schedule(mTimerTask, 0, 1000);

        mPauseNodeRv.setLayoutManager(new LinearLayoutManager(this));
        nodeAdapter = new PauseNodeAdapter();
        nodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                hideNode();
                // Records the chosen point's second before jumping to it, so the tick does not
                // pause right on arrival. seekTo also resumes playback.
                previousPausePosition = nodeAdapter.getItem(position).getPauseSecond();
                seekTo(previousPausePosition * 1000);
            }
        });
        mPauseNodeRv.setAdapter(nodeAdapter);
        mPauseNodeRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .lastLineVisible(true)
                .create());

        // The video source is the URL extra if present, otherwise the chapter's resource path,
        // each added to the same fixed base.
        if (!TextUtils.isEmpty(url)) {
            mVideoView.setUrl("http://cdn.media-host.example/" + url);
        } else {
            mVideoView.setUrl("http://cdn.media-host.example/" + chapter.getResUrl());
        }

        mController = new StandardVideoController(this);
        mController.addControlComponent(new CompleteView(this));
        mController.addControlComponent(new ErrorView(this));
        mController.addControlComponent(new PrepareView(this));
        VodControlView view = new VodControlView(this);
        // The value is divided by 1000 to compare it with seconds. Seeking away from the recorded
        // second resets it to -1 so that point can pause again. For example, with 12 recorded, a
        // seek to 5000 gives 5 and clears it.
        view.setOnSeekChangedListener(new VodControlView.OnSeekChangedListener() {
            @Override
            public void onChange(long position) {
                if (previousPausePosition != position / 1000) {
                    previousPausePosition = -1;
                }
            }
        });
        // Hides the fullscreen button and gives the total-time label a 16dp right margin.
        view.findViewById(R.id.fullscreen).setVisibility(View.GONE);
        LinearLayout.LayoutParams mTotalTimeLp = (LinearLayout.LayoutParams) view.findViewById(R.id.total_time).getLayoutParams();
        mTotalTimeLp.rightMargin = PlayerUtils.dp2px(this, 16);
        mController.addControlComponent(view);
        mController.addControlComponent(new GestureView(this));
        mVideoView.setVideoController(mController);

        mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                switch (playState) {
                    // When playback starts, any point audio still running is paused, and the point
                    // images and all action buttons are hidden.
                    case VideoView.STATE_PLAYING:
                        if (mPlayer.isPlaying()) {
                            mPlayer.pause();
                        }
                        mStudyAgainIv.setVisibility(View.GONE);
                        mNextNodeIv.setVisibility(View.GONE);
                        mChooseNodeIv.setVisibility(View.GONE);
                        mShareScreenIv.setVisibility(View.GONE);
                        mGifImageIv.setVisibility(View.INVISIBLE);
                        mTargetIv.setVisibility(View.INVISIBLE);
                        mAnimView.setVisibility(View.GONE);
                        break;
                    case VideoView.STATE_PLAYBACK_COMPLETED:
                        // The upload prompt needs a chapter launch (empty url) and a study status
                        // of 1 or 4.
                        if (TextUtils.isEmpty(url)) {
                            if ((chapter.getStudyStatus() == 1 || chapter.getStudyStatus() == 4)) {
                                // 上传作品
                                buildUploadWorkDialog();
                            }
                        }
                        break;
                    default:
                        break;
                }

                // This second switch runs on every state change as well. Only a pause changes
                // which buttons are shown.
                switch (playState) {
                    case VideoView.STATE_PAUSED:
                        // A pause at a point, including the pause made by showNodeAnim, offers
                        // share, study again and next. A pause anywhere else offers share, plus
                        // the point list when points exist.
                        if (getCurrentNode() != -1) {
                            // 已播放到暂停点
                            mChooseNodeIv.setVisibility(View.GONE);
                            mShareScreenIv.setVisibility(View.VISIBLE);
                            mStudyAgainIv.setVisibility(View.VISIBLE);
                            if (nodeList.size() > 0) {
                                mNextNodeIv.setVisibility(View.VISIBLE);
                            } else {
                                mNextNodeIv.setVisibility(View.GONE);
                            }

                        } else {
                            // 不在暂停点处暂停
                            if (nodeList.size() > 0) {
                                mChooseNodeIv.setVisibility(View.VISIBLE);
                            } else {
                                mChooseNodeIv.setVisibility(View.GONE);
                            }
                            mShareScreenIv.setVisibility(View.VISIBLE);
                            mStudyAgainIv.setVisibility(View.GONE);
                            mNextNodeIv.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Playback starts once setup is done. The overlays then follow the state callbacks.
        mVideoView.start();

    }

    @Override
    protected void loadData() {
        // With no chapter or no pause JSON there are no points, so the next button is hidden and
        // nodeAdapter stays empty. This method uses nodeAdapter, so it needs initView to have run
        // first.
        if (chapter == null || TextUtils.isEmpty(chapter.getPauseNode())) {
            mNextNodeIv.setVisibility(View.GONE);
            return;
        }
        nodeList = new Gson().fromJson(chapter.getPauseNode(), new TypeToken<List<CourseNode>>() {}.getType());
        // Sorting uses CourseNode's natural ordering. Study again treats index minus one as the
        // earlier point, so this order matters.
        Collections.sort(nodeList);
        nodeAdapter.addData(nodeList);
    }

    @OnClick({R.id.study_again, R.id.next_node, R.id.node_view, R.id.choose_node, R.id.back, R.id.share_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.study_again:
                // Restarts from the previous point, or from 0 when at the first point or not at
                // any point. Example: with points at 10, 30 and 50 s and a pause at 30 (index 1),
                // it records 10 and seeks to 10000 ms, so the point at 10 does not pause again at
                // once.
                previousPausePosition = 0;
                if (nodeList.size() > 0) {
                    int currentNode = getCurrentNode();
                    if (currentNode > 0) {
                        previousPausePosition = nodeAdapter.getItem(currentNode - 1).getPauseSecond();
                    }
                }
                seekTo(previousPausePosition * 1000);
                break;
            case R.id.next_node:
                // Resuming is enough to move on, because previousPausePosition still holds the
                // current second and the tick will not stop here again.
                mVideoView.start();
                break;
            case R.id.choose_node:
                showNode();
                break;
            case R.id.node_view:
                hideNode();
                break;
            case R.id.share_screen:
                // The screen target gets the same source the video plays, with the launch title or
                // the chapter name.
                if (!TextUtils.isEmpty(url)) {
                    ScreenDeviceActivity.goIntent(this, title, "http://cdn.media-host.example/" + url);
                } else {
                    ScreenDeviceActivity.goIntent(this, chapter.getChapterName(), "http://cdn.media-host.example/" + chapter.getResUrl());
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the controller is locked, back does nothing.
        if (!mController.isLocked()) {
            this.finish();
        }
    }

    @Override
    protected void onPause() {
        // Once the video is paused the tick skips, because it only samples while playing.
        mVideoView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first, so no tick posts to handleProgress while players are being
        // released.
        mTimer.cancel();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        mVideoView.release();
        super.onDestroy();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts the clip that showNodeAnim prepared asynchronously.
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // When the clip ends, the large point image is swapped for the same image in the smaller
        // target view.
        showSmallAnim();
    }

    /**
     * Returns the last index whose pauseSecond equals currentPosition exactly, or -1 when the list
     * is empty or nothing matches.
     */
    private int getCurrentNode() {
        int positionNode = -1;
        for (int i = 0; i < nodeList.size(); i++) {
            if (currentPosition == nodeList.get(i).getPauseSecond()) {
                positionNode = i;
            }
        }
        return positionNode;
    }

    /**
     * Pauses the video, shows the point's image on the overlay and, if the point has audio,
     * prepares it for onPrepared to start.
     */
    private void showNodeAnim(int position) {
        mVideoView.pause();
        mAnimView.setVisibility(View.VISIBLE);
        mGifImageIv.setVisibility(View.VISIBLE);
        mTargetIv.setVisibility(View.INVISIBLE);

        // The full image address is kept in the content description so that showSmallAnim can load
        // the same image later.
        mGifImageIv.setContentDescription("http://cdn.media-host.example/" + nodeList.get(position).getPauseImg());
        Glide.with(this)
                .load(mGifImageIv.getContentDescription())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(mGifImageIv);

        // reset stops any earlier clip and returns the player to the idle state, which
        // setDataSource requires. With no audio the player stays idle, no completion fires, and
        // the small image never appears.
        mPlayer.reset();

        if (!TextUtils.isEmpty(nodeList.get(position).getPauseAudio())) {
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mPlayer.setDataSource("http://cdn.media-host.example/" + nodeList.get(position).getPauseAudio());
                mPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void showSmallAnim() {
        mGifImageIv.setVisibility(View.INVISIBLE);
        mTargetIv.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(mGifImageIv.getContentDescription())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(mTargetIv);
    }

    /**
     * Seeks and then starts, so a jump also resumes playback from a pause.
     */
    private void seekTo(long position) {
        mVideoView.seekTo(position);
        mVideoView.start();
    }

    /**
     * Shows node_view and widens the list to the d_300dp dimension over 200.
     */
    private void showNode() {
        mNodeView.setVisibility(View.VISIBLE);
        WHChangeWithAnim.doAnim(mPauseNodeRv, "width", (int) getResources().getDimension(R.dimen.d_300dp), 200);
    }

    private void hideNode() {
        // node_view is hidden only when the shrink ends, so the list narrows before its backdrop
        // goes away.
        WHChangeWithAnim.doAnim(mPauseNodeRv, "width", 0, 200, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mNodeView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void buildUploadWorkDialog() {
        // Reuses the dialog_view_delete_address layout and fills in its own title and button
        // texts.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_delete_address, null);
        TextView mTitle = view.findViewById(R.id.title);
        TextView mCancel = view.findViewById(R.id.cancel);
        TextView mConfirm = view.findViewById(R.id.confirm);

        mTitle.setText(R.string.study_yet_tip);
        mCancel.setText(R.string.study_continue);
        // Status 1 shows the upload text and status 4 shows the upload-again text; only these two
        // statuses call this method.
        if (chapter.getStudyStatus() == 1) {
            mConfirm.setText(R.string.upload_work);
        } else if (chapter.getStudyStatus() == 4) {
            mConfirm.setText(R.string.upload_work_again);
        }

        // Both listeners read mUploadWorkDialog when clicked, and by then show has already
        // assigned it.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUploadWorkDialog.dismiss();
            }
        });
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens work upload for this course, chapter and classifyId, then closes the
                // player.
                mUploadWorkDialog.dismiss();
                WorkUploadActivity.goIntent(CourseChapterPlayerActivity.this,
                        courseId, chapter.getLessonChapterId(), classifyId);
                finish();
            }
        });

        mUploadWorkDialog = new ApplicationDialog.Builder(this)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * A URL launch: it plays the given path with no chapter, no pause points and no upload prompt.
     */
    public static void goIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, CourseChapterPlayerActivity.class);
        intent.putExtra(EXTRA_COURSE_TITLE, title);
        intent.putExtra(EXTRA_COURSE_URL, url);
        context.startActivity(intent);
    }

    /**
     * A chapter launch: the chapter travels as a Serializable extra and is read back in
     * getIntentData.
     */
    public static void goIntent(Context context, String courseId, CourseChapter chapter, int classifyId) {
        Intent intent = new Intent(context, CourseChapterPlayerActivity.class);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        intent.putExtra(EXTRA_COURSE_CHAPTER, chapter);
        intent.putExtra(EXTRA_CLASSIFY_ID, classifyId);
        context.startActivity(intent);
    }

}
