/*
 * Shows a course's chapters either as a horizontally scrolling break-through path or as a vertical
 * list, and lets the student open, buy or review each chapter. Loading runs in a fixed chain: the
 * course id from the intent feeds selectCourseDetail, the presenter answers
 * onGetCourseDetailSuccess, which stores the course and requests chapters, and
 * onGetCourseChapterSuccess then fills the one mSectionList shared by both adapters. Tapping a
 * reviewed chapter's bubble starts a second chain through the presenter: animation and sound,
 * silver amount, playback, then the teacher's comment dialog and a read mark. The position field
 * carries the tapped chapter index across those asynchronous callbacks.
 */
package com.lordalor.artbook.student.view.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Course;
import com.lordalor.artbook.student.bean.CourseChapter;
import com.lordalor.artbook.student.bean.OpusComment;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.presenter.ICourseProgressPresenter;
import com.lordalor.artbook.student.presenter.impl.CourseProgressPresenterImpl;
import com.lordalor.artbook.student.utils.DisplayUtils;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.view.adapter.CourseSectionAdapter;
import com.lordalor.artbook.student.view.adapter.CourseSectionListAdapter;
import com.lordalor.artbook.student.view.adapter.OpusSquareImageAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.ICourseProgressView;
import com.lordalor.artbook.student.view.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.view.widget.recyclerview.RecyclerViewDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程进度页
 */
