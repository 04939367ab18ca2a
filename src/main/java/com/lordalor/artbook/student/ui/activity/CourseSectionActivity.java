/*
 * Lists the chapters of one course, identified by a string lesson id, and sends taps to playback,
 * purchase, homework upload or the teacher's review. loadData registers for EventBus and starts a
 * presenter chain: initCourse leads to onCourseInitSuccess, then selectCourseDetail, then
 * onGetCourseDetailSuccess, which stores the course and loads the chapters.
 * onGetCourseChapterSuccess fills the adapter and scrolls to the position saved in LitePal. A tap
 * on an unread review first runs a reward chain (anim and sound, then silver config), which shows
 * an amount and plays a sound. When the sound ends, the review is fetched, shown and marked read.
 * The chain shares the position field, the course and one MediaPlayer.
 */
package com.lordalor.artbook.student.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.Course;
import com.lordalor.artbook.student.bean.CourseChapter;
import com.lordalor.artbook.student.bean.OpusComment;
import com.lordalor.artbook.student.bean.StudyRecord;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.databinding.CourseSectionActivityBinding;
import com.lordalor.artbook.student.databinding.DeleteDialogViewBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.ICourseSectionView;
import com.lordalor.artbook.student.ui.adapter.CourseSectionListAdapter;
import com.lordalor.artbook.student.ui.adapter.OpusImageAdapter;
import com.lordalor.artbook.student.ui.presenter.CourseSectionPresenter;
import com.lordalor.artbook.student.ui.widget.NavigationBar;
import com.lordalor.artbook.student.ui.widget.decoration.GridSpaceItemDecoration;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.utils.UserUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class CourseSectionActivity extends BaseActivity<CourseSectionActivityBinding, CourseSectionPresenter>
        implements ICourseSectionView, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    private static final String EXTRA_COURSE_ID = "extra_course_id";

    private String courseId;

    private CourseSectionListAdapter sectionListAdapter;

    private Course course;

    /**
     * Created once in initView and reused for every reward sound; it is reset before each new
     * source and released in onDestroy.
     */
    private MediaPlayer mPlayer;

    /**
     * Row of the last bubble tap, with -1 meaning none yet; onCompletion and
     * onGetChapterCommentSuccess read it to find which chapter's review to fetch and mark read.
     */
    private int position = -1;

    /**
     * Kept as fields so the button lambdas inside each dialog can dismiss the dialog that contains
     * them.
     */
    private ApplicationDialog mUploadWorkDialog, mPayChapterDialog;
    //动画播放所用
    private LinearLayoutManager layoutManager;

    public static void goIntent(Context context, String courseId) {
        Intent intent = new Intent(context, CourseSectionActivity.class);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        courseId = getIntent().getStringExtra(EXTRA_COURSE_ID);

        // A missing or empty id finishes the screen before any view or data setup that depends on
        // it.
        if (TextUtils.isEmpty(courseId)) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // onPrepared starts playback once prepareAsync completes; onCompletion hides the reward
        // animation and moves on to the review.
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);

        layoutManager = new LinearLayoutManager(this);
        binding.courseSectionRv.setLayoutManager(layoutManager);
        sectionListAdapter = new CourseSectionListAdapter();
        // The lambda's position parameter hides the field, so the bubble branch copies it into the
        // field explicitly for the later callbacks.
        sectionListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {

                //气泡
                case R.id.bubble:
                    this.position = position;
                    showReviewContent(position);
                    break;
                case R.id.item_view:
                    playSection(position);
                    break;
            }
        });
        binding.courseSectionRv.setAdapter(sectionListAdapter);
    }

    @Override
    protected void initTitle() {
        NavigationBar navigationBar = binding.navigation;
        navigationBar.setTitleIcon(R.mipmap.ic_course);
        navigationBar.setTitle("课程");
        navigationBar.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected CourseSectionPresenter getPresenter() {
        return new CourseSectionPresenter(this);
    }

    @Override
    protected void loadData() {
        // The subscription is sticky, so a refresh event posted before this screen registered is
        // still delivered once registration happens here.
        EventBus.getDefault().register(this);

        initCourse();
    }

    @Override
    protected void onDestroy() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops a reward sound from playing on while the screen is not in front.
        if (mPlayer.isPlaying()) mPlayer.pause();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Runs only after a bubble tap has set a row, then requests that chapter's review; the
        // reply arrives in onGetChapterCommentSuccess.
        if(position != -1){
            // findViewByPosition only returns attached views, so a row scrolled off screen has no
            // animation to hide.
            View view = layoutManager.findViewByPosition(position);
            if (view != null) view.findViewById(R.id.anim_view).setVisibility(View.INVISIBLE);
            selectChapterComment(sectionListAdapter.getData().get(position).getWorkReviewId());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(EventName name) {
        switch (name) {
            case EVENT_NAME_REFRESH_COURSE_CHAPTER:
                selectCourseChapter();
                break;
            case EVENT_NAME_REFRESH_COIN:
                initTitle();
                break;
        }
    }

    @Override
    public void onCourseInitSuccess() {
        selectCourseDetail();
    }

    @Override
    public void onGetCourseDetailSuccess(Course course) {
        this.course = course;

        selectCourseChapter();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onGetCourseChapterSuccess(List<CourseChapter> chapterList) {
        // A null or empty chapter list leaves nothing to show, so the screen shows a message and
        // closes.
        if (chapterList == null || chapterList.size() < 1) {
            showToast("未获取到章节");
            finish();
            return;
        }
        // Clearing before adding makes each reload replace the list rather than append to it.
        sectionListAdapter.getData().clear();
        sectionListAdapter.addData(chapterList);
        sectionListAdapter.notifyDataSetChanged();

        // Looks up the saved study record for this user and course; the first match's position is
        // scrolled into view so the learner resumes where they were.
        List<StudyRecord> recordList = LitePal.where("userId=? and courseId=?", String.valueOf(UserUtils.getInstance().getUserId()), courseId).find(StudyRecord.class);
        if (recordList != null && recordList.size() > 0) {
            layoutManager.scrollToPosition(recordList.get(0).getPosition());
        }
    }

    @Override
    public void onGetChapterCommentSuccess(OpusComment opusComment) {
        buildCourseCommentDisplayDialog(opusComment);

        // Marks the review read using the row stored in the field; onReadCommentSuccess then sets
        // isRead locally, so the next tap skips the reward chain.
        mPresenter.readComment(sectionListAdapter.getData().get(position).getWorkReviewId(), position);
    }

    @Override
    public void onBuyChapterSuccess(int position) {
        // Setting isBuy to 1 in the local data lets playSection pass its purchase check without
        // reloading the list.
        sectionListAdapter.getData().get(position).setIsBuy(1);

        this.playSection(position);
    }

    @Override
    public void onGetAnimAndSoundSuccess(SystemDict animDict, SystemDict soundDict, int position) {
        // Second step of the reward chain: the anim and sound entries are passed along while the
        // silver reward tiers are fetched.
        mPresenter.selectGiftSilverConfig(animDict, soundDict, position);
    }

    @Override
    public void onReadCommentSuccess(int position) {
        sectionListAdapter.getData().get(position).setIsRead(1);
    }

    @SuppressLint("SetTextI18n")
    public void onGetSilverConfigSuccess(SystemDict animDict, SystemDict soundDict, List<SystemDict> silverConfigList, int position) {
        CourseChapter chapter = sectionListAdapter.getData().get(position);
        int amount = 0;
        if (silverConfigList != null && silverConfigList.size() > 0) {
            for (int i = 0; i < silverConfigList.size(); i++) {
                if (chapter.getReviewScore() >= silverConfigList.get(i).getOrderNum()) {
                    amount = Integer.parseInt(silverConfigList.get(i).getRemark()) / 100;
                    break;
                }
            }
        }

        // The animation and amount are drawn only if the row is attached; a row that is off screen
        // gets no animation.
        View view = layoutManager.findViewByPosition(position);
        if (view != null) {
            view.findViewById(R.id.anim_view).setVisibility(View.VISIBLE);
            ImageView animView = view.findViewById(R.id.anim);
            Glide.with(this).load("http://cdn.images.example/" + animDict.getRemark()).into(animView);
            TextView amountView = view.findViewById(R.id.amount);
            amountView.setText("+" + amount);
        }

        // Asks other subscribers to reload the user info, since the reward changes the coin
        // balance.
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_USERINFO);

        // reset puts the player back into the idle state, which setDataSource requires after an
        // earlier sound.
        mPlayer.reset();
        // A sound is prepared only when a sound name is present; prepareAsync then leads to
        // onPrepared, which starts playback.
        if (!TextUtils.isEmpty(soundDict.getRemark())) {
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mPlayer.setDataSource("http://cdn.images.example/" + soundDict.getRemark());
                mPlayer.prepareAsync();
            } catch (IOException e) {
                // If the source cannot be set, the completion step runs at once, so the animation
                // is still hidden and the review is still fetched.
                this.onCompletion(mPlayer);
            }
        }
    }

    //初始化Course
    private void initCourse() {
        Map<String, String> params = new HashMap<>();
        params.put("lessonId", courseId);
        mPresenter.initCourse(params);
    }

    private void selectCourseDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("lessonId", courseId);
        mPresenter.selectCourseDetail(params);
    }

    //  章节总
    private void selectCourseChapter() {
        Map<String, String> params = new HashMap<>();
        params.put("lessonId", courseId);
        mPresenter.selectCourseChapter(params);
    }

    //章节评论查询
    private void selectChapterComment(int workReviewId) {
        Map<String, String> params = new HashMap<>();
        params.put("workReviewId", String.valueOf(workReviewId));
        mPresenter.selectChapterComment(params);
    }

    //章节播放
    private void playSection(int position) {
        // A course of type 1 skips both checks. For other types, an unbought chapter with a cost
        // above 0 opens the pay dialog, and a chapter with study status 0 only shows a
        // wait-for-unlock message.
        if(course.getType() != 1){
            if (sectionListAdapter.getData().get(position).getCost() > 0 && sectionListAdapter.getData().get(position).getIsBuy() != 1) {
                buildPayChapterDialog(sectionListAdapter.getData().get(position));
                return;
            }
            if (sectionListAdapter.getData().get(position).getStudyStatus() == 0) {
                showToast(R.string.new_chapter_wait_unlock);
                return;
            }
        }

        // The lesson type's item value is parsed as an int and passed to the player with the row
        // position.
        CourseChapterPlayerActivity.goIntent(this, course.getType(), courseId, sectionListAdapter.getData().get(position), Integer.parseInt(course.getLessonType().getItemValue()), position);
    }

    /**
     * 显示评论内容
     *
     * @param position
     */
    private void showReviewContent(int position) {
        this.position = position;

        // Status 1 plays the chapter, except that a type 2 course with upWorkStatus 1 first offers
        // the upload dialog. Statuses 3 and 4 act only when a review id exists: a read review is
        // fetched directly, and an unread one goes through the reward chain first. Any other
        // status does nothing.
        switch (sectionListAdapter.getData().get(position).getStudyStatus()) {
            case 1:
                if(course.getType() == 2){
                    if(sectionListAdapter.getData().get(position).getUpWorkStatus() == 1){
                        this.buildUploadWorkDialog(sectionListAdapter.getData().get(position));
                    }else{
                        this.playSection(position);
                    }
                }else{
                    this.playSection(position);
                }
                break;

            case 3:
            case 4:
                if (sectionListAdapter.getData().get(position).getWorkReviewId() != 0) {
                    if (sectionListAdapter.getData().get(position).getIsRead() == 1) {
                        selectChapterComment(sectionListAdapter.getData().get(position).getWorkReviewId());
                    } else {
                        mPresenter.selectAnimAndSound(position);
                    }
                }
                break;
        }
    }


    /**
     * 构建课程评论显示弹框
     */
    @SuppressLint("SetTextI18n")
    private void buildCourseCommentDisplayDialog(OpusComment opusComment) {
        View bodyView = LayoutInflater.from(this).inflate(R.layout.course_teacher_comment_dialog_view, null);
        TextView tvContent = bodyView.findViewById(R.id.content);
        TextView tvWorkContent = bodyView.findViewById(R.id.work_content);
        RecyclerView opusImageRv = bodyView.findViewById(R.id.opusImageRv);

        tvContent.setText(opusComment.getReviewText());
        tvWorkContent.setText(opusComment.getWorkInfo());

        // The work images are laid out in a three-column staggered grid with 10dp spacing.
        opusImageRv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        opusImageRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.d_10dp), false));

        OpusImageAdapter opusImageAdapter = new OpusImageAdapter();
        // workImage is a comma-separated list of images; tapping one opens the preview on the full
        // list at that index.
        opusImageAdapter.addData(Arrays.asList(opusComment.getWorkImage().split(",")));
        opusImageAdapter.setOnItemClickListener((adapter1, view, position) -> {
            ImagePreviewActivity.goIntent(this, opusImageAdapter.getData(), position);
        });
        opusImageRv.setAdapter(opusImageAdapter);


        new ApplicationDialog.Builder(this)
                .setContentView(bodyView)
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.MATCH_PARENT)
                .setCancelAble(true)
                .show();
    }

    private void buildPayChapterDialog(CourseChapter chapter) {
        View bodyView = LayoutInflater.from(this).inflate(R.layout.course_chapter_pay_dialog_view, null);

        // Cancel only closes the dialog; confirm closes it and opens the purchase screen for this
        // course and chapter.
        bodyView.findViewById(R.id.cancel).setOnClickListener(view -> mPayChapterDialog.dismiss());

        bodyView.findViewById(R.id.confirm).setOnClickListener(view -> {
            mPayChapterDialog.dismiss();

            CourseSectionBuyActivity.goIntent(this, course, chapter);
        });

        mPayChapterDialog = new ApplicationDialog.Builder(this)
                .setContentView(bodyView)
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * 构建发布作业弹框
     */
    private void buildUploadWorkDialog(CourseChapter chapter) {
        DeleteDialogViewBinding dialogViewBinding = DeleteDialogViewBinding.inflate(getLayoutInflater());

        dialogViewBinding.title.setText(R.string.study_yet_tip);
        dialogViewBinding.cancelText.setText(R.string.study_continue);
        // The confirm label depends on study status 1 or 4; any other status keeps the label from
        // the layout.
        if(chapter.getStudyStatus() == 1){
            dialogViewBinding.confirmText.setText(R.string.upload_work);
        }else if(chapter.getStudyStatus() == 4){
            dialogViewBinding.confirmText.setText(R.string.upload_work_again);
        }

        // Cancel continues to the chapter player with the stored row position.
        dialogViewBinding.cancel.setOnClickListener(view -> {
            mUploadWorkDialog.dismiss();

            CourseChapterPlayerActivity.goIntent(this, course.getType(), courseId, chapter, Integer.parseInt(course.getLessonType().getItemValue()), position);
        });
        // Confirm opens the homework upload for this chapter and then finishes this screen.
        dialogViewBinding.confirm.setOnClickListener(view -> {
            mUploadWorkDialog.dismiss();

            WorkUploadActivity.goIntent(this, courseId, chapter.getLessonChapterId(), Integer.parseInt(course.getLessonType().getItemValue()));
            finish();
        });
        mUploadWorkDialog = new ApplicationDialog.Builder(this)
                .setContentView(dialogViewBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }
}
