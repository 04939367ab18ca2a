/*
 * Shows one artwork: its description, a two-column image grid, the assigned teacher's card and
 * that teacher's first review, which the user flips between text, video, image and voice tabs.
 * loadData registers with EventBus, creates the MediaPlayer, starts a one-second progress timer
 * and asks the presenter for the detail by work id. The presenter answers through
 * onGetOpusDetailSuccess, which fills the views; when a review exists, fillComment loads its
 * media, prepares the voice clip asynchronously and reports the review as read. Asking for a
 * review runs from the teacher chooser, through onActivityResult and a payment confirmation
 * dialog, to applyComment, whose outcome comes back as a success or a not-enough callback.
 * mPlayer, mPrepared and opusComment are shared by the click handler, the player callbacks and the
 * timer.
 */
package com.lordalor.artbook.student.ui.activity;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.OpusComment;
import com.lordalor.artbook.student.bean.OpusDetail;
import com.lordalor.artbook.student.bean.Teacher;
import com.lordalor.artbook.student.databinding.ApplyCommentSuccessDialogViewBinding;
import com.lordalor.artbook.student.databinding.CoinNotEnoughDialogViewBinding;
import com.lordalor.artbook.student.databinding.DeleteDialogViewBinding;
import com.lordalor.artbook.student.databinding.OpusDetailActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.IOpusDetailView;
import com.lordalor.artbook.student.ui.adapter.OpusCommentVideoAdapter;
import com.lordalor.artbook.student.ui.adapter.OpusImageAdapter;
import com.lordalor.artbook.student.ui.presenter.OpusDetailPresenter;
import com.lordalor.artbook.student.ui.widget.NavigationBar;
import com.lordalor.artbook.student.ui.widget.decoration.GridSpaceItemDecoration;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.utils.WHChangeWithAnim;
import com.lordalor.lib_screen.utils.VMDate;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpusDetailActivity extends BaseActivity<OpusDetailActivityBinding, OpusDetailPresenter> implements IOpusDetailView, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Intent extra key: goIntent writes it and getIntentData reads it back.
     */
    private final static String EXTRA_OPUS_ID = "extra_opus_id";
    /**
     * Ties the teacher chooser's result in onActivityResult to the payment confirmation dialog.
     */
    private final static int REQUEST_CODE_CHOOSE_TEACHER = 34;

    //********************************   声音播放   ************************//
    public MediaPlayer mPlayer;
    /**
     * Set true only in onPrepared and cleared in fillComment before each new source, so the
     * play/pause tap never calls start() on a player that is still preparing.
     */
    private boolean mPrepared;
    // 当前的播放进度更新
    private Timer mTimer = new Timer();

    /**
     * Runs on the timer thread, so it touches no views and only sends a message while audio is
     * playing. The null check returns early once onDestroy has released and cleared the player.
     */
    TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (mPlayer == null)
                return;
            if (mPlayer.isPlaying()) {
                handleProgress.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Built without a Looper argument, it binds to the thread that constructs the activity, the
     * main thread, so it may set view text. Position is in milliseconds: 83500 ms becomes 83 whole
     * seconds for VMDate.toTimeString.
     */
    Handler handleProgress = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer != null) {
                binding.voiceTimeLength.setText(VMDate
                        .toTimeString(mPlayer.getCurrentPosition() / 1000));
            }
        }
    };

    /**
     * Non-zero once getIntentData succeeds. It is sent as workId in the detail request and as
     * workIds in the review application.
     */
    private int opusId;
    /**
     * Stays null until a detail response carries a review, and every tab click returns early while
     * it is null.
     */
    private OpusComment opusComment;
    private OpusImageAdapter mOpusImageAdapter;
    private OpusImageAdapter mCommentImageAdapter;
    private OpusCommentVideoAdapter mCommentVideoAdapter;
    /**
     * Each dialog field holds the last dialog shown, so the button lambdas, which run only after
     * show() has assigned it, can dismiss it.
     */
    private ApplicationDialog mUploadOpusDialog;
    private ApplicationDialog mApplyCommentSuccessDialog;
    private ApplicationDialog mCoinNotEnoughTipDialog;

    /**
     * Starting point for the screen. An id of 0 is rejected by getIntentData.
     */
    public static void goIntent(Context context, int opusId) {
        Intent intent = new Intent(context, OpusDetailActivity.class);
        intent.putExtra(EXTRA_OPUS_ID, opusId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // A missing extra defaults to 0, so it is treated the same as an explicit 0: a toast is
        // shown, the activity finishes and false is returned.
        opusId = getIntent().getIntExtra(EXTRA_OPUS_ID, 0);
        if (opusId == 0) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        // Two-column staggered grid for the work's images, which come from a comma-separated list.
        binding.opusImageRv.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        mOpusImageAdapter = new OpusImageAdapter();
        // The preview gets the whole list and the tapped position, so it can open on that image.
        mOpusImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImagePreviewActivity.goIntent(OpusDetailActivity.this, mOpusImageAdapter.getData(), position);
        });
        binding.opusImageRv.setAdapter(mOpusImageAdapter);
        binding.opusImageRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.d_10dp), false));

        binding.commentImageRv.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        mCommentImageAdapter = new OpusImageAdapter();
        mCommentImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImagePreviewActivity.goIntent(OpusDetailActivity.this, mCommentImageAdapter.getData(), position);
        });
        binding.commentImageRv.setAdapter(mCommentImageAdapter);
        binding.commentImageRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.d_10dp), false));

        // Videos use a plain two-column grid. A tap opens the player with the single video entry
        // at that position.
        binding.commentVideoRv.setLayoutManager(new GridLayoutManager(this, 2));
        mCommentVideoAdapter = new OpusCommentVideoAdapter();
        mCommentVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommentVideoPlayerActivity.goIntent(OpusDetailActivity.this, mCommentVideoAdapter.getData().get(position));
        });
        binding.commentVideoRv.setAdapter(mCommentVideoAdapter);
        binding.commentVideoRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.d_10dp), false));

        // The four tab buttons, the voice control and the apply button all go to onClick, which
        // switches on the view id.
        binding.typeText.setOnClickListener(this::onClick);
        binding.typeVideo.setOnClickListener(this::onClick);
        binding.typeImage.setOnClickListener(this::onClick);
        binding.typeVoice.setOnClickListener(this::onClick);
        binding.commentVoiceContent.setOnClickListener(this::onClick);
        binding.applyPreview.setOnClickListener(this::onClick);
    }

    /**
     * Each tab case follows the same steps: return if there is no review, pause any playing voice,
     * show one content view and hide the rest, then enlarge the chosen tab and narrow the other
     * three. The voice tab skips the pause because its own view controls playback.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.type_text:
                if (opusComment == null) {
                    return;
                }
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    setPlayStatusUI(false);
                }
                binding.commentContentText.setVisibility(View.VISIBLE);
                binding.commentVideoRv.setVisibility(View.GONE);
                binding.commentImageRv.setVisibility(View.GONE);
                binding.commentVoiceView.setVisibility(View.GONE);
                enlargeAnim(binding.typeText);
                narrowAnim(binding.typeVideo);
                narrowAnim(binding.typeImage);
                narrowAnim(binding.typeVoice);
                break;
            case R.id.type_video:
                if (opusComment == null) {
                    return;
                }
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    setPlayStatusUI(false);
                }
                binding.commentContentText.setVisibility(View.GONE);
                // The video grid is shown only when the review has a video string, so the area is
                // empty otherwise.
                if (!TextUtils.isEmpty(opusComment.getReviewVideo())) {
                    binding.commentVideoRv.setVisibility(View.VISIBLE);
                } else {
                    binding.commentVideoRv.setVisibility(View.GONE);
                }
                binding.commentImageRv.setVisibility(View.GONE);
                binding.commentVoiceView.setVisibility(View.GONE);
                narrowAnim(binding.typeText);
                enlargeAnim(binding.typeVideo);
                narrowAnim(binding.typeImage);
                narrowAnim(binding.typeVoice);
                break;
            case R.id.type_image:
                if (opusComment == null) {
                    return;
                }
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    setPlayStatusUI(false);
                }
                binding.commentContentText.setVisibility(View.GONE);
                binding.commentVideoRv.setVisibility(View.GONE);
                binding.commentImageRv.setVisibility(View.VISIBLE);
                binding.commentVoiceView.setVisibility(View.GONE);
                narrowAnim(binding.typeText);
                narrowAnim(binding.typeVideo);
                enlargeAnim(binding.typeImage);
                narrowAnim(binding.typeVoice);
                break;
            case R.id.type_voice:
                if (opusComment == null) {
                    return;
                }
                binding.commentContentText.setVisibility(View.GONE);
                binding.commentVideoRv.setVisibility(View.GONE);
                binding.commentImageRv.setVisibility(View.GONE);
                // With no sound, the voice view is INVISIBLE rather than GONE, so it keeps its
                // layout space.
                if (!TextUtils.isEmpty(opusComment.getReviewSound())) {
                    binding.commentVoiceView.setVisibility(View.VISIBLE);
                } else {
                    binding.commentVoiceView.setVisibility(View.INVISIBLE);
                }
                narrowAnim(binding.typeText);
                narrowAnim(binding.typeVideo);
                narrowAnim(binding.typeImage);
                enlargeAnim(binding.typeVoice);
                break;
            // Toggles between play and pause. With no voice clip, mPrepared stays false and taps
            // do nothing.
            case R.id.comment_voice_content:
                if (!mPrepared) {
                    break;
                }
                if (!mPlayer.isPlaying()) {
                    mPlayer.start();
                    setPlayStatusUI(true);
                } else {
                    mPlayer.pause();
                    setPlayStatusUI(false);
                }
                break;
            case R.id.apply_preview:
                // The chosen teacher comes back in onActivityResult under this request code.
                startActivity(TeacherChooseActivity.class, REQUEST_CODE_CHOOSE_TEACHER);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initTitle() {
        // Coin counts come from cached user info. The refresh-coin event reruns this method to
        // update them.
        NavigationBar navigationBar = binding.navigation;
        navigationBar.setTitleIcon(R.mipmap.ic_opus);
        navigationBar.setTitle("广场");
        navigationBar.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(),
                UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected OpusDetailPresenter getPresenter() {
        return new OpusDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        // Created before the first detail request, so fillComment always has a player to reset and
        // prepare.
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        // No initial delay, with a 1000 ms period.
        mTimer.schedule(mTimerTask, 0, 1000);
        selectOpusComment();
    }

    @Override
    protected void onPause() {
        // Pauses the voice when the screen leaves the foreground and shows the paused icon again.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            setPlayStatusUI(false);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops new ticks. Stop and release free the player's resources, and
        // setting it to null makes the timer task and handler skip it.
        mTimer.cancel();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data opens the payment confirmation. A cancelled
        // chooser does nothing. The extra key must match the one the chooser sets.
        if (requestCode == REQUEST_CODE_CHOOSE_TEACHER && resultCode == RESULT_OK && data != null) {
            buildUploadOpusDialog((Teacher) data.getSerializableExtra("extra_teacher"));
        }
    }

    /**
     * With sticky set, the last sticky EventName is also delivered as soon as registration
     * happens. Only the refresh-coin event is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventName eventName) {
        switch (eventName) {
            case EVENT_NAME_REFRESH_COIN:
                initTitle();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Shows the total length before playing: a duration of 125000 ms becomes 125 seconds.
        mPrepared = true;
        binding.voiceTimeLength.setText(VMDate
                .toTimeString(mp.getDuration() / 1000));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only the button is reset. The label keeps the last position the timer wrote.
        setPlayStatusUI(false);
    }

    @Override
    public void onGetOpusDetailSuccess(OpusDetail opusDetail) {
        if (!TextUtils.isEmpty(opusDetail.getWorkInfo())) {
            binding.opusDetail.setVisibility(View.VISIBLE);
            binding.opusDetail.setText(opusDetail.getWorkInfo());
        } else {
            binding.opusDetail.setVisibility(View.GONE);
        }
        // Clearing before addData keeps repeated loads, such as the reload after a successful
        // application, from duplicating images. "a.jpg,b.jpg" splits into two items.
        mOpusImageAdapter.getData().clear();
        mOpusImageAdapter.addData(Arrays.asList(opusDetail.getWorkImage().split(",")));
        mOpusImageAdapter.notifyDataSetChanged();
        if (opusDetail.getTeacherVo() != null) {
            Teacher teacherVo = opusDetail.getTeacherVo();
            // The avatar path is relative and gets the media host prefix. The launcher icon shows
            // while it loads.
            Glide.with(this)
                    .load("http://cdn.media.example/" + teacherVo.getAvatar())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(binding.teacherAvatar);
            // The teaching-years label appears only for a positive count.
            if (teacherVo.getTeachYear() > 0) {
                binding.teachTime.setText(String.format(getResources().getString(R.string.teach_time_with_blank), teacherVo.getTeachYear()));
                binding.teachTime.setVisibility(View.VISIBLE);
            } else {
                binding.teachTime.setVisibility(View.GONE);
            }
            binding.teacherName.setText(teacherVo.getDisplayName());
            // With no education type, the label is INVISIBLE and keeps its space.
            if (teacherVo.getEducationType() != null) {
                binding.education.setVisibility(View.VISIBLE);
                binding.education.setText(teacherVo.getEducationType().getItemText());
            } else {
                binding.education.setVisibility(View.INVISIBLE);
            }
            // Only the first review is used, even when the list holds several.
            if (opusDetail.getWorkReview() != null && opusDetail.getWorkReview().size() > 0) {
                opusComment = opusDetail.getWorkReview().get(0);
                binding.commentView.setVisibility(View.VISIBLE);
                binding.commentTypeButtonGroupView.setVisibility(View.VISIBLE);
                binding.noCommentTipView.setVisibility(View.GONE);
                binding.scoreView.setVisibility(View.VISIBLE);
                // Restores the grey color, since the waiting state may have turned this same view
                // red on an earlier load.
                binding.commentTime.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                fillComment(opusComment);
            } else {
                // 老师未点评
                binding.commentView.setVisibility(View.VISIBLE);
                binding.commentTypeButtonGroupView.setVisibility(View.INVISIBLE);
                binding.noCommentTipView.setVisibility(View.GONE);
                binding.scoreView.setVisibility(View.GONE);
                binding.commentTime.setText("等待老师点评");
                binding.commentTime.setTextColor(ContextCompat.getColor(this, R.color.color_ff2400));

            }
        } else {
            // 没有老师点评
            binding.commentView.setVisibility(View.GONE);
            binding.commentTypeButtonGroupView.setVisibility(View.INVISIBLE);
            binding.noCommentTipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCommentTimesNotEnough() {
        buildCoinNotEnoughTipDialog();
    }

    @Override
    public void onApplyCommentSuccess() {
        // Other subscribers refresh the user's coins. The detail is then reloaded to show the new
        // state, and the success dialog opens.
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_USERINFO);
        selectOpusComment();
        buildApplyCommentSuccessDialog();
    }

    /**
     * Fills the score, time and text, rebuilds the image and video lists, resets the player for
     * the new voice clip, lands on the text tab and reports the review as read. It runs on every
     * detail load that carries a review.
     */
    private void fillComment(OpusComment opusComment) {
        binding.opusScore.setText(String.valueOf(opusComment.getReviewScore()));
        binding.commentTime.setText(String.format(getResources().getString(R.string.comment_time_with_bean), opusComment.getCreateDate()));
        binding.commentContentText.setText(opusComment.getReviewText());
        mCommentImageAdapter.getData().clear();
        // An empty image string skips the split, so the list stays empty instead of holding one
        // blank entry.
        if (!TextUtils.isEmpty(opusComment.getReviewImage())) {
            mCommentImageAdapter.addData(Arrays.asList(opusComment.getReviewImage().split(",")));
        }
        mCommentImageAdapter.notifyDataSetChanged();

        mCommentVideoAdapter.getData().clear();
        if (!TextUtils.isEmpty(opusComment.getReviewVideo())) {
            mCommentVideoAdapter.addData(Arrays.asList(opusComment.getReviewVideo().split(",")));
        }
        mCommentVideoAdapter.notifyDataSetChanged();

        // reset() returns the player to idle so that a new data source can be set for each
        // comment. The stream type must be set before prepareAsync().
        binding.voiceTimeLength.setText("00:00:00");
        // The button and flag are reset before reset(), so any tap made before onPrepared is
        // ignored.
        setPlayStatusUI(false);
        mPrepared = false;
        mPlayer.reset();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // With no sound, the player stays idle and mPrepared stays false.
        if (!TextUtils.isEmpty(opusComment.getReviewSound())) {
            try {
                // The stored path is relative to the media host. this.opusComment is the same
                // object as the parameter, because the only caller passes the field. prepareAsync()
                // returns at once and onPrepared runs when the source is ready. An IOException is
                // only logged.
                mPlayer.setDataSource("http://cdn.media.example/" + this.opusComment.getReviewSound());
                mPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Every fill ends on the text tab, whichever tab was open before.
        binding.commentContentText.setVisibility(View.VISIBLE);
        binding.commentVideoRv.setVisibility(View.GONE);
        binding.commentImageRv.setVisibility(View.GONE);
        binding.commentVoiceView.setVisibility(View.GONE);
        enlargeAnim(binding.typeText);
        narrowAnim(binding.typeVideo);
        narrowAnim(binding.typeImage);
        narrowAnim(binding.typeVoice);
        // Reports this review as read by its id each time it is loaded.
        readComment(opusComment.getId());
    }

    /**
     * Requests the work's detail. The answer arrives in onGetOpusDetailSuccess.
     */
    private void selectOpusComment() {
        Map<String, String> params = new HashMap<>();
        params.put("workId", String.valueOf(opusId));
        mPresenter.selectOpusDetail(params);
    }

    /**
     * Exactly one of the two icons is visible at a time.
     */
    private void setPlayStatusUI(boolean isPlaying) {
        if (isPlaying) {
            binding.playPlaying.setVisibility(View.VISIBLE);
            binding.playPause.setVisibility(View.GONE);
        } else {
            binding.playPlaying.setVisibility(View.GONE);
            binding.playPause.setVisibility(View.VISIBLE);
        }
    }

    private void readComment(int commentId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(commentId));
        mPresenter.readComment(params);
    }

    /**
     * workIds carries only this screen's single work id.
     */
    private void applyComment(Teacher teacher) {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", String.valueOf(teacher.getId()));
        params.put("workIds", String.valueOf(opusId));
        mPresenter.applyComment(params);
    }

    /**
     * Sets the width to 50dp at once, then springs translationX back to 0 with a start velocity of
     * 60dp in pixels. With stiffness 80 and damping 0.3, below 1, the tab wobbles before it
     * settles. The cast needs a LinearLayout parent.
     */
    private void enlargeAnim(View targetView) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) targetView.getLayoutParams();
        layoutParams.width = (int) getResources().getDimension(R.dimen.d_50dp);
        targetView.setLayoutParams(layoutParams);
        SpringAnimation springAnimation = new SpringAnimation(targetView, SpringAnimation.TRANSLATION_X, 0);
        springAnimation.getSpring().setStiffness(80f);
        springAnimation.getSpring().setDampingRatio(0.3f);
        springAnimation.setStartVelocity((int) getResources().getDimension(R.dimen.d_60dp));
        springAnimation.start();
    }

    /**
     * Passes the width property, a 40dp target and 100 to WHChangeWithAnim.doAnim, so the inactive
     * tabs end narrower than the 50dp active one.
     */
    private void narrowAnim(View target) {
        WHChangeWithAnim.doAnim(target, "width",
                (int) getResources().getDimension(R.dimen.d_40dp), 100);
    }

    /**
     * Cancel only dismisses. Confirm dismisses and then applies for a review from the chosen
     * teacher.
     */
    private void buildUploadOpusDialog(Teacher teacher) {
        DeleteDialogViewBinding dialogBinding = DeleteDialogViewBinding.inflate(getLayoutInflater());
        dialogBinding.title.setText("确认支付？");
        dialogBinding.cancel.setOnClickListener(v -> mUploadOpusDialog.dismiss());
        dialogBinding.confirm.setOnClickListener(v -> {
            mUploadOpusDialog.dismiss();
            applyComment(teacher);
        });

        mUploadOpusDialog = new ApplicationDialog.Builder(this)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(WRAP_CONTENT, WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * The dialog is not cancelable, so it closes only through its confirm button.
     */
    private void buildApplyCommentSuccessDialog() {
        ApplyCommentSuccessDialogViewBinding dialogBinding = ApplyCommentSuccessDialogViewBinding.inflate(getLayoutInflater());
        dialogBinding.confirm.setOnClickListener(v -> mApplyCommentSuccessDialog.dismiss());
        mApplyCommentSuccessDialog = new ApplicationDialog.Builder(this)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(WRAP_CONTENT, WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * Confirm dismisses the dialog and opens the recharge screen. Its width is fixed at 400dp.
     */
    private void buildCoinNotEnoughTipDialog() {
        CoinNotEnoughDialogViewBinding dialogBinding = CoinNotEnoughDialogViewBinding.inflate(getLayoutInflater());
        dialogBinding.cancel.setOnClickListener(v -> mCoinNotEnoughTipDialog.dismiss());
        dialogBinding.confirm.setOnClickListener(v -> {
            mCoinNotEnoughTipDialog.dismiss();
            startActivity(RechargeActivity.class);
        });
        mCoinNotEnoughTipDialog = new ApplicationDialog.Builder(this)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }
}