public class CourseProgressActivity extends BaseActivity implements ICourseProgressView, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Intent key under which goIntent stores the course id that getIntentData requires.
     */
    private static final String EXTRA_COURSE_ID = "extra_course_id"; //课程id

    @BindView(R.id.course_section_recycler_view)
    RecyclerView mCourseSectionRv;
    @BindView(R.id.content_view)
    RelativeLayout mContentRl;
    @BindView(R.id.section_back)
    LinearLayout mSectionBackLl;
    @BindView(R.id.break_through_view)
    View mBreakThroughV; //闯关视图
    @BindView(R.id.section_list_view)
    View mSectionListV;
    @BindView(R.id.section_list_recycler_view)
    RecyclerView mSectionListRv;

    private ICourseProgressPresenter mPresenter;

    private String courseId; //课程id
    private Course course; //课程

    private CourseSectionAdapter mSectionAdapter;
    private CourseSectionListAdapter mSectionListAdapter;

    private LinearLayoutManager horizontalLayoutManager; //水平布局管理
    private LinearLayoutManager verticalLayoutManager; //垂直布局管理

    /**
     * Single list instance handed to both CourseSectionAdapter and CourseSectionListAdapter, so it
     * is cleared and refilled in place rather than replaced, and both adapters are notified after
     * each refill.
     */
    private List<CourseChapter> mSectionList;
    private ApplicationDialog mPayChapterDialog; //购买节提示
    private MediaPlayer mPlayer;

    /**
     * Index of the chapter whose review is being shown; -1 means none, which makes onCompletion do
     * nothing. It is written by showReviewContent and the list bubble click, and read by the later
     * presenter callbacks.
     */
    private int position = -1;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_progress);
    }

    @Override
    protected boolean getIntentData() {
        courseId = getIntent().getStringExtra(EXTRA_COURSE_ID);
        // A missing or empty id shows an error toast, finishes the activity and reports failure by
        // returning false.
        if (TextUtils.isEmpty(courseId)) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        // One MediaPlayer is reused for every reward sound; this activity is its prepared and
        // completion listener, so playback starts in onPrepared and onCompletion continues to the
        // comment.
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);

        horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mCourseSectionRv.setLayoutManager(horizontalLayoutManager);
        mSectionList = new ArrayList<>();
        mSectionAdapter = new CourseSectionAdapter(mSectionList);
        // In the break-through path, tapping the chapter index opens the chapter and tapping its
        // bubble starts the review flow.
        mSectionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.chapter_index: { //章节索引
                        playSection(position);
                        break;
                    }
                    case R.id.bubble: { //气泡
                        showReviewContent(position);
                        break;
                    }
                }
            }
        });
        mCourseSectionRv.setAdapter(mSectionAdapter);
        // Transparent d_50dp spacing, also before the first and after the last item, so the path
        // has room at both ends.
        mCourseSectionRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(1)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness((int) getResources().getDimension(R.dimen.d_50dp))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());

        verticalLayoutManager = new LinearLayoutManager(this);
        mSectionListRv.setLayoutManager(verticalLayoutManager);
        mSectionListAdapter = new CourseSectionListAdapter(mSectionList);
        // In list mode the whole row opens the chapter; the bubble sets position here as well, and
        // showReviewContent sets it again.
        mSectionListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_view: {
                        playSection(position);
                        break;
                    }
                    case R.id.bubble: { //气泡
                        CourseProgressActivity.this.position = position;
                        showReviewContent(position);
                        break;
                    }
                }
            }
        });
        mSectionListRv.setAdapter(mSectionListAdapter);
    }

    @Override
    protected void loadData() {
        // Registration lets the sticky refresh event, including one posted before this page
        // opened, trigger a fresh chapter query.
        EventBus.getDefault().register(this);

        // The presenter must exist before selectCourseDetail, which hands it the first request.
        mPresenter = new CourseProgressPresenterImpl(this);
        selectCourseDetail();
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                finish();
            }
            break;
        }
    }
    
    /**
     * Sticky subscription delivered on the main thread; EVENT_NAME_REFRESH_COURSE_CHAPTER
     * re-queries the chapters and other event names are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(EventName eventName) {
        switch (eventName) {
            case EVENT_NAME_REFRESH_COURSE_CHAPTER: { //刷新课程章节
                selectCourseChapter();
                break;
            }
        }
    }

    @Override
    public void onGetCourseDetailSuccess(Course course) {
        // Chapters are requested only after the course is stored, because
        // onGetCourseChapterSuccess reads its study mode.
        this.course = course;

        selectCourseChapter();
    }

    @Override
    public void onGetCourseChapterSuccess(List<CourseChapter> chapterList) {
        // An empty or missing chapter list leaves nothing to show, so the page closes with a
        // toast.
        if (chapterList == null || chapterList.size() < 1) {
            showToast("未获取到章节");
            finish();
            return;
        }

        // Records this course id through UserUtils once chapters have loaded.
        UserUtils.getInstance().setCourseProgress(courseId);

        mSectionList.clear();
        if (chapterList != null) {
            mSectionList.addAll(chapterList);
        }

        // Decorates each chapter with random layout values: the first chapter always gets stone 1,
        // each later one stone 2 when nextInt(11) is even (0, 2, 4, 6, 8 or 10, six of eleven
        // values) and stone 3 otherwise, and every chapter gets a margin of 0, 1 or 2. They are
        // drawn again on each reload, so the path can look different after a refresh.
        Random random = new Random();
        for (int i = 0; i < mSectionList.size(); i++) {
            CourseChapter chapter = mSectionList.get(i);
            if (i == 0) {
                chapter.setStone(1);
            } else {
                if (random.nextInt(11) % 2 == 0) {
                    chapter.setStone(2);
                } else {
                    chapter.setStone(3);
                }
            }

            chapter.setMargin(random.nextInt(10000) % 3);
        }

        // Study mode 0 shows the break-through path and its tiled background; mode 1 shows the
        // list; any other value leaves both views as they were.
        if (course.getStudyMode() == 0) { //闯关
            mBreakThroughV.setVisibility(View.VISIBLE);
            mSectionListV.setVisibility(View.GONE);

            addBackground();
        } else if (course.getStudyMode() == 1) { //列表
            mBreakThroughV.setVisibility(View.GONE);
            mSectionListV.setVisibility(View.VISIBLE);
        }

        // Both adapters share mSectionList, so both are notified whatever the mode.
        mSectionAdapter.notifyDataSetChanged();
        mSectionListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetChapterCommentSuccess(OpusComment opusComment) {
        buildCourseCommentDisplayDialog(opusComment);
        mPresenter.readComment(mSectionList.get(position).getWorkReviewId(), position);
    }

    @Override
    public void onBuyChapterSuccess(int position) {
        mSectionList.get(position).setIsBuy(1);
        playSection(position);
    }

    @Override
    public void onGetAnimAndSoundSuccess(SystemDict animSystemDict, SystemDict soundSystemDict, int position) {
        mPresenter.selectGiftSilverConfig(animSystemDict, soundSystemDict, position);
    }

    @Override
    public void onReadCommentSuccess(int position) {
        mSectionList.get(position).setIsRead(1);
    }

    /**
     * Third step of the review flow: works out the silver reward, shows the animation over the
     * chapter's item and plays the sound, whose completion fetches the comment.
     */
    public void onGetSilverConfigSuccess(SystemDict animSystemDict, SystemDict soundSystemDict, List<SystemDict> silverConfigList, int position) {
        final CourseChapter chapter = mSectionList.get(position);
        int silver = 0;
        // The first config entry whose orderNum is at most the chapter's review score wins, so the
        // entry order decides the reward; its remark is parsed as an integer and divided by 100
        // with truncation, e.g. remark 250 gives +2. With no match or an empty list the reward
        // stays 0.
        if (silverConfigList != null && silverConfigList.size() > 0) {
            for (int i = 0; i < silverConfigList.size(); i++) {
                if (chapter.getReviewScore() >= silverConfigList.get(i).getOrderNum()) {
                    silver = Integer.parseInt(silverConfigList.get(i).getRemark()) / 100;
                    break;
                }
            }
        }

        if (course.getStudyMode() == 1) { //列表
            // The item view is found through the layout manager of the visible mode; it holds the
            // anim_view overlay, the animation image and the amount label.
            View v = verticalLayoutManager.findViewByPosition(position);
            v.findViewById(R.id.anim_view).setVisibility(View.VISIBLE);
            Glide.with(this).load("http://cdn.media.example/" + animSystemDict.getRemark())
                    .into((ImageView) v.findViewById(R.id.anim));
            ((TextView) v.findViewById(R.id.amount)).setText("+" + silver);
        } else {
            View v = horizontalLayoutManager.findViewByPosition(position);
            v.findViewById(R.id.anim_view).setVisibility(View.VISIBLE);
            Glide.with(this).load("http://cdn.media.example/" + animSystemDict.getRemark())
                    .into((ImageView) v.findViewById(R.id.anim));
            ((TextView) v.findViewById(R.id.amount)).setText("+" + silver);
        }

        // reset returns the shared player to its idle state so a new data source can be set even
        // after an earlier sound.
        mPlayer.reset();
        if (!TextUtils.isEmpty(soundSystemDict.getRemark())) {
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mPlayer.setDataSource("http://cdn.media.example/" + soundSystemDict.getRemark());
                // prepareAsync prepares in the background, and onPrepared then starts playback. On
                // IOException the sound is treated as finished, so the animation still hides and
                // the comment still loads.
                mPlayer.prepareAsync();
            } catch (IOException e) {
                onCompletion(mPlayer);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (position != -1) {
            if (course.getStudyMode() == 1) { //列表
                View v = verticalLayoutManager.findViewByPosition(position);
                v.findViewById(R.id.anim_view).setVisibility(View.INVISIBLE);
            } else {
                View v = horizontalLayoutManager.findViewByPosition(position);
                v.findViewById(R.id.anim_view).setVisibility(View.INVISIBLE);
            }
            selectChapterComment(mSectionList.get(position).getWorkReviewId());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, then stops and releases the player and clears the field.
        EventBus.getDefault().unregister(this);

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
        // Pauses a playing reward sound when the page leaves the foreground.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    /**
     * 查询课程详情
     */
    private void selectCourseDetail() {
        // Each course query sends the course id under the lessonId key.
        Map<String, String> param = new HashMap<>();
        param.put("lessonId", courseId);
        mPresenter.selectCourseDetail(param);
    }

    /**
     * 查询课程章节
     */
    private void selectCourseChapter() {
        Map<String, String> param = new HashMap<>();
        param.put("lessonId", courseId);
        mPresenter.selectCourseChapter(param);
    }

    /**
     * 查询章节评论
     */
    private void selectChapterComment(int workReviewId) {
        Map<String, String> param = new HashMap<>();
        param.put("workReviewId", String.valueOf(workReviewId));
        mPresenter.selectChapterComment(param);
    }

    /**
     * 购买章节
     * @param position 操作的位置
     */
    private void buyChapter(int position) {
        // Buys the single chapter at position for this course; the position goes to the presenter
        // so onBuyChapterSuccess can update and open the same chapter.
        Map<String, String> param = new HashMap<>();
        param.put("chapterIds", String.valueOf(mSectionList.get(position).getLessonChapterId()));
        param.put("lessonId", String.valueOf(courseId));
        param.put("orderType", "14");

        mPresenter.buyChapter(param, position);
    }

    /**
     * @param position 播放的位置
     */
    private void playSection(int position) {
        // Courses whose type is 1 skip both checks. For any other type a chapter with study status
        // 0 only shows a wait-to-unlock toast, and a chapter with a positive cost that is not
        // bought (isBuy other than 1) opens the purchase dialog instead of playing.
        if (course.getType() != 1) {
            if (mSectionList.get(position).getStudyStatus() == 0) { //待解锁
                showToast(R.string.new_chapter_wait_unlock);
                return;
            }

            if (mSectionList.get(position).getCost() > 0) { //需要费用
                if (mSectionList.get(position).getIsBuy() != 1) { //未购买
                    buildPayChapterDialog(position);
                    return;
                }
            }
        }

        // The lesson type's item value must parse as an integer, otherwise parseInt throws
        // NumberFormatException.
        CourseChapterPlayerActivity.goIntent(this, courseId, mSectionList.get(position),
                Integer.parseInt(course.getLessonType().getItemValue()));
    }

    /**
     * 显示点评内容
     * @param position 点击的位置
     */
    private void showReviewContent(int position) {
        // Only chapters with study status 3 or 4 have a review; other taps only store position. A
        // review already read goes straight to the comment, an unread one first runs the reward
        // animation and sound.
        this.position = position;
        if (mSectionList.get(position).getStudyStatus() == 3 || mSectionList.get(position).getStudyStatus() == 4) {
            if (mSectionList.get(position).getIsRead() == 1) { //已阅读
                selectChapterComment(mSectionList.get(position).getWorkReviewId());
            } else {
                mPresenter.selectAnimAndSound(position);
            }
        }
    }

    private void buildCourseCommentDisplayDialog(OpusComment opusComment) {
        // Builds the teacher comment dialog: review text, work description and the work image in a
        // three-column grid, where tapping the image opens ImagePreviewActivity on the same
        // one-element list.
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_view_course_teacher_comment, null);
        TextView contenctTv = (TextView) dialogView.findViewById(R.id.content);
        TextView workContentTv = (TextView) dialogView.findViewById(R.id.work_content);
        RecyclerView imageRv = (RecyclerView) dialogView.findViewById(R.id.opus_image_recycler_view);

        contenctTv.setText(opusComment.getReviewText());
        workContentTv.setText(opusComment.getWorkInfo());
        imageRv.setLayoutManager(new GridLayoutManager(this, 3));
        final List<String> opusImageList = new ArrayList<>();
        opusImageList.addAll(Arrays.asList(new String[]{opusComment.getWorkImage()}));
        OpusSquareImageAdapter imageAdapter = new OpusSquareImageAdapter(opusImageList);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ImagePreviewActivity.goIntent(CourseProgressActivity.this, opusImageList, position);
            }
        });
        imageRv.setAdapter(imageAdapter);

        new ApplicationDialog.Builder(this)
                .setContentView(dialogView)
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.MATCH_PARENT)
                .setCancelAble(true)
                .show();
    }

    private void buildPayChapterDialog(final int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_pay_chapter_tip, null);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayChapterDialog.dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayChapterDialog.dismiss();
                buyChapter(position);
            }
        });

        // The dialog is kept in a field so both button listeners can dismiss it; confirming also
        // starts buyChapter for the captured position.
        mPayChapterDialog = new ApplicationDialog.Builder(this)
                .setContentView(view)
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * 添加背景
     */
    private void addBackground() {
        // Old tiles are removed first so reloads don't stack them; the rest is posted so it runs
        // after the content view has been laid out and has a real width.
        mSectionBackLl.removeAllViews();
        mContentRl.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = mContentRl.getLayoutParams();

                // The content view is made at least screen-wide. Each tile is as wide as the
                // screen height, and one extra tile covers the remainder: a 2400px content width
                // on a 1080px-high screen gives 2400 / 1080 + 1 = 3 tiles.
                params.width = Math.max(mContentRl.getWidth(), DisplayUtils.getDisplayMetrics(CourseProgressActivity.this).widthPixels);
                mContentRl.setLayoutParams(params);
                int imagW = DisplayUtils.getDisplayMetrics(CourseProgressActivity.this).heightPixels;
                int number = params.width / imagW + 1;

                for (int i = 0; i < Math.ceil(number); i++) {
                    ImageView imageView = new ImageView(CourseProgressActivity.this);

                    // Tiles cycle through the four background images in order, so the fifth tile
                    // reuses the first image.
                    if (i % 4 == 0) {
                        imageView.setImageResource(R.mipmap.ic_course_progress_back1);
                    } else if (i % 4 == 1) {
                        imageView.setImageResource(R.mipmap.ic_course_progress_back2);
                    } else if (i % 4 == 2) {
                        imageView.setImageResource(R.mipmap.ic_course_progress_back3);
                    } else if (i % 4 == 3) {
                        imageView.setImageResource(R.mipmap.ic_course_progress_back4);
                    }

                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(imagW, ViewGroup.LayoutParams.MATCH_PARENT));

                    mSectionBackLl.addView(imageView);
                }
            }
        });
    }

    /**
     * Entry point for other screens; the course id passed here is the one getIntentData requires.
     */
    public static void goIntent(Context context, String courseId) {
        Intent intent = new Intent(context, CourseProgressActivity.class);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        context.startActivity(intent);
    }

}
