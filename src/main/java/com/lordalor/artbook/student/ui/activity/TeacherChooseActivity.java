/*
 * Shows a paged grid of teachers filtered by lesson category and returns the chosen teacher to the
 * caller as an activity result. loadData registers for events and requests the categories.
 * onGetTeacherClassifySuccess checks the first category and loads page 1. onGetTeacherSuccess
 * appends each page and either ends or continues load-more. page and the category adapter's
 * checked index are the shared state read by selectTeacher. Choosing a category resets both the
 * page and the list, and the coin counts in the title are rebuilt on a refresh-coin event.
 */
package com.lordalor.artbook.student.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.bean.Teacher;
import com.lordalor.artbook.student.constant.DictCode;
import com.lordalor.artbook.student.databinding.TeacherChooseActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.ITeacherChooseView;
import com.lordalor.artbook.student.ui.adapter.TeacherAdapter;
import com.lordalor.artbook.student.ui.adapter.TeacherClassifyAdapter;
import com.lordalor.artbook.student.ui.presenter.TeacherChoosePresenter;
import com.lordalor.artbook.student.ui.widget.NavigationBar;
import com.lordalor.artbook.student.ui.widget.decoration.GridSpaceItemDecoration;
import com.lordalor.artbook.student.utils.UserUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherChooseActivity extends BaseActivity<TeacherChooseActivityBinding, TeacherChoosePresenter> implements ITeacherChooseView {

    /**
     * Result extra keys, public so the calling activity can read the teacher and category from the
     * returned intent.
     */
    public static final String EXTRA_TEACHER = "extra_teacher";
    public static final String EXTRA_TEACHER_CLASSIFY = "extra_teacher_classify";

    private TeacherClassifyAdapter classifyAdapter;
    private TeacherAdapter teacherAdapter;

    /**
     * One-based page number. It is reset to 1 on a category change and incremented by load-more
     * before each request.
     */
    private int page = 1;
    /**
     * The empty-state footer currently attached, if any. It is kept so the next response can
     * remove it first.
     */
    private View emptyView;

    /**
     * Sent as the page size. A response with fewer rows than this ends load-more.
     */
    private final int pageSize = 12;

    @Override
    protected void initView() {
        // 教师分类
        binding.teacherClassifyRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        classifyAdapter = new TeacherClassifyAdapter();
        // Clears the old category's teachers before requesting page 1, so the new results are not
        // appended to them.
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            classifyAdapter.setCheckedIndex(position);
            page = 1;
            teacherAdapter.getData().clear();
            teacherAdapter.notifyDataSetChanged();
            selectTeacher();
        });
        binding.teacherClassifyRv.setAdapter(classifyAdapter);
        // 教师
        binding.teacherRv.setLayoutManager(new GridLayoutManager(this, 4));
        teacherAdapter = new TeacherAdapter();
        teacherAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.apply_preview: // 预约试听
                    // A teacher without a review menu cannot be chosen; a toast is shown and no
                    // result is returned.
                    if (teacherAdapter.getData().get(position).getReviewMenu() == null) {
                        showToast("该老师未设置点评价格");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_TEACHER, (Serializable) teacherAdapter.getData().get(position));
                    // The category is added only when one is checked. A checked index of -1 means
                    // none is.
                    if (classifyAdapter.getCheckedIndex() != -1) {
                        intent.putExtra(EXTRA_TEACHER_CLASSIFY, (Serializable) classifyAdapter.getData().get(classifyAdapter.getCheckedIndex()));
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        });
        // Example: after a full first page of 12 rows, scrolling to the end sets page to 2 and
        // requests the next page.
        teacherAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            ++page;
            selectTeacher();
        });
        binding.teacherRv.setAdapter(teacherAdapter);
        binding.teacherRv.addItemDecoration(new GridSpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.d_20dp)));
    }

    @Override
    protected void initTitle() {
        NavigationBar navigation = binding.navigation;
        navigation.setTitleIcon(R.mipmap.ic_teacher);
        navigation.setTitle("选择老师");
        // The coin counts come from the cached user info; onEvent calls initTitle again to re-read
        // them.
        navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected TeacherChoosePresenter getPresenter() {
        return new TeacherChoosePresenter(this);
    }

    @Override
    protected void loadData() {
        // The subscription is sticky, so a refresh event already posted is delivered right after
        // registering.
        EventBus.getDefault().register(this);
        selectTeacherClassify();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventName nameEvent) {
        switch (nameEvent) {
            case EVENT_NAME_REFRESH_COIN:
                initTitle();
                break;
        }
    }

    @Override
    public void onGetTeacherClassifySuccess(List<SystemDict> dictList) {
        // If no categories arrive, the checked index is left as it was and selectTeacher sends no
        // dictId only when that index is -1.
        classifyAdapter.getData().clear();
        if (dictList != null) {
            classifyAdapter.addData(dictList);
        }
        if (classifyAdapter.getData().size() > 0) {
            classifyAdapter.setCheckedIndex(0);
        }
        selectTeacher();
    }

    @Override
    public void onGetTeacherSuccess(List<Teacher> teacherList) {
        int count = 0;
        if (teacherList != null) {
            count = teacherList.size();
            teacherAdapter.addData(teacherList);
        }
        // A null list counts as 0 rows. Example: 12 rows call loadMoreComplete and allow another
        // page, while 5 rows call loadMoreEnd(false) and stop paging.
        if (count < pageSize) teacherAdapter.getLoadMoreModule().loadMoreEnd(false);
        else teacherAdapter.getLoadMoreModule().loadMoreComplete();
        teacherAdapter.notifyDataSetChanged();
        // Removes the previous placeholder on each response, so at most one empty footer is
        // attached.
        if (emptyView != null) teacherAdapter.removeFooterView(emptyView);
        if (teacherAdapter.getData().size() == 0) {
            // When no rows remain, an error-page footer is inflated and sized to the list's
            // current height so it fills the list area.
            emptyView = LayoutInflater.from(this).inflate(R.layout.view_error_page, binding.teacherRv, false);
            ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
            layoutParams.height = binding.teacherRv.getHeight();
            teacherAdapter.addFooterView(emptyView);
        }
    }

    private void selectTeacherClassify() {
        Map<String, String> params = new HashMap<>();
        params.put("code", DictCode.LESSON_TYPE.value());
        mPresenter.selectCourseClassify(params);
    }

    private void selectTeacher() {
        Map<String, String> params = new HashMap<>();
        if (classifyAdapter.getCheckedIndex() != -1) {
            // The category filter is sent as dictId only when a category is checked.
            params.put("dictId", String.valueOf(classifyAdapter.getData().get(classifyAdapter.getCheckedIndex()).getId()));
        }
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectTeacher(params);
    }
}
