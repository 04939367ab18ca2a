/*
 * Shows one student work and its first teacher review, fetched by the presenter for the id passed
 * in the starting intent. getIntentData rejects a missing id, initView wires three grids and the
 * click handler, and loadData registers for events, creates the MediaPlayer, starts the one-second
 * timer and requests the detail. onGetOpusDetailSuccess stores the detail and review, and fillPage
 * pushes them into the views. Four type tabs switch which form of the review is visible (text,
 * images, videos or voice clip), widening the chosen tab and narrowing the rest. Liking goes
 * through the presenter, sharing through share helpers.
 */
package com.lordalor.artbook.student.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.OpusComment;
import com.lordalor.artbook.student.bean.OpusDetail;
import com.lordalor.artbook.student.databinding.OpusDetailStudentActivityBinding;
import com.lordalor.artbook.student.databinding.ShareDialogViewBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.IOpusDetailStudentView;
import com.lordalor.artbook.student.ui.adapter.OpusCommentVideoAdapter;
import com.lordalor.artbook.student.ui.adapter.OpusImageAdapter;
import com.lordalor.artbook.student.ui.presenter.OpusDetailStudentPresenter;
import com.lordalor.artbook.student.ui.widget.NavigationBar;
import com.lordalor.artbook.student.ui.widget.decoration.GridSpaceItemDecoration;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.utils.FileUtils;
import com.lordalor.artbook.student.utils.ShareUtils;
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

