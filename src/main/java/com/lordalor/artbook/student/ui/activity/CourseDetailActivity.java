/*
 * Shows one course's detail screen: the course id from the intent is sent to the presenter, and
 * its callback loads the cover image and the HTML description. The title bar shows the user's gold
 * and silver coins and is rebuilt on a refresh-coin event received through EventBus. The study
 * button opens the course's section list with the same id.
 */
package com.lordalor.artbook.student.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.Course;
import com.lordalor.artbook.student.databinding.CourseDetailActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.ICourseDetailView;
import com.lordalor.artbook.student.ui.presenter.CourseDetailPresenter;
import com.lordalor.artbook.student.ui.widget.NavigationBar;
import com.lordalor.artbook.student.utils.HtmlUtils;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情
 */
public class CourseDetailActivity extends BaseActivity<CourseDetailActivityBinding, CourseDetailPresenter> implements ICourseDetailView {

    private static final String EXTRA_COURSE_ID = "extra_course_id";
    private String courseId;
    private Course course;

    public static void goIntent(Context context, String courseId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);

        intent.putExtra(EXTRA_COURSE_ID, courseId);

        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // A missing or empty course id shows a toast, closes the screen and returns false.
        courseId = getIntent().getStringExtra(EXTRA_COURSE_ID);
        if (TextUtils.isEmpty(courseId)) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {

        binding.study.setOnClickListener(this::onClick);
    }

    public void onClick(View view){
        switch (view.getId()) {
            case R.id.study:
                CourseSectionActivity.goIntent(this,courseId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initTitle() {
        NavigationBar navigation = binding.navigation;
        navigation.setTitleIcon(R.mipmap.ic_course);
        navigation.setTitle("课程");
        // Coin counts come from the cached user info, so they change only when the title is
        // rebuilt.
        navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected CourseDetailPresenter getPresenter() {
        return new CourseDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration happens before the request. Because the subscriber is sticky, a
        // refresh-coin event posted earlier is delivered on registration.
        EventBus.getDefault().register(this);
        selectCourseDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventName event) {
        switch (event) {
            case EVENT_NAME_REFRESH_COIN:
                initTitle();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetCourseDetailSuccess(Course course) {
        // A null course is treated as no data, and the screen closes.
        if (course == null) {
            showToast(R.string.no_data);
            finish();
            return;
        }
        this.course = course;

        Glide.with(this)
                .load("http://cdn.media.example/" + this.course.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into(binding.courseImage);

        // The description HTML gets CSS appended by HtmlUtils and is loaded as UTF-8 text without
        // a base URL.
        binding.webview.loadDataWithBaseURL(null, HtmlUtils.appendCss(this.course.getInfo()), "text/html", "UTF-8", null);
    }

    private void selectCourseDetail() {
        Map<String, String> map = new HashMap<>();
        // The presenter expects the course id under the lessonId key.
        map.put("lessonId", courseId);

        mPresenter.selectCourseDetail(map);
    }
}
