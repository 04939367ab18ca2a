/*
 * Shows one student artwork with its images and the teacher reviews attached to it, one review at
 * a time, with four tabs that switch the review area between text, videos, images and a voice
 * clip. After the intent extras pass validation, initView wires the three image and video grids to
 * lists that are later refilled in place, and loadData creates the shared MediaPlayer, starts a
 * one-second progress timer and asks the presenter for the work. The presenter answers through
 * onGetOpusDetailSuccess, which copies the reviews into mCommentList and hands the selected one to
 * fillComment; fillComment resets the player, queues the voice clip and reports the review as
 * read. Inviting a teacher runs through TeacherChooseActivity, onActivityResult and applyComment,
 * and the presenter's answer opens one of two dialogs. loadData must run before any click or
 * presenter callback, since those use mPlayer and mPresenter without null checks.
 */
package com.lordalor.artbook.student.view.activity;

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

import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.OpusComment;
import com.lordalor.artbook.student.bean.OpusDetail;
import com.lordalor.artbook.student.bean.Teacher;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.presenter.IOpusDetailPresenter;
import com.lordalor.artbook.student.presenter.impl.OpusDetailPresenterImpl;
import com.lordalor.artbook.student.utils.WHChangeWithAnim;
import com.lordalor.artbook.student.view.adapter.OpusCommentVideoAdapter;
import com.lordalor.artbook.student.view.adapter.OpusImageAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.IOpusDetailView;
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