public class OpusDetailStudentActivity extends BaseActivity<OpusDetailStudentActivityBinding, OpusDetailStudentPresenter> implements IOpusDetailStudentView, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Intent extra key: goIntent writes it and getIntentData reads it.
     */
    private static final String EXTRA_OPUS_ID = "extra_opus_id";

    private OpusImageAdapter mOpusImageAdapter;
    /**
     * Work id from the intent. 0 means absent, since getIntExtra falls back to 0. It is also sent
     * as workId in like requests.
     */
    private int opusId;

    private OpusImageAdapter mCommentImageAdapter;
    private OpusCommentVideoAdapter mCommentVideoAdapter;

    /**
     * First entry of the detail's review list. It is null until onGetOpusDetailSuccess, which is
     * why the type_video and type_voice branches check it.
     */
    private OpusComment comment;

    /**
     * Runs mTimerTask from loadData until onDestroy cancels it.
     */
    private Timer mTimer = new Timer();
    /**
     * Created in loadData, then released and set to null in onDestroy.
     */
    private MediaPlayer mPlayer;

    private OpusDetail opusDetail;

    /**
     * Set only by onPrepared for the current data source. fillPage clears it before reset(), so a
     * tap on the voice row before preparation finishes does nothing.
     */
    private boolean mPrepared;

    public static void goIntent(Context context, int opusId) {
        Intent intent = new Intent(context, OpusDetailStudentActivity.class);
        intent.putExtra(EXTRA_OPUS_ID, opusId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // A missing extra gives 0 here, so the screen shows an error toast, closes and reports
        // false.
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
        // Two-column staggered grid of work images. A tap opens the preview with the whole list
        // and the tapped position.
        binding.opusImageRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mOpusImageAdapter = new OpusImageAdapter();
        mOpusImageAdapter.setOnItemClickListener((adapter, view, position) -> ImagePreviewActivity.goIntent(OpusDetailStudentActivity.this, mOpusImageAdapter.getData(), position));
        binding.opusImageRv.setAdapter(mOpusImageAdapter);
        binding.opusImageRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.d_10dp), false));

        binding.commentImageRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mCommentImageAdapter = new OpusImageAdapter();
        mCommentImageAdapter.setOnItemClickListener((adapter, view, position) -> ImagePreviewActivity.goIntent(OpusDetailStudentActivity.this, mCommentImageAdapter.getData(), position));
        binding.commentImageRv.setAdapter(mCommentImageAdapter);
        binding.commentImageRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.d_10dp), false));

        // Review videos use a plain two-column grid. A tap opens the player with only that entry's
        // string.
        binding.commentVideoRv.setLayoutManager(new GridLayoutManager(this, 2));
        mCommentVideoAdapter = new OpusCommentVideoAdapter();
        mCommentVideoAdapter.setOnItemClickListener((adapter, view, position) -> CommentVideoPlayerActivity.goIntent(OpusDetailStudentActivity.this, mCommentVideoAdapter.getData().get(position)));
        binding.commentVideoRv.setAdapter(mCommentVideoAdapter);
        binding.commentVideoRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.d_10dp), false));

        binding.typeText.setOnClickListener(this::onClick);
        binding.typeVideo.setOnClickListener(this::onClick);
        binding.typeImage.setOnClickListener(this::onClick);
        binding.typeVoice.setOnClickListener(this::onClick);
        binding.commentVoiceContent.setOnClickListener(this::onClick);
        binding.share.setOnClickListener(this::onClick);
        binding.likeIcon.setOnClickListener(this::onClick);
        binding.likeCount.setOnClickListener(this::onClick);
    }

    /**
     * Single dispatcher for every listener set in initView, switching on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comment_voice_content:
                // start() or pause() on an unprepared player is not allowed, so the tap is ignored
                // until onPrepared has run.
                if (!mPrepared) {
                    break;
                }
                // Toggles playback and keeps the playing/paused icons in step through
                // setPlayStatusUI.
                if (!mPlayer.isPlaying()) {
                    mPlayer.start();
                    setPlayStatusUI(true);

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
            case R.id.type_image:
                // Each non-voice tab pauses the clip first, so audio does not keep playing while
                // its row is hidden.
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
            case R.id.type_text:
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
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    setPlayStatusUI(false);
                }
                binding.commentContentText.setVisibility(View.GONE);
                // The video grid is shown only when the review has a video string. Otherwise the
                // area stays empty.
                if (comment != null && !TextUtils.isEmpty(comment.getReviewVideo())) {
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
            case R.id.type_voice:
                binding.commentContentText.setVisibility(View.GONE);
                binding.commentVideoRv.setVisibility(View.GONE);
                binding.commentImageRv.setVisibility(View.GONE);
                // With no clip the voice row becomes INVISIBLE rather than GONE, so it still takes
                // its space.
                if (comment != null && !TextUtils.isEmpty(comment.getReviewSound())) {
                    binding.commentVoiceView.setVisibility(View.VISIBLE);

                } else {
                    binding.commentVoiceView.setVisibility(View.INVISIBLE);
                }
                narrowAnim(binding.typeText);
                narrowAnim(binding.typeVideo);
                narrowAnim(binding.typeImage);
                enlargeAnim(binding.typeVoice);
                break;
        }
    }

    @Override
    protected void initTitle() {
        NavigationBar bar = binding.navigation;
        bar.setTitleIcon(R.mipmap.ic_opus);
        bar.setTitle("广场");
        // Coin counts come from the user singleton. onEvent calls this method again when a
        // refresh-coin event arrives.
        bar.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected OpusDetailStudentPresenter getPresenter() {
        return new OpusDetailStudentPresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);

        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        // First run is immediate, then every 1000 ms for the activity's life. The task only posts
        // a message while the clip plays.
        mTimer.schedule(mTimerTask, 0, 1000);
        // Asynchronous: the result arrives in onGetOpusDetailSuccess.
        mPresenter.selectOpusDetail(opusId);
    }

    @Override
    protected void onPause() {
        // Leaving the foreground pauses the clip and shows the paused icon. Playback resumes only
        // on another tap.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            setPlayStatusUI(false);
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops future timer runs before the player is released and nulled.
        mTimer.cancel();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        // Duration is in milliseconds, so a 95000 ms clip shows as 95 seconds formatted by
        // VMDate.toTimeString.
        binding.voiceTimeLength.setText(VMDate.toTimeString(mp.getDuration() / 1000));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only the icon is reset. The player stays prepared, and a later start() replays the clip
        // from the beginning.
        setPlayStatusUI(false);
    }

    /**
     * Sticky, so a refresh-coin event posted before register() in loadData is still delivered once
     * registration happens. It runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        switch (eventName) {
            case EVENT_NAME_REFRESH_COIN:
                initTitle();
                break;
        }
    }

    @Override
    public void onGetOpusDetailSuccess(OpusDetail data) {
        // A null detail or an empty review list closes the screen with a toast. Only the first
        // review is ever shown.
        if (data == null || data.getWorkReview() == null || data.getWorkReview().size() == 0) {
            showToast("未获取信息");
            finish();
            return;
        }
        opusDetail = data;
        comment = data.getWorkReview().get(0);
        fillPage();
    }

    @Override
    public void onSupportSuccess() {
        // The like state is kept in the icon's content description ("1" = liked)
        if (TextUtils.equals("1", binding.likeIcon.getContentDescription())) {
            binding.likeIcon.setImageResource(R.mipmap.ic_opus_detail_support_normal);
            binding.likeIcon.setContentDescription("0");
            // The count is parsed from the displayed text and changed locally instead of being
            // refetched. For example, "12" while liked becomes "11" and the icon turns normal.
            binding.likeCount.setText(String.valueOf(Integer.parseInt(binding.likeCount.getText().toString()) - 1));

        } else {
            binding.likeIcon.setImageResource(R.mipmap.ic_opus_detail_support_checked);
            binding.likeIcon.setContentDescription("1");
            binding.likeCount.setText(String.valueOf(Integer.parseInt(binding.likeCount.getText().toString()) + 1));
        }
        // Tells other subscribers that a work's like state changed.
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_OPUS);
    }

    /**
     * The same request is sent for liking and unliking. onSupportSuccess flips whichever state is
     * shown.
     */
    private void supportOpus() {
        Map<String, String> params = new HashMap<>();
        params.put("workId", String.valueOf(opusId));
        mPresenter.supportOpus(params);
    }

    // Ticks once per second while the voice comment plays to refresh the position text
    TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (mPlayer != null && mPlayer.isPlaying()) {
                handleProgress.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Created during construction on the main thread, so it uses that thread's looper. The timer
     * thread cannot touch views, so it only sends a message here.
     */
    Handler handleProgress = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (mPlayer != null) {
                // Current position in milliseconds, divided into seconds. While playing it
                // overwrites the duration text set in onPrepared.
                binding.voiceTimeLength.setText(VMDate.toTimeString(mPlayer.getCurrentPosition() / 1000));
            }
        }
    };

    /**
     * Fills the student section, then the review section. It then resets the player and starts
     * loading the clip, and finally selects the text tab.
     */
    private void fillPage() {
        // The avatar path from the detail is appended to the fixed CDN host.
        Glide.with(this).load("http://cdn.gallery.example/" + opusDetail.getAvatar()).placeholder(R.mipmap.ic_launcher).into(binding.studentAvatar);
        binding.studentName.setText(opusDetail.getDisplayName());
        if (opusDetail.getGradeType() != null) {
            binding.gradeName.setText(opusDetail.getGradeType().getItemText());
            binding.gradeName.setVisibility(View.VISIBLE);
        } else {
            binding.gradeName.setVisibility(View.GONE);
        }
        binding.likeCount.setText(String.valueOf(opusDetail.getLikeCount()));
        if (opusDetail.getIsLike() == 1) {
            binding.likeIcon.setImageResource(R.mipmap.ic_opus_detail_support_checked);

        } else {
            binding.likeIcon.setImageResource(R.mipmap.ic_opus_detail_support_normal);
        }
        // Stores isLike as text. onSupportSuccess compares it with "1" to decide which way to
        // toggle.
        binding.likeIcon.setContentDescription(String.valueOf(opusDetail.getIsLike()));
        binding.opusDetail.setText(opusDetail.getWorkInfo());
        // Clear, refill, then notify. The work images are one comma-separated string, so
        // "a.jpg,b.jpg" gives two items. An empty string is skipped because splitting it would
        // yield one empty item.
        mOpusImageAdapter.getData().clear();
        if (!TextUtils.isEmpty(opusDetail.getWorkImage())) {
            mOpusImageAdapter.addData(Arrays.asList(opusDetail.getWorkImage().split(",")));
        }
        mOpusImageAdapter.notifyDataSetChanged();

        Glide.with(this).load("http://cdn.gallery.example/" + comment.getTeacherAvatar()).placeholder(R.mipmap.ic_launcher).into(binding.teacherAvatar);
        binding.teacherName.setText(comment.getTeacherDisplayName());
        // Years of teaching are shown only when positive. 0 or less hides the line.
        if (comment.getTeachYear() > 0) {
            binding.teachTime.setText(String.format(getResources().getString(R.string.teach_time_with_blank), String.valueOf(comment.getTeachYear())));
            binding.teachTime.setVisibility(View.VISIBLE);
        } else {
            binding.teachTime.setVisibility(View.GONE);
        }
        if (comment.getTeacherEducationName() != null) {
            binding.education.setVisibility(View.VISIBLE);
            binding.education.setText(comment.getTeacherEducationName());

        } else {
            // INVISIBLE keeps the education label's space, so the row layout does not shift.
            binding.education.setVisibility(View.INVISIBLE);
        }
        binding.opusScore.setText(String.valueOf(comment.getReviewScore()));

        binding.commentTime.setText(String.format(getResources().getString(R.string.comment_time_with_bean), comment.getCreateDate()));
        binding.commentContentText.setText(comment.getReviewText());
        // Same clear-split-notify pattern as the work images, applied to the review's images and
        // videos.
        mCommentImageAdapter.getData().clear();
        if (!TextUtils.isEmpty(comment.getReviewImage())) {
            mCommentImageAdapter.addData(Arrays.asList(comment.getReviewImage().split(",")));
        }
        mCommentImageAdapter.notifyDataSetChanged();

        mCommentVideoAdapter.getData().clear();
        if (!TextUtils.isEmpty(comment.getReviewVideo())) {
            mCommentVideoAdapter.addData(Arrays.asList(comment.getReviewVideo().split(",")));
        }
        mCommentVideoAdapter.notifyDataSetChanged();

        // Clears the old time text, icon and prepared flag before a new clip is loaded.
        binding.voiceTimeLength.setText("00:00:00");
        setPlayStatusUI(false);
        mPrepared = false;
        // reset() returns the player to the idle state, where setDataSource is allowed. The stream
        // type is set before preparing.
        mPlayer.reset();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        if (!TextUtils.isEmpty(comment.getReviewSound())) {
            try {
                mPlayer.setDataSource("http://cdn.gallery.example/" + comment.getReviewSound());
                // prepareAsync() returns at once and onPrepared runs when the clip is ready. On
                // IOException the trace is printed and the voice clip stays unplayable.
                mPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The initial selection matches the type_text branch of onClick: text visible, text tab
        // wide.
        binding.commentContentText.setVisibility(View.VISIBLE);
        binding.commentVideoRv.setVisibility(View.GONE);
        binding.commentImageRv.setVisibility(View.GONE);
        binding.commentVoiceView.setVisibility(View.GONE);
        enlargeAnim(binding.typeText);
        narrowAnim(binding.typeVideo);
        narrowAnim(binding.typeImage);
        narrowAnim(binding.typeVoice);
    }

    /**
     * Sets the tab to 50dp wide, then springs translationX back to 0 from a 60dp start velocity.
     * Stiffness 80 with damping ratio 0.3 is underdamped, so the tab overshoots and bounces before
     * settling.
     */
    private void enlargeAnim(View view) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = (int) getResources().getDimension(R.dimen.d_50dp);
        view.setLayoutParams(params);
        SpringAnimation animation = new SpringAnimation(view, SpringAnimation.TRANSLATION_X, 0);
        animation.getSpring().setStiffness(80f);
        animation.getSpring().setDampingRatio(0.3F);
        animation.setStartVelocity((int) getResources().getDimension(R.dimen.d_60dp));
        animation.start();
    }

    private void narrowAnim(View view) {
        // Animates the width down to 40dp through the helper, with 100 as its duration argument.
        WHChangeWithAnim.doAnim(view, "width", (int) getResources().getDimension(R.dimen.d_40dp), 100);
    }

    /**
     * Exactly one of the two play-state icons is visible at a time.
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

    /**
     * Kept in a field so the button lambdas in buildShareDialog can dismiss it.
     */
    private ApplicationDialog mShareDialog;

    /**
     * The first image of the work, or the bare host when the work has none.
     */
    private String shareImageUrl() {
        return "http://cdn.gallery.example/" + (TextUtils.isEmpty(opusDetail.getWorkImage()) ? "" : opusDetail.getWorkImage().split(",")[0]);
    }

    /**
     * The scene value goes straight to the share helper: 0 from the friend button, 1 from the
     * circle button. The image is fetched as a bitmap first and compressed for the thumbnail.
     */
    private void share(final int scene) {
        // If the image fails to load, onResourceReady never runs and nothing is shared.
        Glide.with(this).asBitmap().load(shareImageUrl()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ShareUtils.shareWebpage2Wechat(scene, "https://gallery.example/share.html?workId=" + opusDetail.getId(), "快来欣赏" + opusDetail.getDisplayName() + "的作品吧", opusDetail.getWorkInfo(), FileUtils.bitmapCompress(resource, 32));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    private void buildShareDialog() {
        // This local shadows the activity's binding field and refers to the dialog's layout.
        ShareDialogViewBinding binding = ShareDialogViewBinding.inflate(getLayoutInflater());
        // The save-image option is hidden in this dialog.
        binding.saveImageView.setVisibility(View.GONE);
        binding.shareToFriend.setOnClickListener(v -> {
            mShareDialog.dismiss();
            share(0);
        });
        binding.shareToCircle.setOnClickListener(v -> {
            mShareDialog.dismiss();
            share(1);
        });
        // This share passes the image URL instead of a downloaded bitmap, so no Glide load is
        // needed.
        binding.shareToQq.setOnClickListener(v -> {
            mShareDialog.dismiss();
            ShareUtils.shareWebpage2QQ(this, "https://gallery.example/share.html?workId=" + opusDetail.getId(), shareImageUrl(), "快来欣赏" + opusDetail.getDisplayName() + "的作品吧", opusDetail.getWorkInfo());
        });

        // A new dialog is built on every tap: 400dp wide, wrap-content height, and cancelable.
        mShareDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(getResources().getDimensionPixelOffset(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }
}
