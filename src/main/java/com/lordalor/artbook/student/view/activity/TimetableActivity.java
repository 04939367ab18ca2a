/*
 * Shows a three-tab timetable screen: a pager of course cards, a searchable and paged course
 * square grouped by category, and a searchable and paged list of offline courses. Tab clicks and
 * sticky refresh events change the type and courseType fields, and changeTitleUI and
 * changeCourseTypeTitleUI then restyle the headers and send queries through the presenter. The
 * presenter answers through the onGet…Success callbacks, which fill the lists and adapters created
 * in initView. Each paged list keeps a page number that goes back to 1 with the list cleared for a
 * new query and goes up by one on load-more. The size of each response, compared with the page
 * size, decides whether more pages can be loaded.
 */
package com.lordalor.artbook.student.view.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Course;
import com.lordalor.artbook.student.bean.MyCourse;
import com.lordalor.artbook.student.bean.OfflineCourse;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.constant.DictCode;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.presenter.ITimetablePresenter;
import com.lordalor.artbook.student.presenter.impl.TimetablePresenterImpl;
import com.lordalor.artbook.student.view.adapter.CourseSquareAdapter;
import com.lordalor.artbook.student.view.adapter.CourseSquareClassifyAdapter;
import com.lordalor.artbook.student.view.adapter.OfflineCourseAdapter;
import com.lordalor.artbook.student.ui.adapter.ViewPagerAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.ITimetableView;
import com.lordalor.artbook.student.view.widget.VerticalLoadMoreView;
import com.lordalor.artbook.student.view.widget.recyclerview.RecyclerViewDecoration;
import com.lordalor.artbook.student.view.widget.viewpager.transformer.CoverModeTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the ITimetableView for TimetablePresenterImpl, so every query it sends comes back
 * through one of the onGet…Success methods below.
 */
public class TimetableActivity extends BaseActivity implements ITimetableView {
    // 当前标签：1我的课程 2课程广场 3线下课程
    private int type = 1;

    // 我的课程or体验课程
    private int courseType = 1;

    @BindView(R.id.my_course_view)
    View mMyCourseV;
    @BindView(R.id.my_course)
    ViewPager mMyCourseVp;
    @BindView(R.id.my_course_title_view)
    View mMyCourseTitleV;
    @BindView(R.id.my_course_title_tab)
    View mMyCourseTitleTabV;
    @BindView(R.id.my_course_title)
    TextView mMyCourseTitleTv;
    @BindView(R.id.experience_title)
    TextView mExperienceTitleTv;

    @BindView(R.id.course_square_view)
    View mCourseSquareV;
    @BindView(R.id.course_square_title_view)
    View mCourseSquareTitleV;
    @BindView(R.id.course_square_title_tab)
    View mCourseSquareTitleTabV;
    @BindView(R.id.course_keyword)
    EditText mCourseKeywordEt;
    @BindView(R.id.course_square_classify_recycler_view)
    RecyclerView mCourseSquareClassifyRv;
    @BindView(R.id.course_square_recycler_view)
    RecyclerView mCourseSquareRv;

    @BindView(R.id.offline_course_view)
    View mOfflineCourseV;
    @BindView(R.id.offline_course_title_view)
    View mOfflineCourseTitleV;
    @BindView(R.id.offline_course_title_tab)
    View mOfflineCourseTitleTabV;
    @BindView(R.id.offline_course_keyword)
    EditText mOfflineCourseKeywordEt;
    @BindView(R.id.offline_course_recycler_view)
    RecyclerView mOfflineCourseRv;

    private CourseSquareClassifyAdapter mClassifyAdapter;
    private CourseSquareAdapter mCourseSquareAdapter;
    private OfflineCourseAdapter mOfflineCourseAdapter;
    private ITimetablePresenter mPresenter;
    private List<SystemDict> mCourseSquareClassifyList;
    private List<Course> mCourseSquareList;
    private List<OfflineCourse> mOfflineCourseList;
    /**
     * Holds the pages of the my-course pager and is rebuilt by both pager callbacks. doAnim reads
     * it by pager position, so it must match the pages given to the current adapter.
     */
    private List<View> viewList = new ArrayList<>();