public class OpusDetailActivity extends BaseActivity implements IOpusDetailView, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Extra keys written by goIntent and read back in getIntentData.
     */
    private static final String EXTRA_OPUS_ID = "extra_opus_id";
    private static final String EXTRA_REVIEW_ID = "extra_review_id";
    /**
     * Passed to TeacherChooseActivity and matched in onActivityResult to pick out the chooser's
     * result.
     */
    private static final int REQUEST_CODE_CHOOSE_TEACHER = 17;

    @BindView(R.id.opus_detail)
    TextView mOpusDetailTv;

    @BindView(R.id.opus_image_recycler_view)
    RecyclerView mOpusImageRv;
    /**
     * The adapter holds this same list instance, so the code changes the list in place and then
     * calls notifyDataSetChanged instead of replacing it.
     */
    private OpusImageAdapter mOpusImageAdapter;
    private List<String> mOpusImageList;

    @BindView(R.id.next_comment)
    TextView mNextCommentTv;

    @BindView(R.id.comment_view)
    View mCommentV;

    @BindView(R.id.no_comment_tip_view)
    View mNoCommentTipV;

    @BindView(R.id.teacher_avatar)
    ImageView mTeacherAvatarIv;

    @BindView(R.id.teach_time)
    TextView mTeachTimeTv;

    @BindView(R.id.teacher_name)
    TextView mTeacherNameTv;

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
    /**
     * Cleared and refilled by fillComment for each review shown; the adapter is bound to this
     * instance.
     */
    private OpusImageAdapter mCommentImageAdapter;
    private List<String> mCommentImageList;

    @BindView(R.id.comment_video_recycler_view)
    RecyclerView mCommentVideoRv;
    /**
     * Holds the current review's comma-separated video entries, refilled by fillComment.
     */
    private OpusCommentVideoAdapter mCommentVideoAdapter;
    private List<String> mCommentVideoList;

    @BindView(R.id.comment_voice_view)
    View mCommentVoiceV;

    @BindView(R.id.play_pause)
    View mPlayPauseV;

    @BindView(R.id.play_playing)
    View mPlayPlayingV;

    @BindView(R.id.voice_time_length)
    TextView mVoiceTimeLengthTv;

    @BindView(R.id.type_text)
    TextView mTypeTextTv;

    @BindView(R.id.type_video)
    TextView mTypeVideoTv;

    @BindView(R.id.type_image)
    TextView mTypeImageTv;

    @BindView(R.id.type_voice)
    TextView mTypeVoiceTv;

    @BindView(R.id.comment_type_button_group_view)
    View mCommentTypeButtonGroupV;


    /**
     * Null until the presenter's first successful answer; the invite click returns early while it
     * is null.
     */
    private OpusDetail opusDetail;

    private IOpusDetailPresenter mPresenter;

    /**
     * 0 means the extra was missing, and getIntentData then closes the screen.
     */
    private int opusId;

    /**
     * Id of the review to open first; 0 means none was requested, which also decides whether the
     * next-review button is shown.
     */
    private int workReviewId;

    private ApplicationDialog mApplyCommentSuccessDialog;


    /**
     * Teacher of the latest apply request, read by the not-enough-times dialog to open the
     * purchase screen.
     */
    private Teacher inviteTeacher;

    private ApplicationDialog mCommentTimesNotEnoughDialog;

    /**
     * Position in mCommentList of the review on screen; next_comment wraps it back to 0 after the
     * last entry.
     */
    private int commentIndex = 0;

    /**
     * Reviews of the current work, cleared and refilled on each detail result; the tab, next and
     * avatar clicks treat an empty list as nothing loaded.
     */
    private List<OpusComment> mCommentList = new ArrayList<>();


    /**
     * Created in loadData and released and set to null in onDestroy; fillComment reuses the same
     * instance for each review.
     */
    public MediaPlayer mPlayer;
    /**
     * Set by onPrepared and cleared by fillComment, so start is only called once the current clip
     * is ready.
     */
    private boolean mPrepared;
    private Timer mTimer = new Timer();

    /**
     * Runs on the Timer's background thread every second. It touches no views itself and only
     * posts a message, so the label is updated on the handler's thread.
     */
    TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (mPlayer == null) {
                return;
            }
            if (mPlayer.isPlaying()) {
                // 获取播放时间
                handleProgress.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Created with no Looper argument during activity construction, so it is bound to the main
     * thread's looper and may update views.
     */
    Handler handleProgress = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer == null) {
                return;
            }
            // Position in milliseconds is turned into whole seconds before formatting, e.g. 75500
            // ms becomes 75.
            mVoiceTimeLengthTv.setText(
                    VMDate.toTimeString(mPlayer.getCurrentPosition() / 1000));
        }
    };

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_opus_detail);
    }

    @Override
    protected boolean getIntentData() {
        // A missing extra reads as 0; for the review id that simply means no preselected review.
        opusId = getIntent().getIntExtra(EXTRA_OPUS_ID, 0);
        workReviewId = getIntent().getIntExtra(EXTRA_REVIEW_ID, 0);

        // Without a work id there is nothing to request, so the screen reports a parameter error,
        // closes and returns false.
        if (opusId == 0) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        // Two-column staggered grid, so images of different heights pack without gaps.
        mOpusImageRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mOpusImageList = new ArrayList<>();
        mOpusImageAdapter = new OpusImageAdapter(mOpusImageList);
        mOpusImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The preview gets the whole image list plus the tapped position, so the user can
                // swipe through all the work's images.
                ImagePreviewActivity.goIntent(OpusDetailActivity.this, mOpusImageList, position);
            }
        });
        mOpusImageRv.setAdapter(mOpusImageAdapter);

        mCommentImageRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mCommentImageList = new ArrayList<>();
        mCommentImageAdapter = new OpusImageAdapter(mCommentImageList);
        mCommentImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ImagePreviewActivity.goIntent(OpusDetailActivity.this, mCommentImageList, position);
            }
        });
        mCommentImageRv.setAdapter(mCommentImageAdapter);

        // Videos use a plain two-column grid, with each cell opening the player for its own entry.
        mCommentVideoRv.setLayoutManager(new GridLayoutManager(this, 2));
        mCommentVideoList = new ArrayList<>();
        mCommentVideoAdapter = new OpusCommentVideoAdapter(mCommentVideoList);
        mCommentVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CommentVideoPlayerActivity.goIntent(OpusDetailActivity.this, mCommentVideoList.get(position));
            }
        });
        mCommentVideoRv.setAdapter(mCommentVideoAdapter);
    }

    @Override
    protected void loadData() {
        // Listeners are attached before any prepareAsync call in fillComment, so onPrepared and
        // onCompletion always reach this activity.
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        // First tick runs at once, then every 1000 ms until onDestroy cancels the timer.
        mTimer.schedule(mTimerTask, 0, 1000);

        mPresenter = new OpusDetailPresenterImpl(this);
        // The only data request; the result arrives in onGetOpusDetailSuccess.
        selectOpusComment();
    }

    @Override
    protected void onPause() {
        // Pauses playback when the screen leaves the foreground and shows the paused icon, so the
        // UI matches the player on return.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            setPlayStatusUI(false);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the player is released; the task's null check covers a
        // tick that is already running.
        mTimer.cancel();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * One handler for nine clickable views, chosen by view id.
     */
    @OnClick({R.id.back, R.id.invite_comment, R.id.type_text, R.id.type_video, R.id.type_image, R.id.type_voice, R.id.next_comment, R.id.comment_voice_content, R.id.teacher_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.invite_comment:
                // Clears the previous choice so a stale teacher is not reused if this invite is
                // abandoned.
                inviteTeacher = null;
                if (opusDetail == null) {
                    return;
                }
                // The work's dictionary item value is parsed as an int and passed to the teacher
                // chooser along with the request code.
                TeacherChooseActivity.goIntent(OpusDetailActivity.this, Integer.parseInt(opusDetail.getDictId().getItemValue()), REQUEST_CODE_CHOOSE_TEACHER);
                break;
            case R.id.type_text:
                // Tab clicks do nothing until at least one review has loaded.
                if (mCommentList.size() < 1) {
                    return;
                }
                // Leaving the voice tab pauses any playing clip and resets the play icon.
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    setPlayStatusUI(false);
                }
                mCommentContentTextTv.setVisibility(View.VISIBLE);
                mCommentVideoRv.setVisibility(View.GONE);
                mCommentImageRv.setVisibility(View.GONE);
                mCommentVoiceV.setVisibility(View.GONE);
                // The chosen tab springs to 50dp while the other three shrink to 40dp; each tab
                // case repeats this pattern for its own button.
                enlargeAnim(mTypeTextTv);
                narrowAnim(mTypeVideoTv);
                narrowAnim(mTypeImageTv);
                narrowAnim(mTypeVoiceTv);
                break;
            case R.id.type_video:
                if (mCommentList.size() < 1) {
                    return;
                }
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    setPlayStatusUI(false);
                }
                mCommentContentTextTv.setVisibility(View.GONE);
                // The video grid is shown only when the current review has a video entry.
                if (!TextUtils.isEmpty(mCommentList.get(commentIndex).getReviewVideo())) {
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
            case R.id.type_image:
                if (mCommentList.size() < 1) {
                    return;
                }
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
            // Unlike the other tabs this one leaves playback running, since it is the tab that
            // shows the player controls.
            case R.id.type_voice:
                if (mCommentList.size() < 1) {
                    return;
                }
                mCommentContentTextTv.setVisibility(View.GONE);
                mCommentVideoRv.setVisibility(View.GONE);
                mCommentImageRv.setVisibility(View.GONE);
                // With no sound the voice view turns INVISIBLE rather than GONE, so it keeps its
                // space in the layout.
                if (!TextUtils.isEmpty(mCommentList.get(commentIndex).getReviewSound())) {
                    mCommentVoiceV.setVisibility(View.VISIBLE);
                } else {
                    mCommentVoiceV.setVisibility(View.INVISIBLE);
                }
                narrowAnim(mTypeTextTv);
                narrowAnim(mTypeVideoTv);
                narrowAnim(mTypeImageTv);
                enlargeAnim(mTypeVoiceTv);
                break;
            case R.id.next_comment:
                if (mCommentList.size() < 1) {
                    return;
                }
                // Cycles through reviews, e.g. with 3 reviews index 2 goes back to 0 and any other
                // index moves up by one.
                if (commentIndex == (mCommentList.size() - 1)) {
                    commentIndex = 0;
                } else {
                    commentIndex += 1;
                }
                fillComment(mCommentList.get(commentIndex));
                break;
            case R.id.comment_voice_content:
                // Toggles playback; a tap before onPrepared, or on a review without sound, does
                // nothing because mPrepared is false.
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
            case R.id.teacher_avatar:
                if (mCommentList.size() < 1) {
                    return;
                }
                // Opens the profile of the teacher who wrote the review on screen.
                TeacherMainActivity.goIntent(OpusDetailActivity.this, String.valueOf(mCommentList.get(commentIndex).getTeacherId()));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the teacher chooser that carries data starts an apply request; a
        // cancelled choice is ignored.
        if (requestCode == REQUEST_CODE_CHOOSE_TEACHER && resultCode == RESULT_OK && data != null) {
            // The key must match the one the chooser puts in its result.
            Teacher choosedTeacher = (Teacher) data.getSerializableExtra("extra_choosed_teacher");
            if (choosedTeacher != null) {
                applyComment(choosedTeacher);
            }
        }
    }

    @Override
    public void onGetOpusDetailSuccess(OpusDetail opusDetail) {
        this.opusDetail = opusDetail;
        mOpusDetailTv.setText(opusDetail.getWorkInfo());
        // Work images arrive as one comma-separated string, which is split into individual
        // entries.
        mOpusImageList.addAll(Arrays.asList(opusDetail.getWorkImage().split(",")));
        mOpusImageAdapter.notifyDataSetChanged();
        mCommentList.clear();
        // A null or empty review list hides the review area and shows the no-comment tip.
        if (opusDetail.getWorkReview() != null && opusDetail.getWorkReview().size() > 0) {
            mCommentV.setVisibility(View.VISIBLE);
            mCommentTypeButtonGroupV.setVisibility(View.VISIBLE);
            mNoCommentTipV.setVisibility(View.GONE);
            commentIndex = 0;
            mCommentList.addAll(opusDetail.getWorkReview());
            if (mCommentList.size() > 1) {
                // When a review id was passed, the loop picks the index of the matching review; if
                // none matches, index 0 is kept. The next button is hidden so the user stays on
                // that review.
                if (workReviewId != 0) {
                    for (int i = 0; i < mCommentList.size(); i++) {
                        if (mCommentList.get(i).getId() == workReviewId) {
                            commentIndex = i;
                        }
                    }
                    mNextCommentTv.setVisibility(View.INVISIBLE);
                } else {
                    mNextCommentTv.setVisibility(View.VISIBLE);
                }
            } else {
                // A single review has nothing to cycle to, so the next button is hidden.
                mNextCommentTv.setVisibility(View.INVISIBLE);
            }
            // Shows the chosen review, which also reports it as read.
            fillComment(mCommentList.get(commentIndex));
        } else {
            mCommentV.setVisibility(View.GONE);
            mCommentTypeButtonGroupV.setVisibility(View.INVISIBLE);
            mNoCommentTipV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCommentTimesNotEnough() {
        // Presenter callback for when the chosen teacher has no review uses left.
        buildCommentTimesNotEnoughDialog();
    }

    @Override
    public void onApplyCommentSuccess() {
        // Presenter callback after the apply request succeeds.
        buildApplyCommentSuccessDialog();
    }

    @Override
    public void onReadCommentSuccess() {
        // After a review is marked read, an event is posted so subscribers refresh their teacher
        // data.
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_TEACHER);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Shows the clip's full length, in seconds derived from milliseconds, until playback
        // starts and the timer overwrites it.
        mVoiceTimeLengthTv.setText(
                VMDate.toTimeString(mp.getDuration() / 1000));
        mPrepared = true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Switches back to the paused icon when the clip ends.
        setPlayStatusUI(false);
    }

    /**
     * Refills the whole review area for one review: teacher header, score and date, text, image
     * and video lists, and voice player. It then resets the tabs to text and reports the review as
     * read.
     */
    private void fillComment(OpusComment opusComment) {
        // The avatar path is appended to a fixed base address, and the launcher icon is shown
        // while it loads.
        Glide
                .with(this)
                .load("http://cdn.artbook.example/" + opusComment.getTeacherAvatar())
                .placeholder(R.mipmap.ic_launcher)
                .into(mTeacherAvatarIv);
        // Teaching years are shown only when positive; otherwise the label is removed from the
        // layout.
        if (opusComment.getTeachYear() > 0) {
            mTeachTimeTv.setText(String.format(getResources().getString(R.string.teach_time_with_blank), String.valueOf(opusComment.getTeachYear())));
            mTeachTimeTv.setVisibility(View.VISIBLE);
        } else {
            mTeachTimeTv.setVisibility(View.GONE);
        }
        mTeacherNameTv.setText(opusComment.getTeacherDisplayName());
        // A missing education name hides the label but keeps its space.
        if (opusComment.getTeacherEducationName() != null) {
            mEducationTv.setVisibility(View.VISIBLE);
            mEducationTv.setText(opusComment.getTeacherEducationName());
        } else {
            mEducationTv.setVisibility(View.INVISIBLE);
        }
        mOpusScoreTv.setText(String.valueOf(opusComment.getReviewScore()));
        mCommentTimeTv.setText(String.format(getResources().getString(R.string.comment_time_with_bean), opusComment.getCreateDate()));
        mCommentContentTextTv.setText(opusComment.getReviewText());

        // Lists are cleared first so media from the previous review never carries over; the
        // adapters are notified even when the lists stay empty.
        mCommentImageList.clear();
        if (!TextUtils.isEmpty(opusComment.getReviewImage())) {
            mCommentImageList.addAll(Arrays.asList(opusComment.getReviewImage().split(",")));
        }
        mCommentImageAdapter.notifyDataSetChanged();

        mCommentVideoList.clear();
        if (!TextUtils.isEmpty(opusComment.getReviewVideo())) {
            mCommentVideoList.addAll(Arrays.asList(opusComment.getReviewVideo().split(",")));
        }
        mCommentVideoAdapter.notifyDataSetChanged();

        // Label, icon and prepared flag are reset before the player, so a click during loading
        // cannot start the old clip.
        mVoiceTimeLengthTv.setText("00:00:00");
        setPlayStatusUI(false);
        mPrepared = false;
        // reset returns the player to its idle state from any state, which setDataSource requires;
        // the stream type is set before prepare.
        mPlayer.reset();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // A review without sound leaves the player idle and unprepared.
        if (!TextUtils.isEmpty(opusComment.getReviewSound())) {
            try {
                mPlayer.setDataSource("http://cdn.artbook.example/" + mCommentList.get(commentIndex).getReviewSound());
                // prepareAsync loads the stream without blocking the main thread.
                // onPrepared then replaces the 00:00:00 placeholder with the track length. On
                // IOException the player stays unprepared and the label keeps the placeholder.
                mPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Each newly shown review opens on the text tab.
        mCommentContentTextTv.setVisibility(View.VISIBLE);
        mCommentVideoRv.setVisibility(View.GONE);
        mCommentImageRv.setVisibility(View.GONE);
        mCommentVoiceV.setVisibility(View.GONE);
        enlargeAnim(mTypeTextTv);
        narrowAnim(mTypeVideoTv);
        narrowAnim(mTypeImageTv);
        narrowAnim(mTypeVoiceTv);
        // Every display, including cycling back to an earlier review, sends a read request.
        readComment(opusComment.getId());
    }

    /**
     * Builds the detail request for the current work id.
     */
    private void selectOpusComment() {
        Map<String, String> params = new HashMap<>();
        params.put("workId", String.valueOf(opusId));
        mPresenter.selectOpusDetail(params);
    }

    /**
     * Stores the teacher first so the not-enough-times dialog can open the right purchase screen;
     * only the current work is sent in workIds.
     */
    private void applyComment(Teacher teacher) {
        inviteTeacher = teacher;
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", String.valueOf(teacher.getId()));
        params.put("workIds", String.valueOf(opusId));
        mPresenter.applyComment(params);
    }

    /**
     * Shows exactly one of the playing and paused icons.
     */
    private void setPlayStatusUI(boolean isPlaying) {
        if (isPlaying) {
            mPlayPlayingV.setVisibility(View.VISIBLE);
            mPlayPauseV.setVisibility(View.GONE);
        } else {
            mPlayPlayingV.setVisibility(View.GONE);
            mPlayPauseV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the read report for one review id; success comes back as onReadCommentSuccess.
     */
    private void readComment(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        mPresenter.readComment(params);
    }

    /**
     * Widens the tab to 50dp at once, then gives it a sideways kick. The spring's rest point is
     * translationX 0, so the start velocity makes it overshoot and settle back. Stiffness 80 is
     * soft and damping 0.3 is below 1, so it bounces a few times.
     */
    private void enlargeAnim(View view) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = (int) getResources().getDimension(R.dimen.d_50dp);
        view.setLayoutParams(linearParams);
        final SpringAnimation animation = new SpringAnimation(view, SpringAnimation.TRANSLATION_X, 0);
        animation.getSpring().setStiffness(80);
        animation.getSpring().setDampingRatio(0.3f);
        animation.setStartVelocity((int) getResources().getDimension(R.dimen.d_60dp));
        animation.start();
    }

    /**
     * Animates the tab's width to 40dp through WHChangeWithAnim, with 100 as its last argument.
     */
    private void narrowAnim(View view) {
        WHChangeWithAnim.doAnim(view, "width", (int) getResources().getDimension(R.dimen.d_40dp), 100);
    }

    /**
     * Confirmation after a successful apply request; it cannot be cancelled, and its button closes
     * both the dialog and this screen.
     */
    private void buildApplyCommentSuccessDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_view_apply_comment_success, null);
        contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mApplyCommentSuccessDialog != null && mApplyCommentSuccessDialog.isShowing()) {
                    mApplyCommentSuccessDialog.dismiss();
                }
                OpusDetailActivity.this.finish();
            }
        });

        mApplyCommentSuccessDialog = new ApplicationDialog.Builder(this)
                .setContentView(contentView)
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * Reuses the delete-address dialog layout with its title and confirm text replaced. Cancel
     * only closes it, while confirm opens the purchase screen for the invited teacher.
     */
    private void buildCommentTimesNotEnoughDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_view_delete_address, null);
        TextView titleTV = (TextView) contentView.findViewById(R.id.title);
        TextView confirmTV = (TextView) contentView.findViewById(R.id.confirm);

        titleTV.setText(R.string.choosed_teacher_comment_times_not_enough_tip);
        confirmTV.setText(R.string.go_buy);
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentTimesNotEnoughDialog.dismiss();
            }
        });
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentTimesNotEnoughDialog.dismiss();
                TeacherBuyActivity.goIntent(OpusDetailActivity.this, inviteTeacher.getId());
            }
        });

        // Unlike the success dialog, this one can be dismissed with back or an outside tap.
        mCommentTimesNotEnoughDialog = new ApplicationDialog.Builder(this)
                .setContentView(contentView)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * Opens the work with no preselected review, which is what a review id of 0 means.
     */
    public static void goIntent(Context context, int opusId) {
        goIntent(context, opusId, 0);
    }

    /**
     * Both values go in as int extras under the keys read back by getIntentData.
     */
    public static void goIntent(Context context, int opusId, int reviewId) {
        Intent intent = new Intent(context, OpusDetailActivity.class);
        intent.putExtra(EXTRA_OPUS_ID, opusId);
        intent.putExtra(EXTRA_REVIEW_ID, reviewId);
        context.startActivity(intent);
    }
}
