/*
 * Shows one student artwork together with the first teacher review attached to it, which arrives
 * as a serialized OpusDetail in the launching intent. getIntentData checks the extra and picks the
 * review, initView builds the three list adapters, and loadData creates the presenter and the
 * MediaPlayer, starts a one-second progress timer and calls fillPage to bind every view. The
 * review has four tabs (text, image, voice, video), and onClick swaps which review view is visible
 * and animates the tab widths. Likes go through the presenter, whose success callback flips the
 * local like state. Sharing opens a dialog that hands the work's link and first image to
 * ShareUtils.
 */
package com.lordalor.artbook.student.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.OpusComment;
import com.lordalor.artbook.student.bean.OpusDetail;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.presenter.IStudentOpusDetailPresenter;
import com.lordalor.artbook.student.presenter.impl.StudentOpusDetailPresenterImpl;
import com.lordalor.artbook.student.utils.FileUtils;
import com.lordalor.artbook.student.utils.ShareUtils;
import com.lordalor.artbook.student.utils.WHChangeWithAnim;
import com.lordalor.artbook.student.view.adapter.OpusCommentVideoAdapter;
import com.lordalor.artbook.student.view.adapter.OpusImageAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.IStudentOpusDetailView;
import com.lordalor.artbook.student.view.widget.dialog.ApplicationDialog;
import com.lordalor.lib_screen.utils.VMDate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 作品详情页
 */
