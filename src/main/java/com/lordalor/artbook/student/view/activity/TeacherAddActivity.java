/*
 * Shows the teachers that can be invited, filtered by a lesson-type classification picked from a
 * horizontal tab list, and pages through them in a four-column grid. loadData registers for
 * EventBus, creates the presenter and requests the classification dictionary.
 * onGetTeacherClassifySuccess then fills the tabs, checks the first one and requests the first
 * teacher page, and onGetTeacherSuccess appends each returned page. A tab change or a refresh
 * event resets pageNo to 1 and clears the list before reloading, while load-more only increments
 * pageNo. Both lists are the same instances the adapters hold, so they are changed in place and
 * followed by notifyDataSetChanged.
 */
package com.lordalor.artbook.student.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.bean.Teacher;
import com.lordalor.artbook.student.constant.DictCode;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.presenter.ITeacherAddPresenter;
import com.lordalor.artbook.student.presenter.impl.TeacherAddPresenterImpl;
import com.lordalor.artbook.student.view.adapter.TeacherCanInviteAdapter;
import com.lordalor.artbook.student.view.adapter.TeacherClassifyAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.ITeacherAddView;
import com.lordalor.artbook.student.ui.widget.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherAddActivity extends BaseActivity implements ITeacherAddView{

    @BindView(R.id.teacher_classify_recycler_view)
    RecyclerView mTeacherClassifyRv;
    @BindView(R.id.can_invite_teacher_recycler_view)
    RecyclerView mCanInviteTeacherRv;

    /**
     * Footer shown when no teachers are listed. It is kept so the next result can remove it before
     * deciding whether to add a new one.
     */
    private View emptyView ;
    private TeacherCanInviteAdapter mCanInviteAdapter;
    /**
     * Shared with mCanInviteAdapter, so it must never be reassigned, only cleared or appended to.
     */
    private List<Teacher> mCanInviteTeacherList;

    private TeacherClassifyAdapter mClassifyAdapter;
    private List<SystemDict> mClassifyList;

    private ITeacherAddPresenter mPresenter;

    /**
     * 1-based page requested next. pageSize doubles as the threshold that decides whether more
     * pages exist.
     */
    private int pageNo = 1;
    private final int pageSize = 12;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_teacher_add);
    }

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected void initView() {
        mTeacherClassifyRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false));
        mClassifyList = new ArrayList<>();
        mClassifyAdapter = new TeacherClassifyAdapter(mClassifyList);
        // The position argument is not used: selectTeacher reads the newly checked index from the
        // adapter itself. The reset clears the old tab's teachers before the new query.
        mClassifyAdapter.setOnCheckedChangeListener(new TeacherClassifyAdapter.OnCheckedChangeListener() {
            @Override
            public void onChange(int position) {
                pageNo = 1;
                mCanInviteTeacherList.clear();
                mCanInviteAdapter.notifyDataSetChanged();
                selectTeacher();
            }
        });
        mTeacherClassifyRv.setAdapter(mClassifyAdapter);
        // getDimension returns the 15dp resource in pixels, and the value is truncated to int to
        // space the tabs apart with a transparent divider.
        int thickness = (int) getResources().getDimension(R.dimen.d_15dp);
        SpacesItemDecoration decoration = new SpacesItemDecoration.Builder(this)
                .mode(1)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness(thickness)
                .create();
        mTeacherClassifyRv.addItemDecoration(decoration);

        mCanInviteTeacherRv.setLayoutManager(new GridLayoutManager(this,4));
        mCanInviteTeacherList = new ArrayList<>();
        mCanInviteAdapter = new TeacherCanInviteAdapter(mCanInviteTeacherList);
        // Advances the page before requesting it; the rows are appended later in
        // onGetTeacherSuccess.
        mCanInviteAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNo++;
                selectTeacher();
            }
        });
        mCanInviteAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.teacher_avatar:
                        TeacherMainActivity.goIntent(TeacherAddActivity.this,mCanInviteTeacherList.get(position).getId()+"");
                        break;
                    case R.id.apply_preview:
                        TeacherBuyActivity.goIntent(TeacherAddActivity.this,mCanInviteTeacherList.get(position).getId());
                        break;
                }
            }
        });
        mCanInviteTeacherRv.setAdapter(mCanInviteAdapter);

    }

    @Override
    protected void loadData() {
        // The subscriber is sticky, so a refresh event posted earlier is delivered during this
        // call, before mPresenter exists. selectTeacher then returns early because mClassifyList
        // is still empty, which avoids touching the null presenter.
        EventBus.getDefault().register(this);
        mPresenter = new TeacherAddPresenterImpl(this);
        selectTeacherClassify();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({
            R.id.back
    })
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it mutates the adapter's list and notifies it. This handler
     * resets to page 1 and reloads the checked tab, just like a tab change.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void event(EventName event){
        switch (event){
            case EVENT_NAME_REFRESH_TEACHER:
                pageNo = 1;
                mCanInviteTeacherList.clear();
                mCanInviteAdapter.notifyDataSetChanged();
                selectTeacher();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetTeacherClassifySuccess(List<SystemDict> dataList) {
        // Replaces the tabs. A null or empty result leaves no tabs, and the following
        // selectTeacher then sends no request.
        mClassifyList.clear();
        if(dataList!=null){
            mClassifyList.addAll(dataList);
        }
        mClassifyAdapter.setCheckedIndex(0);
        selectTeacher();
    }

    @Override
    public void onGetTeacherSuccess(List<Teacher> dataList) {
        // dataSize counts only this page. For example, 7 rows (fewer than 12) ends paging. Exactly
        // 12 keeps load-more enabled, even if the next page then comes back empty and ends it.
        int dataSize = 0;
        if(dataList!=null){
            dataSize = dataList.size();
            mCanInviteTeacherList.addAll(dataList);
        }
        if(dataSize<pageSize){
            mCanInviteAdapter.getLoadMoreModule().loadMoreEnd(false);
        }else{
            mCanInviteAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mCanInviteAdapter.notifyDataSetChanged();

        // Drops any earlier empty footer first, so repeated empty results do not stack footers.
        if(emptyView!=null){
            mCanInviteAdapter.removeFooterView(emptyView);
        }
        // Checks the accumulated list rather than this page, so an empty later page does not show
        // the empty view under rows already listed.
        if(mCanInviteTeacherList.size()==0){
            emptyView = LayoutInflater.from(this)
                    .inflate(R.layout.view_error_page,mCanInviteTeacherRv,false);
            mCanInviteAdapter.addFooterView(emptyView);
        }
    }

    private void selectTeacherClassify(){
        // Asks the presenter for the dictionary entries whose code is the LESSON_TYPE value; these
        // become the tabs.
        Map<String,String> map = new HashMap<>();
        map.put("code", DictCode.LESSON_TYPE.value());
        mPresenter.selectCourseClassify(map);
    }

    private void selectTeacher(){
        // Without any classify there is no dictId to query by
        if(mClassifyList.isEmpty()){
            return;
        }
        Map<String,String> map = new HashMap<>();
        // The filter id comes from the currently checked tab, and the paging values come from
        // pageNo and pageSize.
        map.put("dictId",String.valueOf(mClassifyList.get(mClassifyAdapter.getCheckedIndex()).getId()));
        map.put("isBuy","0");
        map.put("pageNo",String.valueOf(pageNo));
        map.put("pageSize",String.valueOf(pageSize));
        mPresenter.selectTeacher(map);
    }
}
