/*
 * Shows a paged three-column grid of courses, with two buttons that switch between formal and
 * trial courses. Switching restyles the buttons, clears the grid and requests page 1 of the chosen
 * type. Scrolling to the end requests the next page, and each response is appended, ends or
 * continues paging, and shows an empty placeholder when no courses remain. Tapping a course opens
 * its detail page or its section list, and the coin counts in the navigation bar are refreshed on
 * a refresh-coin event.
 */
package com.lordalor.artbook.student.ui.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.Course;
import com.lordalor.artbook.student.databinding.CourseActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.ICourseView;
import com.lordalor.artbook.student.ui.adapter.CourseAdapter;
import com.lordalor.artbook.student.ui.presenter.CoursePresenter;
import com.lordalor.artbook.student.ui.widget.decoration.GridSpaceItemDecoration;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 课程列表页
 *
 * */
public class CourseActivity extends BaseActivity<CourseActivityBinding, CoursePresenter> implements ICourseView {

    /**
     * Sent as type in every request; the default 2 means the first load shows formal courses.
     */
    private int courseType = 2;                     // 1:体验课 2:正式课
    private CourseAdapter courseAdapter;            // 课程适配器
    private View emptyView;                         // 暂无数据
    /**
     * Reset to 1 on each type switch and incremented before each load-more request.
     */
    private int page = 1;                           // 当前页
    /**
     * With the 3-column grid, a page of 6 fills two rows; fewer rows than this ends paging.
     */
    private final int pageSize = 6;                 // 每页条目

    @Override
    protected void initView() {
        // 课程推荐
        binding.courseRv.setLayoutManager(new GridLayoutManager(this, 3));
        courseAdapter = new CourseAdapter();
        // The course id is passed as a string: the detail area and cover image both open the
        // detail page, and goStudy opens the section list; position indexes the adapter's current
        // data.
        courseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.courseDetail:
                case R.id.courseImage:
                    // 课程详情
                    CourseDetailActivity.goIntent(CourseActivity.this, String.valueOf(courseAdapter.getData().get(position).getId()));
                    break;
                case R.id.goStudy:
                    // 开始学习
                    CourseSectionActivity.goIntent(CourseActivity.this, String.valueOf(courseAdapter.getData().get(position).getId()));
                    break;
            }
        });
        courseAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectCourse();
        });
        binding.courseRv.setAdapter(courseAdapter);
        binding.courseRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.d_30dp)).setEndFromSize(1));

        binding.formalCourse.setOnClickListener(this::onClick);
        binding.experienceCourse.setOnClickListener(this::onClick);
    }

    /**
     * Clicking the type already shown returns early with no reload; otherwise the type changes and
     * the grid is cleared and refetched.
     */
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.formalCourse) {
            if (courseType == 2) {
                return;
            }
            courseType = 2;
            changeCourseTypeTitleUI();
        } else if (i == R.id.experienceCourse) {
            if (courseType == 1) {
                return;
            }
            courseType = 1;
            changeCourseTypeTitleUI();
        }
    }

    @Override
    protected void initTitle() {
        binding.navigation.setTitleIcon(R.mipmap.ic_course);
        binding.navigation.setTitle("课程");
        // The counts are read from stored user info on each call, so the refresh-coin event can
        // call this again to update them.
        binding.navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(),UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected CoursePresenter getPresenter() {
        return new CoursePresenter(this);
    }

    @Override
    protected void loadData() {
        // The subscriber is sticky, so a refresh-coin event posted earlier is delivered on
        // registration; the first load then runs through the switch path, which needs the adapter
        // from initView.
        EventBus.getDefault().register(this);
        changeCourseTypeTitleUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventName eventName) {
        switch (eventName) {
            case EVENT_NAME_REFRESH_COIN:
                initTitle();
                break;
        }
    }

    /**
     * 更换已选课程类型UI
     *
     */
    private void changeCourseTypeTitleUI() {
        // The selected button gets the checked background and white text, and the other loses its
        // background (resource 0) and turns grey.
        if (courseType == 2) {
            binding.formalCourse.setBackgroundResource(R.drawable.course_type_checked_background);
            binding.formalCourse.setTextColor(ContextCompat.getColor(CourseActivity.this, R.color.white));
            binding.experienceCourse.setBackgroundResource(0);
            binding.experienceCourse.setTextColor(ContextCompat.getColor(CourseActivity.this, R.color.color_999999));
        } else if (courseType == 1) {
            binding.formalCourse.setBackgroundResource(0);
            binding.formalCourse.setTextColor(ContextCompat.getColor(CourseActivity.this, R.color.color_999999));
            binding.experienceCourse.setBackgroundResource(R.drawable.course_type_checked_background);
            binding.experienceCourse.setTextColor(ContextCompat.getColor(CourseActivity.this, R.color.white));
        }
        // Clearing before the request keeps courses of the previous type from mixing with the new
        // ones.
        page = 1;
        courseAdapter.getData().clear();
        courseAdapter.notifyDataSetChanged();
        selectCourse();
    }

    /**
     * 获取课程成功
     *
     */
    @Override
    public void onGetCourseSuccess(List<Course> courseList) {
        // A null list counts as 0 rows. Example: 6 rows keeps load-more active, and 4 rows or null
        // ends it.
        int size = 0;
        if (courseList != null) {
            size = courseList.size();
            courseAdapter.addData(courseList);
        }
        courseAdapter.notifyDataSetChanged();
        if (size < pageSize) {
            courseAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            courseAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The old placeholder is removed first, and a new one is added only when the whole grid is
        // empty, not just this page.
        if (emptyView != null) {
            courseAdapter.removeFooterView(emptyView);
        }
        if (courseAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(CourseActivity.this).inflate(R.layout.view_error_page, binding.courseRv, false);
            courseAdapter.addFooterView(emptyView);
        }
    }

    /**
     * 获取课程
     *
     */
    private void selectCourse() {
        // Each request carries the current page, the fixed size of 6 and the selected course type.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", String.valueOf(page));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        paramsMap.put("type", String.valueOf(courseType));
        mPresenter.selectCourse(paramsMap);
    }

}
