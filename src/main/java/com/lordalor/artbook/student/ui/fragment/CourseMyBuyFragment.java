/*
 * Lists purchased courses in a three-column grid, loaded page by page with nine per page, and
 * opens a detail screen on tap. loadData requests the first page. Each load-more callback
 * increments page and requests the next one. onGetMyCourseSuccess appends the results and decides
 * whether more pages remain. When the list is empty it adds an error-page view as footer.
 */
package com.lordalor.artbook.student.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseFragment;
import com.lordalor.artbook.student.bean.MyCourse;
import com.lordalor.artbook.student.databinding.CourseMyBuyFragmentBinding;
import com.lordalor.artbook.student.ui.activity.CourseMyBuyDetailActivity;
import com.lordalor.artbook.student.ui.adapter.MyBuyCourseAdapter;
import com.lordalor.artbook.student.ui.fragment.iview.ICourseMyBuyView;
import com.lordalor.artbook.student.ui.presenter.CourseMyBuyPresenter;
import com.lordalor.artbook.student.ui.widget.decoration.GridSpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseMyBuyFragment extends BaseFragment<CourseMyBuyFragmentBinding, CourseMyBuyPresenter> implements ICourseMyBuyView {

    /**
     * Page numbers start at 1 and are incremented before each load-more request; nothing here
     * resets the counter.
     */
    private int page = 1;
    /**
     * A response shorter than this marks the last page: 9 items keep load-more active, 4 end it.
     */
    private final int pageSize = 9;

    private View emptyView;

    private MyBuyCourseAdapter mMyBuyCourseAdapter;

    @Override
    protected void initView() {
        binding.courseRv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mMyBuyCourseAdapter = new MyBuyCourseAdapter();
        mMyBuyCourseAdapter.setOnItemClickListener((adapter, view, position) -> CourseMyBuyDetailActivity.goIntent(getActivity(), mMyBuyCourseAdapter.getData().get(position)));
        // The counter is incremented before the request, so the next call asks for the following
        // page, e.g. page 2 after the first screenful.
        mMyBuyCourseAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectMyCourse();
        });
        binding.courseRv.setAdapter(mMyBuyCourseAdapter);
        binding.courseRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.d_20dp)));
    }


    @Override
    protected CourseMyBuyPresenter getPresenter() {
        return new CourseMyBuyPresenter(this);
    }

    @Override
    protected void loadData() {
        selectMyCourse();
    }

    private void selectMyCourse() {
        Map<String, String> data = new HashMap<>();
        data.put("pageNo", String.valueOf(page));
        data.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectMyCourse(data);
    }

    @Override
    public void onGetMyCourseSuccess(List<MyCourse> courseList) {
        // Stays 0 for a null response, which counts as a short page and ends further loading.
        int currentPageSize = 0;
        if (courseList != null) {
            currentPageSize = courseList.size();
            mMyBuyCourseAdapter.addData(courseList);
        }
        mMyBuyCourseAdapter.notifyDataSetChanged();
        // Load-more is either ended or marked complete, so it can trigger again only after a full
        // page.
        if (currentPageSize < pageSize) {
            mMyBuyCourseAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mMyBuyCourseAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The previous empty view is removed first so that repeated empty loads never stack
        // several footers.
        if (emptyView != null) {
            mMyBuyCourseAdapter.removeFooterView(emptyView);
        }
        if (mMyBuyCourseAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_error_page, binding.courseRv, false);
            // Sized to the RecyclerView's current height so the placeholder fills the visible list
            // area; before the list is laid out that height can still be 0.
            emptyView.getLayoutParams().height = binding.courseRv.getHeight();
            mMyBuyCourseAdapter.addFooterView(emptyView);
        }
    }
}
