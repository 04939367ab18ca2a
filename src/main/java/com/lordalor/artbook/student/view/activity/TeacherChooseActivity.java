/*
 * Shows a paged grid of teachers for one classify id and returns the teacher the user picks to the
 * calling activity. goIntent starts the screen for a result, and getIntentData rejects a missing
 * id. initView builds the adapter with load-more and item-click handling. loadData registers for
 * events, creates the presenter and asks for page 1. The presenter calls back onGetTeacherSuccess,
 * which appends rows and decides whether more pages remain. selectTeacher uses mPresenter, so
 * requests work only after loadData has created it. A refresh event resets paging to page 1.
 */
package com.lordalor.artbook.student.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Teacher;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.presenter.ITeacherChoosePresenter;
import com.lordalor.artbook.student.presenter.impl.TeacherChoosePresenterImpl;
import com.lordalor.artbook.student.view.adapter.TeacherCanInviteAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.ITeacherChooseView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherChooseActivity extends BaseActivity implements ITeacherChooseView {

    /**
     * Private because only goIntent writes this extra.
     */
    private static final String EXTRA_CLASSIFY_ID = "extra_classify_id";
    /**
     * Public so the caller can read the chosen Teacher from the result Intent.
     */
    public static final String EXTRA_CHOOSED_TEACHER = "extra_choosed_teacher";

    @BindView(R.id.can_invite_teacher_recycler_view)
    RecyclerView mTeacherRv;

    private TeacherCanInviteAdapter mTeacherAdapter;
    private List<Teacher> mTeacherList;

    private ITeacherChoosePresenter mPresenter;

    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.empty_tip)
    TextView mEmptyTipTv;
    @BindView(R.id.empty_add_teacher)
    TextView mAddTeacherTv;
    @BindView(R.id.title)
    TextView mTitleTv;

    /**
     * 1-based page number sent with each request. Load-more raises it, and the refresh event sets
     * it back to 1.
     */
    private int pageNo = 1;
    /**
     * Used both as the requested page size and as the threshold that detects the last page.
     */
    private final int pageSize = 12;

    private int classifyId;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_teacher_choose);
    }

    @Override
    protected boolean getIntentData() {
        classifyId = getIntent().getIntExtra(EXTRA_CLASSIFY_ID, 0);
        // 0 is the getIntExtra default, so a missing extra and an explicit 0 are both treated as
        // bad input: a toast is shown, the screen finishes, and false is returned.
        if (classifyId == 0) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        mTitleTv.setText(R.string.choose_teacher);
        mEmptyTipTv.setText(R.string.no_teacher_tip);
        mAddTeacherTv.setText(R.string.go_buy);
        // Five columns per row.
        mTeacherRv.setLayoutManager(new GridLayoutManager(this, 5));
        mTeacherList = new ArrayList<>();
        mTeacherAdapter = new TeacherCanInviteAdapter(mTeacherList);
        mTeacherAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so after page 1 has loaded the next call
                // asks for pageNo 2.
                pageNo++;
                selectTeacher();
            }
        });
        mTeacherAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.apply_preview:
                        Intent data = new Intent();
                        // The cast throws ClassCastException at run time if Teacher is not
                        // Serializable.
                        data.putExtra(EXTRA_CHOOSED_TEACHER, (Serializable) mTeacherList.get(position));
                        // RESULT_OK plus the teacher extra is how the caller, started by goIntent,
                        // receives the choice.
                        setResult(RESULT_OK, data);
                        finish();
                        break;
                    case R.id.teacher_avatar:
                        // Opens the teacher's page, passing the id as a string; this screen stays
                        // open.
                        TeacherMainActivity.goIntent(TeacherChooseActivity.this, String.valueOf(mTeacherList.get(position).getId()));
                        break;
                }
            }
        });

        mTeacherRv.setAdapter(mTeacherAdapter);
    }

    @Override
    protected void loadData() {
        // Registered here and unregistered in onDestroy, so events arrive only while the screen is
        // alive.
        EventBus.getDefault().register(this);
        mPresenter = new TeacherChoosePresenterImpl(this);
        selectTeacher();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.empty_add_teacher})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.empty_add_teacher:
                startActivity(TeacherAddActivity.class);
                break;
        }
    }

    /**
     * Sticky delivery means a refresh event posted before registration still reaches this method
     * when register() runs, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(EventName name) {
        switch (name) {
            case EVENT_NAME_REFRESH_TEACHER:
                pageNo = 1;
                // The old rows are cleared and shown as cleared before the new request, so page 1
                // is not appended after stale data.
                mTeacherList.clear();
                mTeacherAdapter.notifyDataSetChanged();
                selectTeacher();
                break;
        }
    }

    @Override
    public void onGetTeacherSuccess(List<Teacher> teacherList) {
        // A null list counts as zero results, which also ends paging.
        int getCount = 0;
        if (teacherList != null) {
            getCount = teacherList.size();
            mTeacherList.addAll(teacherList);
        }
        // A short page means no more data. For example, 7 results (less than 12) call loadMoreEnd,
        // while exactly 12 call loadMoreComplete and allow another page.
        if (getCount < pageSize) {
            mTeacherAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mTeacherAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mTeacherAdapter.notifyDataSetChanged();

        if (emptyView != null) {
            mTeacherAdapter.removeFooterView(emptyView);
        }
        // Uses the total accumulated list, not just this page, so an empty later page keeps
        // earlier rows visible.
        if (mTeacherList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            mTeacherRv.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            mTeacherRv.setVisibility(View.GONE);
        }
    }

    private void selectTeacher() {
        Map<String, String> params = new HashMap<>();
        params.put("dictId", String.valueOf(classifyId));
        // Always sent as "1".
        params.put("isBuy", "1");
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectTeacher(params);
    }

    public static void goIntent(Activity activity, int classifyId, int requestCode) {
        Intent intent = new Intent(activity, TeacherChooseActivity.class);
        intent.putExtra(EXTRA_CLASSIFY_ID, classifyId);
        // The caller's requestCode comes back in its onActivityResult along with
        // EXTRA_CHOOSED_TEACHER.
        activity.startActivityForResult(intent, requestCode);
    }

}
