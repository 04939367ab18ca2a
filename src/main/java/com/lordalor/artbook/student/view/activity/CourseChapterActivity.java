/*
 * Lists the chapters of one course. goIntent passes the course ID, getIntentData rejects an empty
 * one, and initView sets up the RecyclerView with an adapter over a list the activity owns.
 * loadData then asks the presenter for chapters with that ID. The presenter reports back through
 * onGetCourseChapterSuccess, which refills the list in place and adds an empty-page footer when
 * nothing came back.
 */
package com.lordalor.artbook.student.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.CourseChapter;
import com.lordalor.artbook.student.presenter.ICourseChapterPresenter;
import com.lordalor.artbook.student.presenter.impl.CourseChapterPresenterImpl;
import com.lordalor.artbook.student.view.adapter.CourseChapterAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.ICourseChapterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程概览界面
 */
public class CourseChapterActivity extends BaseActivity implements ICourseChapterView {

    private static final String EXTRA_COURSE_ID = "extra_course_id";

    @BindView(R.id.course_chapter_recycler_view)
    RecyclerView mCourseChapterRv;

    private String courseId;

    private ICourseChapterPresenter mPresenter;

    /**
     * The same list instance is handed to the adapter in initView, so it is only cleared and
     * refilled, never reassigned.
     */
    private List<CourseChapter> mCourseChapterList;

    private CourseChapterAdapter mChapterAdapter;

    /**
     * Holds the footer added for an empty result, so the next result can remove it first.
     */
    private View emptyView;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_chapter);
    }

    @Override
    protected boolean getIntentData() {
        courseId = getIntent().getStringExtra(EXTRA_COURSE_ID);
        // isEmpty covers both a missing extra and an empty string.
        if (TextUtils.isEmpty(courseId)) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        mCourseChapterRv.setLayoutManager(new LinearLayoutManager(this));
        //创建列表适配器
        mCourseChapterList = new ArrayList<>();
        mChapterAdapter = new CourseChapterAdapter(mCourseChapterList);
        mCourseChapterRv.setAdapter(mChapterAdapter);
    }

    @Override
    protected void loadData() {
        // The presenter's results are written into the list and adapter that initView creates, so
        // those must exist before a result comes back.
        mPresenter = new CourseChapterPresenterImpl(this);
        selectCourseChapter();
    }

    @OnClick(R.id.back)
    public void onBack(View view) {
        finish();
    }

    @Override
    public void onGetCourseChapterSuccess(List<CourseChapter> courseChapterList) {
        //获取数据成功后，将数据加载到列表上
        mCourseChapterList.clear();
        // A null result is treated like an empty one and leads to the empty footer.
        if (courseChapterList != null) {
            mCourseChapterList.addAll(courseChapterList);
        }
        //刷新数据
        mChapterAdapter.notifyDataSetChanged();
        //设置空界面
        if (emptyView != null) {
            // Removing the old footer first keeps repeated results from stacking several empty
            // views.
            mChapterAdapter.removeFooterView(emptyView);
        }
        // For example, a result with 0 chapters, or null, inflates view_error_page with its home
        // icon hidden and adds it as a footer; with 3 chapters no footer is added.
        if (mCourseChapterList.size() == 0) {
            //创建空界面
            emptyView = LayoutInflater.from(this).inflate(R.layout.view_error_page, mCourseChapterRv, false);
            emptyView.findViewById(R.id.home_page_icon).setVisibility(View.GONE);
            mChapterAdapter.addFooterView(emptyView);
        }
    }

    /**
     * 查询课程章节数据
     */
    private void selectCourseChapter() {
        Map<String, String> paramMap = new HashMap<>();
        // The course ID is sent under the key lessonId.
        paramMap.put("lessonId", courseId);
        mPresenter.selectCourseChapter(paramMap);
    }

    /**
     * 课程概览界面跳转
     *
     * @param context  上下文
     * @param courseId 课程ID
     */
    public static void goIntent(Context context, String courseId) {
        Intent intent = new Intent(context, CourseChapterActivity.class);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        context.startActivity(intent);
    }
}