    /**
     * The offline page number is 1-based. It is reset to 1 before each new search or tab open and
     * incremented by load-more.
     */
    private int offlineCoursePageNo = 1;
    /**
     * Sent as pageSize and compared with the count returned. A response of 12 items leaves
     * load-more open, while 7 items or none ends it.
     */
    private final int offlineCoursePageSize = 12;
    private int coursePageNo = 1;
    private final int coursePageSize = 10;
    /**
     * Kept so that the previous empty footer can be removed before a new one is added, which
     * leaves at most one footer on each list.
     */
    private View offlineCourseEmptyView;
    private View courseEmptyView;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_timetable);
    }

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected void initView() {
        // The page margin and cover transformer set the look of the card pager. The listener only
        // uses onPageSelected, to run the label animations for the newly selected card.
        mMyCourseVp.setPageMargin((int) getResources().getDimension(R.dimen.d_30dp));
        CoverModeTransformer coverModeTransformer = new CoverModeTransformer(mMyCourseVp);
        mMyCourseVp.setPageTransformer(false, coverModeTransformer);
        mMyCourseVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                doAnim(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 设置回车查询监听
        mCourseKeywordEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                coursePageNo = 1;
                mCourseSquareList.clear();
                mCourseSquareAdapter.notifyDataSetChanged();
                selectCourse();
            }
            return true;
        });
        mCourseSquareClassifyRv.setLayoutManager(new LinearLayoutManager(this));
        mCourseSquareClassifyList = new ArrayList<>();
        mClassifyAdapter = new CourseSquareClassifyAdapter(mCourseSquareClassifyList);
        mClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The checked index is set before selectCourse, because selectCourse reads it to
                // choose the dictId of the query.
                mClassifyAdapter.setCheckedIndex(position);

                coursePageNo = 1;
                mCourseSquareList.clear();
                mCourseSquareAdapter.notifyDataSetChanged();
                selectCourse();
            }
        });
        mCourseSquareClassifyRv.setAdapter(mClassifyAdapter);
        // Gives the vertical category list 15dp of transparent spacing between rows, and also
        // before the first row and after the last.
        RecyclerViewDecoration itemDecoration = new RecyclerViewDecoration.Builder(this)
                .mode(0) // 添加水平分割线
                .color(ContextCompat.getColor(this, R.color.transparent)) // 颜色透明
                .thickness((int) getResources().getDimension(R.dimen.d_15dp)) // 设置厚度
                .firstLineVisible(true) // 首行显示分割线
                .lastLineVisible(true) // 最后一行显示分割线
                .create();
        mCourseSquareClassifyRv.addItemDecoration(itemDecoration);

        // The course square scrolls horizontally and starts with an empty list that the course
        // callbacks fill in place.
        mCourseSquareRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCourseSquareList = new ArrayList<>();
        mCourseSquareAdapter = new CourseSquareAdapter(mCourseSquareList);
        mCourseSquareAdapter.getLoadMoreModule().setLoadMoreView(new VerticalLoadMoreView());
        // Load-more asks for the next page with the same keyword and category, and
        // onGetCourseSuccess appends that page to the current list.
        mCourseSquareAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                coursePageNo++;
                selectCourse();
            }
        });
        mCourseSquareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes mCourseSquareList directly, so the adapter and this list
                // must stay the same object.
                CourseDetailActivity.goIntent(TimetableActivity.this, String.valueOf(mCourseSquareList.get(position).getId()));
            }
        });
        mCourseSquareRv.setAdapter(mCourseSquareAdapter);
        // Uses transparent 5dp vertical dividers between the horizontal course cards, including at
        // both ends.
        itemDecoration = new RecyclerViewDecoration.Builder(this)
                .mode(1) // 添加垂直分割线
                .color(ContextCompat.getColor(this, R.color.transparent)) // 颜色透明
                .thickness((int) getResources().getDimension(R.dimen.d_5dp)) // 设置厚度
                .firstLineVisible(true) // 首行显示分割线
                .lastLineVisible(true) // 最后一行显示分割线
                .create();
        mCourseSquareRv.addItemDecoration(itemDecoration);

        // 设置回车查询监听
        mOfflineCourseKeywordEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                offlineCoursePageNo = 1;
                mOfflineCourseList.clear();
                mOfflineCourseAdapter.notifyDataSetChanged();
                selectOfflineCourse();
            }
            return true;
        });
        // The offline list is set up the same way as the course square, with its own page counter
        // and page size.
        mOfflineCourseRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mOfflineCourseList = new ArrayList<>();
        mOfflineCourseAdapter = new OfflineCourseAdapter(mOfflineCourseList);
        mOfflineCourseAdapter.getLoadMoreModule().setLoadMoreView(new VerticalLoadMoreView());
        mOfflineCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the offline course detail screen with the id of the tapped item, passed as
                // a string.
                OfflineCourseDetailActivity.goIntent(TimetableActivity.this, String.valueOf(mOfflineCourseList.get(position).getId()));
            }
        });
        // Moves to the next offline page. The keyword is read again from the field at request
        // time.
        mOfflineCourseAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                offlineCoursePageNo++;
                selectOfflineCourse();
            }
        });
        mOfflineCourseRv.setAdapter(mOfflineCourseAdapter);
        itemDecoration = new RecyclerViewDecoration.Builder(this)
                .mode(1) // 添加垂直分割线
                .color(ContextCompat.getColor(this, R.color.transparent)) // 颜色透明
                .thickness((int) getResources().getDimension(R.dimen.d_5dp)) // 设置厚度
                .firstLineVisible(true) // 首行显示分割线
                .lastLineVisible(true) // 最后一行显示分割线
                .create();
        mOfflineCourseRv.addItemDecoration(itemDecoration);
    }

    @Override
    protected void loadData() {
        // Registration delivers any sticky EventName at once. Because type is still 1 at this
        // point, neither refresh branch runs, which matters because mPresenter is only assigned on
        // the next line.
        EventBus.getDefault().register(this);

        mPresenter = new TimetablePresenterImpl(this);

        // Needs the presenter and the lists and adapters built in initView. With the starting
        // values it loads the my-course cards.
        changeTitleUI();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so that no sticky refresh reaches a finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.my_course_title_view, R.id.course_square_title_view, R.id.offline_course_title_view, R.id.experience_title, R.id.my_course_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.my_course_title_view:
                if (type == 1) {
                    return;
                }

                type = 1;
                changeTitleUI();
                break;
            case R.id.course_square_title_view:
                if (type == 2) {
                    return;
                }

                type = 2;
                changeTitleUI();
                break;
            case R.id.offline_course_title_view:
                if (type == 3) {
                    return;
                }

                type = 3;
                changeTitleUI();
                break;
            case R.id.experience_title:
                if (courseType == 2) {
                    return;
                }

                courseType = 2;
                changeCourseTypeTitleUI();
                break;
            case R.id.my_course_title:
                if (courseType == 1) {
                    return;
                }

                courseType = 1;
                changeCourseTypeTitleUI();
                break;
        }
    }

    /**
     * Highlights one of the three headers, shows its content view and hides the other two, then
     * loads data for the chosen tab.
     */
    private void changeTitleUI() {
        if (type == 1) {
            mMyCourseTitleV.setBackgroundResource(R.drawable.opus_tab_checked_background);
            mCourseSquareTitleV.setBackgroundResource(0);
            mOfflineCourseTitleV.setBackgroundResource(0);

            mMyCourseTitleTabV.setVisibility(View.VISIBLE);
            mCourseSquareTitleTabV.setVisibility(View.INVISIBLE);
            mOfflineCourseTitleTabV.setVisibility(View.INVISIBLE);

            mMyCourseV.setVisibility(View.VISIBLE);
            mCourseSquareV.setVisibility(View.GONE);
            mOfflineCourseV.setVisibility(View.GONE);

            // The my-course tab delegates its loading to the sub-type switch, which queries either
            // enrolled or experience courses.
            changeCourseTypeTitleUI();
        } else if (type == 2) {
            mMyCourseTitleV.setBackgroundResource(0);
            mCourseSquareTitleV.setBackgroundResource(R.drawable.opus_tab_checked_background);
            mOfflineCourseTitleV.setBackgroundResource(0);

            mMyCourseTitleTabV.setVisibility(View.INVISIBLE);
            mCourseSquareTitleTabV.setVisibility(View.VISIBLE);
            mOfflineCourseTitleTabV.setVisibility(View.INVISIBLE);

            mMyCourseV.setVisibility(View.GONE);
            mCourseSquareV.setVisibility(View.VISIBLE);
            mOfflineCourseV.setVisibility(View.GONE);

            // Categories are fetched only once. Later visits restart course paging for the checked
            // category, and the first visit fetches categories, whose callback then runs
            // selectCourse.
            if (mCourseSquareClassifyList.size() > 0) {
                coursePageNo = 1;
                mCourseSquareList.clear();
                mCourseSquareAdapter.notifyDataSetChanged();
                selectCourse();
            } else {
                selectCourseClassify();
            }
        } else if (type == 3) {
            mMyCourseTitleV.setBackgroundResource(0);
            mCourseSquareTitleV.setBackgroundResource(0);
            mOfflineCourseTitleV.setBackgroundResource(R.drawable.opus_tab_checked_background);

            mMyCourseTitleTabV.setVisibility(View.INVISIBLE);
            mCourseSquareTitleTabV.setVisibility(View.INVISIBLE);
            mOfflineCourseTitleTabV.setVisibility(View.VISIBLE);

            mMyCourseV.setVisibility(View.GONE);
            mCourseSquareV.setVisibility(View.GONE);
            mOfflineCourseV.setVisibility(View.VISIBLE);

            // The offline tab always reloads from page 1 on entry, so edits made elsewhere appear
            // without a refresh event.
            offlineCoursePageNo = 1;
            mOfflineCourseList.clear();
            mOfflineCourseAdapter.notifyDataSetChanged();
            selectOfflineCourse();
        }
    }

    /**
     * Swaps the white-on-background highlight between the two sub-titles, then refills the card
     * pager from the matching query.
     */
    private void changeCourseTypeTitleUI() {
        if (courseType == 1) {
            mMyCourseTitleTv.setTextColor(ContextCompat.getColor(this, R.color.white));
            mMyCourseTitleTv.setBackgroundResource(R.drawable.my_course_title_background);
            mExperienceTitleTv.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            mExperienceTitleTv.setBackgroundResource(0);

            selectMyCourse();
        } else if (courseType == 2) {
            mMyCourseTitleTv.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            mMyCourseTitleTv.setBackgroundResource(0);
            mExperienceTitleTv.setTextColor(ContextCompat.getColor(this, R.color.white));
            mExperienceTitleTv.setBackgroundResource(R.drawable.my_course_title_background);

            selectExperienceCourse();
        }
    }

    /**
     * Runs on the main thread. A refresh applies only while its tab is visible; otherwise it is
     * ignored, and the tab reloads from page 1 anyway when it is next opened through
     * changeTitleUI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(EventName eventName) {
        switch (eventName) {
            case EVENT_NAME_REFRESH_COURSE_SQUARE:
                if (type == 2) {
                    coursePageNo = 1;
                    mCourseSquareList.clear();
                    mCourseSquareAdapter.notifyDataSetChanged();
                    selectCourse();
                }
                break;
            case EVENT_NAME_REFRESH_OFFLINE_COURSE:
                if (type == 3) {
                    offlineCoursePageNo = 1;
                    mOfflineCourseList.clear();
                    mOfflineCourseAdapter.notifyDataSetChanged();
                    selectOfflineCourse();
                }
                break;
        }
    }

    @Override
    public void onGetMyCourseSuccess(List<MyCourse> myCourseList) {
        // Rebuilds every card from scratch, and a null list gives an empty pager. Card type 1 is
        // labelled as an experience class and type 2 as a formal course; any other value keeps the
        // label from the layout.
        viewList.clear();
        if (myCourseList != null) {
            for (int i = 0; i < myCourseList.size(); i++) {
                MyCourse msg = myCourseList.get(i);
                // Inflating with the pager as parent but not attaching it gives the card the
                // pager's layout params, while the adapter does the actual adding.
                View view = LayoutInflater.from(TimetableActivity.this).inflate(R.layout.item_view_my_course, mMyCourseVp, false);
                TextView courseTypeTv = view.findViewById(R.id.course_type);
                ImageView courseImageIv = view.findViewById(R.id.course_image);
                TextView courseTitleTv = view.findViewById(R.id.course_title);
                if (msg.getType() == 1) {
                    courseTypeTv.setText(R.string.experience_class);
                } else if (msg.getType() == 2) {
                    courseTypeTv.setText(R.string.formal_course);
                }

                // The image path from the course is appended to a fixed base address, and the
                // placeholder shows until the image loads.
                Glide.with(TimetableActivity.this)
                        .load("http://cdn.courses.example/" + msg.getImage())
                        .placeholder(R.drawable.image_placeholder)
                        .into(courseImageIv);
                courseTitleTv.setText(msg.getName());

                // Tapping a card image opens that course's progress screen by lessonId, not by
                // course id.
                courseImageIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseProgressActivity.goIntent(TimetableActivity.this, String.valueOf(msg.getLessonId()));
                    }
                });

                viewList.add(view);
            }
        }

        // A new adapter is set on every load. doAnim runs only when cards exist, because it
        // indexes viewList.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(viewList);
        mMyCourseVp.setAdapter(viewPagerAdapter);
        if (viewList.size() > 0) {
            doAnim(mMyCourseVp.getCurrentItem());
        }
    }

    @Override
    public void onGetExperienceCourseSuccess(List<Course> experienceCourseList) {
        // Builds the same cards as the my-course callback, but a tap opens the course detail by
        // course id.
        viewList.clear();
        if (experienceCourseList != null) {
            for (int i = 0; i < experienceCourseList.size(); i++) {
                Course msg = experienceCourseList.get(i);
                View view = LayoutInflater.from(TimetableActivity.this).inflate(R.layout.item_view_my_course, mMyCourseVp, false);
                TextView courseTypeTv = view.findViewById(R.id.course_type);
                ImageView courseImageIv = view.findViewById(R.id.course_image);
                TextView courseTitleTv = view.findViewById(R.id.course_title);
                if (msg.getType() == 1) {
                    courseTypeTv.setText(R.string.experience_class);
                } else if (msg.getType() == 2) {
                    courseTypeTv.setText(R.string.formal_course);
                }

                Glide.with(TimetableActivity.this)
                        .load("http://cdn.courses.example/" + msg.getImage())
                        .placeholder(R.drawable.image_placeholder)
                        .into(courseImageIv);
                courseTitleTv.setText(msg.getName());

                courseImageIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseDetailActivity.goIntent(TimetableActivity.this, String.valueOf(msg.getId()));
                    }
                });

                viewList.add(view);
            }
        }

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(viewList);
        mMyCourseVp.setAdapter(viewPagerAdapter);
        if (viewList.size() > 0) {
            doAnim(mMyCourseVp.getCurrentItem());
        }
    }

    @Override
    public void onGetCourseClassifySuccess(List<SystemDict> systemDictList) {
        // Replaces the categories, checks the first one and then loads its courses, which requires
        // the server to return at least one category.
        mCourseSquareClassifyList.clear();
        if (systemDictList != null) {
            mCourseSquareClassifyList.addAll(systemDictList);
        }

        mClassifyAdapter.setCheckedIndex(0);

        selectCourse();
    }

    @Override
    public void onGetCourseSuccess(List<Course> courseList) {
        // The worked example uses coursePageSize 10: a response of 10 items calls loadMoreComplete
        // so that scrolling can ask for page 2, and a response of 4 items or null calls
        // loadMoreEnd so that load-more stops.
        int pageSize = 0;
        if (courseList != null) {
            pageSize = courseList.size();
            mCourseSquareList.addAll(courseList);
        }

        if (pageSize >= coursePageSize) {
            mCourseSquareAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mCourseSquareAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
        mCourseSquareAdapter.notifyDataSetChanged();

        // The old empty footer is removed before testing, so a later non-empty result clears it
        // and repeated empty results do not stack footers.
        if (courseEmptyView != null) {
            mCourseSquareAdapter.removeFooterView(courseEmptyView);
        }
        // The footer is added only when the whole accumulated list is empty, not merely the last
        // page. It reuses the error-page layout with its icon hidden.
        if (mCourseSquareList.size() == 0) {
            courseEmptyView = LayoutInflater.from(this).inflate(R.layout.view_error_page, mCourseSquareRv, false);
            View noContentIv = courseEmptyView.findViewById(R.id.home_page_icon);
            noContentIv.setVisibility(View.GONE);
            mCourseSquareAdapter.addFooterView(courseEmptyView);
        }
    }

    @Override
    public void onGetOfflineCourseSuccess(List<OfflineCourse> offlineCourseList) {
        // Same paging rule with offlineCoursePageSize 12: 12 items keep load-more open, and fewer
        // items end it.
        int pageSize = 0;
        if (offlineCourseList != null) {
            pageSize = offlineCourseList.size();
            mOfflineCourseList.addAll(offlineCourseList);
        }

        if (pageSize >= offlineCoursePageSize) {
            mOfflineCourseAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mOfflineCourseAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
        mOfflineCourseAdapter.notifyDataSetChanged();

        // The offline empty footer follows the same remove-then-maybe-add order as the course
        // square footer.
        if (offlineCourseEmptyView != null) {
            mOfflineCourseAdapter.removeFooterView(offlineCourseEmptyView);
        }
        if (mOfflineCourseList.size() == 0) {
            offlineCourseEmptyView = LayoutInflater.from(this).inflate(R.layout.view_error_page, mOfflineCourseRv, false);
            View noContentIv = offlineCourseEmptyView.findViewById(R.id.home_page_icon);
            noContentIv.setVisibility(View.GONE);
            mOfflineCourseAdapter.addFooterView(offlineCourseEmptyView);
        }
    }

    /**
     * 查询我的课程
     */
    private void selectMyCourse() {
        // Page 1 with pageSize 10000 asks for the whole list in one request, because the card
        // pager has no load-more.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "10000");
        mPresenter.selectMyCourse(map);
    }

    /**
     * 查询我的体验课程
     */
    private void selectExperienceCourse() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "10000");
        // Type 1 is also the value the cards label as an experience class.
        map.put("type", "1");
        mPresenter.selectExperienceCourse(map);
    }

    /**
     * 查询课程分类
     */
    private void selectCourseClassify() {
        Map<String, String> map = new HashMap<>();
        // Categories are the dictionary entries under the LESSON_TYPE code. Their ids become the
        // dictId filter in selectCourse.
        map.put("code", DictCode.LESSON_TYPE.value());
        mPresenter.selectCourseClassify(map);
    }

    /**
     * 查询课程
     */
    private void selectCourse() {
        Map<String, String> map = new HashMap<>();
        // The keyword is sent only when the field is not empty. The dictId comes from the checked
        // category, so the category list must be loaded first. The query is fixed to type 2, and
        // the page number is whatever the caller last set.
        if (!TextUtils.isEmpty(mCourseKeywordEt.getText())) {
            map.put("keyword", mCourseKeywordEt.getText().toString());
        }
        map.put("dictId", String.valueOf(mCourseSquareClassifyList.get(mClassifyAdapter.getCheckedIndex()).getId()));
        map.put("pageNo", String.valueOf(coursePageNo));
        map.put("pageSize", String.valueOf(coursePageSize));
        map.put("type", "2");
        mPresenter.selectCourse(map);
    }

    /**
     * 查询线下课程
     */
    private void selectOfflineCourse() {
        Map<String, String> map = new HashMap<>();
        // Unlike the course square, offline queries have no category or type filter, only an
        // optional keyword and paging.
        if (!TextUtils.isEmpty(mOfflineCourseKeywordEt.getText())) {
            map.put("keyword", mOfflineCourseKeywordEt.getText().toString());
        }
        map.put("pageNo", String.valueOf(offlineCoursePageNo));
        map.put("pageSize", String.valueOf(offlineCoursePageSize));
        mPresenter.selectOfflineCourse(map);
    }

    /**
     * Uses each label's contentDescription as a "true"/"false" flag that marks it as currently
     * animated in. The selected card's type label fades in and becomes VISIBLE when done, and its
     * title slides down by 50dp over 500ms. Every other card flagged "true" has its title slid
     * back from 50dp to 0 over 300ms and its type label faded out and made INVISIBLE, then is
     * flagged "false" so it is not reversed twice.
     */
    private void doAnim(int currentItem) {
        final TextView finalCourseTypeTv = viewList.get(currentItem).findViewById(R.id.course_type);
        finalCourseTypeTv.setContentDescription("true");
        Animation animation = AnimationUtils.loadAnimation(TimetableActivity.this, R.anim.dialog_alpha_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finalCourseTypeTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        finalCourseTypeTv.startAnimation(animation);

        // The selected card is flagged without a check, so selecting it again restarts its slide
        // from 0.
        final TextView finalCourseTitleTv = viewList.get(currentItem).findViewById(R.id.course_title);
        finalCourseTitleTv.setContentDescription("true");
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", 0, getResources().getDimension(R.dimen.d_50dp));
        ObjectAnimator duration = ObjectAnimator.ofPropertyValuesHolder(finalCourseTitleTv, translationY).setDuration(500);
        duration.start();

        // Only cards that were shown before are reversed. Cards that were never selected keep
        // their layout state and are not animated.
        for (int i = 0; i < viewList.size(); i++) {
            if (i != currentItem) {
                final TextView courseTypeTv = viewList.get(i).findViewById(R.id.course_type);
                final TextView courseTitleTv = viewList.get(i).findViewById(R.id.course_title);
                if (TextUtils.equals("true", courseTitleTv.getContentDescription())) {
                    courseTitleTv.setContentDescription("false");
                    translationY = PropertyValuesHolder.ofFloat("translationY", getResources().getDimension(R.dimen.d_50dp), 0);
                    duration = ObjectAnimator.ofPropertyValuesHolder(courseTitleTv, translationY).setDuration(300);
                    duration.start();
                }

                // The fade-out listener hides the label only after the animation ends, so the fade
                // stays visible until it finishes.
                if (TextUtils.equals("true", courseTypeTv.getContentDescription())) {
                    courseTypeTv.setContentDescription("false");
                    animation = AnimationUtils.loadAnimation(TimetableActivity.this, R.anim.dialog_alpha_out);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            courseTypeTv.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    courseTypeTv.startAnimation(animation);
                }
            }
        }
    }

}