public class StudentOpusDetailActivity extends BaseActivity implements IStudentOpusDetailView, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Intent extra key shared by goIntent, which writes the OpusDetail, and getIntentData, which
     * reads it back.
     */
    private static final String EXTRA_OPUS_DETAIL = "extra_opus_detail";

    private OpusDetail opusDetail;
    /**
     * Only the first entry of opusDetail's review list; every teacher, score and review-media
     * field on the page comes from it.
     */
    private OpusComment comment;

    /**
     * Student header views, filled by fillPage from opusDetail.
     */
    @BindView(R.id.student_avatar)
    ImageView mStudentAvatarIv;
    @BindView(R.id.student_name)
    TextView mStudentNameTv;
    @BindView(R.id.grade_name)
    TextView mGradeNameTv;
    @BindView(R.id.like_count)
    TextView mLikeCountTv;
    @BindView(R.id.like_icon)
    ImageView mLikeIconIv;
    @BindView(R.id.opus_detail)
    TextView mOpusDetailTv;
    @BindView(R.id.opus_image_recycler_view)
    RecyclerView mOpusImageRv;

    /**
     * Teacher review views, filled by fillPage from comment.
     */
    @BindView(R.id.teacher_avatar)
    ImageView mTeacherAvatarIv;
    @BindView(R.id.teacher_name)
    TextView mTeacherNameTv;
    @BindView(R.id.teach_time)
    TextView mTeachTimeTv;
    @BindView(R.id.education)
    TextView mEducationTv;
    @BindView(R.id.opus_score)
    TextView mOpusScoreTv;
    @BindView(R.id.comment_time)
    TextView mCommentTimeTv;
    @BindView(R.id.comment_content_text)
    TextView mCommentContentTextTv;
    @BindView(R.id.comment_image_recycler_view)
    RecyclerView mCommentImageRv;
    @BindView(R.id.comment_video_recycler_view)
    RecyclerView mCommentVideoRv;
    /**
     * play_pause and play_playing are the two play-state icons; setPlayStatusUI shows exactly one
     * of them.
     */
    @BindView(R.id.play_pause)
    View mPlayPauseV;
    @BindView(R.id.play_playing)
    View mPlayPlayingV;
    @BindView(R.id.voice_time_length)
    TextView mVoiceTimeLengthTv;
    @BindView(R.id.comment_voice_view)
    View mCommentVoiceV;
    /**
     * Tab buttons for the four review kinds; the selected one is widened by enlargeAnim and the
     * rest are passed to narrowAnim.
     */
    @BindView(R.id.type_text)
    TextView mTypeTextTv;
    @BindView(R.id.type_image)
    TextView mTypeImageTv;
    @BindView(R.id.type_voice)
    TextView mTypeVoiceTv;
    @BindView(R.id.type_video)
    TextView mTypeVideoTv;

    /**
     * The adapters hold these same list objects, so fillPage clears and refills them in place and
     * then notifies the adapter instead of replacing them. Click handlers read from the same lists
     * by position.
     */
    private List<String> mOpusImageList;
    private OpusImageAdapter mOpusImageAdapter;
    private List<String> mCommentImageList;
    private OpusImageAdapter mCommentImageAdapter;
    private List<String> mCommentVideoList;
    private OpusCommentVideoAdapter mCommentVideoAdapter;

    private IStudentOpusDetailPresenter mPresenter;

    private MediaPlayer mPlayer;
    /**
     * True only after onPrepared for the current data source; fillPage resets it before preparing
     * again, and the voice click starts playback only when it is set.
     */
    private boolean mPrepared;
    /**
     * Scheduled in loadData to fire every 1000 ms and cancelled in onDestroy; a cancelled Timer
     * cannot be scheduled again.
     */
    private Timer mTimer = new Timer();
    TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer's background thread, so it only posts a message and the view
            // update happens in handleProgress. Nothing is posted while paused or before start, so
            // the label keeps its last value.
            if (mPlayer != null && mPlayer.isPlaying()) {
                handleProgress.sendEmptyMessage(0);
            }
        }
    };
    /**
     * Created while the activity is constructed, so it is bound to the main thread's Looper and
     * may touch views.
     */
    Handler handleProgress = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer != null) {
                // The position is in milliseconds, so dividing by 1000 gives whole seconds, e.g.
                // 65400 ms becomes 65 before formatting.
                mVoiceTimeLengthTv.setText(VMDate.toTimeString(mPlayer.getCurrentPosition() / 1000));
            }
        }
    };
    private ApplicationDialog mShareDialog;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_student_opus_detail);
    }

    @Override
    protected boolean getIntentData() {
        // Reads the object goIntent stored as a Serializable extra; a missing extra gives null.
        opusDetail = (OpusDetail) getIntent().getSerializableExtra(EXTRA_OPUS_DETAIL);
        if (opusDetail == null) {
            showToast(R.string.params_error);
            finish();
            // Returns false after calling finish, leaving opusDetail and comment null.
            return false;
        }
        // Requires the review list to hold at least one entry; only index 0 is shown.
        comment = opusDetail.getWorkReview().get(0);
        return true;
    }

    @Override
    protected void initView() {
        // Two-column staggered grid, so images of different heights pack without gaps.
        mOpusImageRv.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        mOpusImageList = new ArrayList<>();
        mOpusImageAdapter = new OpusImageAdapter(mOpusImageList);
        mOpusImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The preview gets the whole list and the tapped index so it can open at that
                // image.
                ImagePreviewActivity.goIntent(StudentOpusDetailActivity.this,mOpusImageList,position);
            }
        });
        mOpusImageRv.setAdapter(mOpusImageAdapter);
        mCommentImageRv.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        mCommentImageList = new ArrayList<>();
        mCommentImageAdapter = new OpusImageAdapter(mCommentImageList);
        mCommentImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ImagePreviewActivity.goIntent(StudentOpusDetailActivity.this,mCommentImageList,position);
            }
        });
        mCommentImageRv.setAdapter(mCommentImageAdapter);

        // Videos use a regular two-column grid with aligned rows, unlike the staggered image
        // grids.
        mCommentVideoRv.setLayoutManager(new GridLayoutManager(this, 2));
        mCommentVideoList = new ArrayList<>();
        mCommentVideoAdapter = new OpusCommentVideoAdapter(mCommentVideoList);
        mCommentVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each entry is one raw comma-separated segment of reviewVideo as stored by
                // fillPage, without the CDN prefix.
                CommentVideoPlayerActivity.goIntent(StudentOpusDetailActivity.this, mCommentVideoList.get(position));
            }
        });
        mCommentVideoRv.setAdapter(mCommentVideoAdapter);
    }

    @Override
    protected void loadData() {
        // The player must exist with its listeners attached before fillPage resets it and calls
        // prepareAsync; otherwise onPrepared would not reach this activity for the voice review.
        mPresenter = new StudentOpusDetailPresenterImpl(this);
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        // The first tick runs at once, then every second until onDestroy.
        mTimer.schedule(mTimerTask, 0, 1000);
        fillPage();
    }


    @Override
    protected void onPause() {
        // Pausing rather than stopping keeps the prepared state, so the voice tab can resume from
        // the same position.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            setPlayStatusUI(false);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the player is released, and mPlayer is then null, so a
        // message already queued is skipped by the handler's null check.
        mTimer.cancel();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.comment_voice_content, R.id.like_count, R.id.like_icon, R.id.teacher_avatar, R.id.share,
            R.id.type_image, R.id.type_text, R.id.type_video, R.id.type_voice})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comment_voice_content:
                // Toggles playback; while the audio is still preparing, after a failed load or
                // when the review has no sound, mPrepared is false and a tap that should start
                // playback does nothing.
                if (!mPlayer.isPlaying()) {
                    if (mPrepared) {
                        mPlayer.start();
                        setPlayStatusUI(true);
                    }
                } else {
                    mPlayer.pause();
                    setPlayStatusUI(false);
                }
                break;
            case R.id.like_count:
            case R.id.like_icon:
                supportOpus();
                break;
            case R.id.share:
                buildShareDialog();
                break;
            case R.id.teacher_avatar:
                // The teacher id comes from the shown review and is passed as a string.
                TeacherMainActivity.goIntent(this, String.valueOf(comment.getTeacherId()));
                break;
            // The text, image and video tabs pause any playing voice and reset the icon before
            // switching, since the voice controls become hidden; the voice tab leaves playback as
            // it is.
            case R.id.type_text:
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    setPlayStatusUI(false);
                }
                mCommentContentTextTv.setVisibility(View.VISIBLE);
                mCommentVideoRv.setVisibility(View.GONE);
                mCommentImageRv.setVisibility(View.GONE);
                mCommentVoiceV.setVisibility(View.GONE);
                enlargeAnim(mTypeTextTv);
                narrowAnim(mTypeVideoTv);
                narrowAnim(mTypeImageTv);
                narrowAnim(mTypeVoiceTv);
                break;
            case R.id.type_image:
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    setPlayStatusUI(false);
                }
                mCommentContentTextTv.setVisibility(View.GONE);
                mCommentVideoRv.setVisibility(View.GONE);
                mCommentImageRv.setVisibility(View.VISIBLE);
                mCommentVoiceV.setVisibility(View.GONE);
                narrowAnim(mTypeTextTv);
                narrowAnim(mTypeVideoTv);
                enlargeAnim(mTypeImageTv);
                narrowAnim(mTypeVoiceTv);
                break;
            case R.id.type_voice:
                mCommentContentTextTv.setVisibility(View.GONE);
                mCommentVideoRv.setVisibility(View.GONE);
                mCommentImageRv.setVisibility(View.GONE);
                // With no sound the voice view is INVISIBLE rather than GONE, so it keeps its
                // layout space while showing nothing.
                if (!TextUtils.isEmpty(comment.getReviewSound())) {
                    mCommentVoiceV.setVisibility(View.VISIBLE);
                } else {
                    mCommentVoiceV.setVisibility(View.INVISIBLE);
                }
                narrowAnim(mTypeTextTv);
                narrowAnim(mTypeVideoTv);
                narrowAnim(mTypeImageTv);
                enlargeAnim(mTypeVoiceTv);
                break;
            case R.id.type_video:
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    setPlayStatusUI(false);
                }
                mCommentContentTextTv.setVisibility(View.GONE);
                // Without any review video the list stays hidden, so the video tab shows an empty
                // area.
                if (!TextUtils.isEmpty(comment.getReviewVideo())) {
                    mCommentVideoRv.setVisibility(View.VISIBLE);
                } else {
                    mCommentVideoRv.setVisibility(View.GONE);
                }
                mCommentImageRv.setVisibility(View.GONE);
                mCommentVoiceV.setVisibility(View.GONE);
                narrowAnim(mTypeTextTv);
                enlargeAnim(mTypeVideoTv);
                narrowAnim(mTypeImageTv);
                narrowAnim(mTypeVoiceTv);
                break;
        }
    }


    @Override
    public void onPrepared(final MediaPlayer mp) {
        // Converts the duration to whole seconds, e.g. 125000 ms becomes 125 before VMDate formats
        // it; this replaces the 00:00:00 placeholder set in fillPage.
        mVoiceTimeLengthTv.setText(VMDate.toTimeString(mp.getDuration() / 1000));
        mPrepared = true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only the icon is reset; the progress label keeps the last position the timer wrote.
        setPlayStatusUI(false);
    }

    @Override
    public void onSupportSuccess() {
        // The icon's content description doubles as the like flag, "1" for liked and "0" for not,
        // first set by fillPage from getIsLike. The count is parsed back from the shown text: with
        // flag "1" and count 5, the icon turns normal, the flag becomes "0" and the count shows 4;
        // otherwise the count rises by one.
        if (TextUtils.equals("1", mLikeIconIv.getContentDescription())) {
            mLikeIconIv.setImageResource(R.mipmap.ic_opus_detail_support_normal);
            mLikeIconIv.setContentDescription("0");
            mLikeCountTv.setText(String.valueOf(Integer.parseInt(mLikeCountTv.getText().toString()) - 1));
        } else {
            mLikeIconIv.setImageResource(R.mipmap.ic_opus_detail_support_checked);
            mLikeIconIv.setContentDescription("1");
            mLikeCountTv.setText(String.valueOf(Integer.parseInt(mLikeCountTv.getText().toString()) + 1));
        }
        // Tells other subscribers that opus data changed so they can reload.
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_OPUS);
    }

    /**
     * The request carries only the work id and no like or unlike flag; the local toggle happens in
     * onSupportSuccess.
     */
    private void supportOpus() {
        Map<String, String> params = new HashMap<>();
        params.put("workId", String.valueOf(opusDetail.getId()));
        mPresenter.supportOpus(params);
    }

    private void fillPage() {
        // The avatar is a path relative to the CDN host, so the prefix is prepended; the launcher
        // icon shows while loading.
        Glide.with(this).load("http://cdn.opus.example/" + opusDetail.getAvatar()).placeholder(R.mipmap.ic_launcher).into(mStudentAvatarIv);
        mStudentNameTv.setText(opusDetail.getDisplayName());
        // The grade is optional; when it is null the label keeps its layout default.
        if (opusDetail.getGradeType() != null) {
            mGradeNameTv.setText(opusDetail.getGradeType().getItemText());
        }
        mLikeCountTv.setText(String.valueOf(opusDetail.getLikeCount()));
        // Only the value 1 counts as liked; any other value shows the normal icon.
        if (opusDetail.getIsLike() == 1) {
            mLikeIconIv.setImageResource(R.mipmap.ic_opus_detail_support_checked);
        } else {
            mLikeIconIv.setImageResource(R.mipmap.ic_opus_detail_support_normal);
        }
        mLikeIconIv.setContentDescription(String.valueOf(opusDetail.getIsLike()));
        mOpusDetailTv.setText(opusDetail.getWorkInfo());
        mOpusImageList.clear();
        // workImage is a comma-separated list of paths, e.g. "a.jpg,b.jpg" gives two entries; an
        // empty or null string leaves the grid empty.
        if (!TextUtils.isEmpty(opusDetail.getWorkImage())) {
            String opusImage = opusDetail.getWorkImage();
            String[] images = opusImage.split(",");
            mOpusImageList.addAll(Arrays.asList(images));
        }
        mOpusImageAdapter.notifyDataSetChanged();

        Glide.with(this).load("http://cdn.opus.example/" + comment.getTeacherAvatar()).placeholder(R.mipmap.ic_launcher).into(mTeacherAvatarIv);
        mTeacherNameTv.setText(comment.getTeacherDisplayName());
        // A teaching year count of 0 or less hides the label entirely.
        if (comment.getTeachYear() > 0) {
            mTeachTimeTv.setText(String.format(getResources().getString(R.string.teach_time_with_blank), String.valueOf(comment.getTeachYear())));
            mTeachTimeTv.setVisibility(View.VISIBLE);
        } else {
            mTeachTimeTv.setVisibility(View.GONE);
        }
        if (comment.getTeacherEducationName() != null) {
            mEducationTv.setVisibility(View.VISIBLE);
            mEducationTv.setText(comment.getTeacherEducationName());
        } else {
            // Missing education uses INVISIBLE, so the label keeps its space and neighbouring
            // views do not shift.
            mEducationTv.setVisibility(View.INVISIBLE);
        }
        mOpusScoreTv.setText(String.valueOf(comment.getReviewScore()));
        // The create date is inserted as-is into the string resource's format.
        mCommentTimeTv.setText(String.format(getResources().getString(R.string.comment_time_with_bean), comment.getCreateDate()));
        mCommentContentTextTv.setText(comment.getReviewText());
        mCommentImageList.clear();
        if (!TextUtils.isEmpty(comment.getReviewImage())) {
            String opusImage = comment.getReviewImage();
            String[] images = opusImage.split(",");
            mCommentImageList.addAll(Arrays.asList(images));
        }
        mCommentImageAdapter.notifyDataSetChanged();
        mCommentVideoList.clear();
        if (!TextUtils.isEmpty(comment.getReviewVideo())) {
            String opusImage = comment.getReviewVideo();
            String[] images = opusImage.split(",");
            mCommentVideoList.addAll(Arrays.asList(images));
        }
        mCommentVideoAdapter.notifyDataSetChanged();
        // Voice state is reset before a new source loads: placeholder length, paused icon, and
        // mPrepared false until onPrepared fires.
        mVoiceTimeLengthTv.setText("00:00:00");
        setPlayStatusUI(false);
        mPrepared = false;
        // reset returns the player to the idle state, which setDataSource requires.
        mPlayer.reset();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (!TextUtils.isEmpty(comment.getReviewSound())) {
            try {
                mPlayer.setDataSource("http://cdn.opus.example/" + comment.getReviewSound());
                // Preparing asynchronously keeps the network load off the main thread; onPrepared
                // later sets the length and enables play. If setDataSource throws, the error is
                // only logged and the player stays unprepared.
                mPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The page always opens on the text tab, matching the text case in onClick.
        mCommentContentTextTv.setVisibility(View.VISIBLE);
        mCommentVideoRv.setVisibility(View.GONE);
        mCommentImageRv.setVisibility(View.GONE);
        mCommentVoiceV.setVisibility(View.GONE);
        enlargeAnim(mTypeTextTv);
        narrowAnim(mTypeVideoTv);
        narrowAnim(mTypeImageTv);
        narrowAnim(mTypeVoiceTv);
    }

    private void enlargeAnim(View view) {
        // The cast requires the tab's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // The width jumps straight to 50dp; only the horizontal offset is animated.
        layoutParams.width = (int) getResources().getDimension(R.dimen.d_50dp);
        view.setLayoutParams(layoutParams);
        // Low stiffness (80) and a damping ratio of 0.3 make the spring underdamped, so the tab
        // overshoots and settles back at translationX 0. The 60dp dimension is used as the start
        // velocity in pixels per second.
        SpringAnimation springAnimation = new SpringAnimation(view, SpringAnimation.TRANSLATION_X, 0f);
        springAnimation.getSpring().setStiffness(80f);
        springAnimation.getSpring().setDampingRatio(0.3f);
        springAnimation.setStartVelocity((int) getResources().getDimension(R.dimen.d_60dp));
        springAnimation.start();
    }

    private void narrowAnim(View view) {
        // Passes the 40dp dimension and a 100 ms duration to WHChangeWithAnim for the view's width
        // property.
        int startWidth = (int) getResources().getDimension(R.dimen.d_40dp);
        int duration = 100;
        WHChangeWithAnim.doAnim(view, "width", startWidth, duration);
    }

    /**
     * true shows the playing icon, false the paused icon.
     */
    private void setPlayStatusUI(boolean isDoplayer) {
        if (isDoplayer) {
            mPlayPlayingV.setVisibility(View.VISIBLE);
            mPlayPauseV.setVisibility(View.GONE);
        } else {
            mPlayPlayingV.setVisibility(View.GONE);
            mPlayPauseV.setVisibility(View.VISIBLE);
        }
    }

    private void share(final int scene) {
        // The share thumbnail is the first path in workImage, loaded with the CDN prefix, or the
        // launcher icon when there is none. It is
        // compressed with bitmapCompress(resource, 32) before being handed to ShareUtils.
        Object thumb = TextUtils.isEmpty(opusDetail.getWorkImage()) ? (Object) R.mipmap.ic_launcher
                : "http://cdn.opus.example/" + opusDetail.getWorkImage().split(",")[0];
        // The image is loaded as a Bitmap so it can be compressed for ShareUtils; sharing happens
        // only in onResourceReady, so a failed load sends nothing.
        Glide.with(this).asBitmap().load(thumb).into(new
                                                                                                                CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The link points to the share page for this work id, and the title embeds the
                // student's display name.
                ShareUtils.shareWebpage2Wechat(scene, "http://opus.example/share.html?workId=" + opusDetail.getId(),
                        "快来欣赏" + opusDetail.getDisplayName() + "的作品吧", opusDetail.getWorkInfo(), FileUtils.bitmapCompress(resource, 32));
            }

            // The bitmap is not kept after the share, so nothing needs releasing here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * A new dialog is built on every share tap; the listeners read mShareDialog only when clicked,
     * by which time the assignment below has run.
     */
    private void buildShareDialog() {
        View shareDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_view_share, null);
        shareDialogView.findViewById(R.id.share_to_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                // WeChat scene: 0 = chat session
                share(0);
            }
        });
        shareDialogView.findViewById(R.id.share_to_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                // WeChat scene: 1 = moments timeline
                share(1);
            }
        });
        shareDialogView.findViewById(R.id.share_to_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                // QQ gets the full URL of the first work image instead of a bitmap, along with the
                // same link, title and description as the WeChat share.
                ShareUtils.shareWebpage2QQ(StudentOpusDetailActivity.this, "http://opus.example/share.html?workId=" + opusDetail.getId(),
                        "http://cdn.opus.example/" + opusDetail.getWorkImage().split(",")[0], "快来欣赏" + opusDetail.getDisplayName() + "的作品吧", opusDetail
                        .getWorkInfo());
            }
        });
        // The dialog wraps its content, is cancelable and is shown immediately; the field keeps it
        // so the option listeners can dismiss it.
        mShareDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(shareDialogView).setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                        .WRAP_CONTENT).setCancelAble(true).show();
    }

    /**
     * Entry point for other screens; the OpusDetail travels as a Serializable extra and must
     * include at least one review for getIntentData to succeed.
     */
    public static void goIntent(Context context, OpusDetail opusDetail) {
        Intent intent = new Intent(context, StudentOpusDetailActivity.class);
        intent.putExtra(EXTRA_OPUS_DETAIL, opusDetail);
        context.startActivity(intent);
    }
}
