/*
 * Shows three horizontally scrolling, paged lists of works (student works, teachers' best works
 * and the user's own works) behind three tabs, with only the list for the current type visible.
 * Choosing a tab or receiving a refresh event runs changeTitleUI, which restyles the tab headers,
 * empties the chosen list and requests its page 1 through the presenter. Each list's load-more
 * callback requests the following page. The IOpusView callbacks append each reply, decide whether
 * more pages remain and show an error-page footer while a list is empty. initView must run before
 * loadData, because changeTitleUI uses the lists and adapters that initView builds.
 */
package com.lordalor.artbook.student.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BestOpus;
import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.bean.OpusDetail;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.presenter.IOpusPresenter;
import com.lordalor.artbook.student.presenter.impl.OpusPresenterImpl;
import com.lordalor.artbook.student.view.adapter.MyOpusAdapter;
import com.lordalor.artbook.student.view.adapter.OpusSquareImageAdapter;
import com.lordalor.artbook.student.view.adapter.StudentOpusAdapter;
import com.lordalor.artbook.student.view.adapter.TeacherOpusAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.IOpusView;
import com.lordalor.artbook.student.view.widget.VerticalLoadMoreView;
import com.lordalor.artbook.student.view.widget.recyclerview.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpusActivity extends BaseActivity implements IOpusView {
    @BindView(R.id.student_opus_view)
    View mStudentOpusV;
    @BindView(R.id.student_opus_tab)
    View mStudentOpusTabV;
    @BindView(R.id.student_opus_recycler_view)
    RecyclerView mStudentOpusRv;
    /**
     * Backing list handed to StudentOpusAdapter. The adapter shows this same instance, so it is
     * cleared and appended in place and never replaced.
     */
    private List<OpusDetail> mStudentOpusList;
    private StudentOpusAdapter mStudentOpusAdapter;
    /**
     * 1-based page to request next. It is reset to 1 whenever the student tab is reloaded and
     * raised by one on each load-more.
     */
    private int studentOpusPageNo = 1;
    /**
     * Also marks the end of the data: a reply with fewer than 12 items ends load-more for this
     * list.
     */
    private final int studentOpusPageSize = 12;
    /**
     * Footer that is inflated only while the student list is empty. It is kept so the next reply
     * can remove it before deciding again.
     */
    private View studentOpusEmptyView;
    @BindView(R.id.teacher_opus_view)
    View mTeacherOpusV;
    @BindView(R.id.teacher_opus_tab)
    View mTeacherOpusTabV;
    @BindView(R.id.teacher_opus_recycler_view)
    RecyclerView mTeacherOpusRv;
    private List<BestOpus> mTeacherOpusList;
    private TeacherOpusAdapter mTeacherOpusAdapter;
    private int teacherOpusPageNo = 1;
    private final int teacherOpusPageSize = 12;
    private View teacherOpusEmptyView;
    @BindView(R.id.my_opus_view)
    View mMyOpusV;
    @BindView(R.id.my_opus_tab)
    View mMyOpusTabV;
    @BindView(R.id.my_opus_recycler_view)
    RecyclerView mMyOpusRv;
    private List<Opus> mMyOpusList;
    /**
     * Parallel to mMyOpusList: entry i holds the thumbnail adapter for work i, so both lists must
     * be cleared and grown together.
     */
    private List<OpusSquareImageAdapter> mMyOpusImageAdapterList;
    private MyOpusAdapter mMyOpusAdapter;
    private int myOpusPageNo = 1;
    private final int myOpusPageSize = 12;
    private View myOpusEmptyView;
    //1学员作品2老师最佳作品3我的作品
    private int type = 1;
    /**
     * Created in loadData. Every select call goes through it, so no request can be made before
     * loadData has run.
     */
    private IOpusPresenter mPresenter;

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_opus);
    }

    @Override
    protected void initView() {
        mStudentOpusRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mStudentOpusList = new ArrayList<>();
        mStudentOpusAdapter = new StudentOpusAdapter(mStudentOpusList);
        mStudentOpusAdapter.getLoadMoreModule().setLoadMoreView(new VerticalLoadMoreView());
        mStudentOpusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The whole OpusDetail item goes to the detail screen, not just an id.
                StudentOpusDetailActivity.goIntent(OpusActivity.this, mStudentOpusList.get(position));
            }
        });
        mStudentOpusAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request, so page 2 is asked for once the
                // first page has been shown.
                studentOpusPageNo = studentOpusPageNo + 1;
                selectStudentOpus();
            }
        });
        mStudentOpusRv.setAdapter(mStudentOpusAdapter);
        mTeacherOpusRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTeacherOpusList = new ArrayList<>();
        mTeacherOpusAdapter = new TeacherOpusAdapter(mTeacherOpusList);
        mTeacherOpusAdapter.getLoadMoreModule().setLoadMoreView(new VerticalLoadMoreView());
        mTeacherOpusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The teacher id is passed as a string, together with the work id.
                TeacherOpusDetailActivity.goIntent(OpusActivity.this, String.valueOf(mTeacherOpusList.get(position).getTeacherId()), mTeacherOpusList.get(position).getId());
            }
        });
        mTeacherOpusAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                teacherOpusPageNo = teacherOpusPageNo + 1;
                selectTeacherOpus();
            }
        });
        mTeacherOpusRv.setAdapter(mTeacherOpusAdapter);
        mMyOpusRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mMyOpusList = new ArrayList<>();
        mMyOpusImageAdapterList = new ArrayList<>();
        mMyOpusAdapter = new MyOpusAdapter(false, mMyOpusList, mMyOpusImageAdapterList);
        // A tap on a thumbnail and a tap on the row itself both open the same detail screen, keyed
        // by that work's id.
        mMyOpusAdapter.setOnImageClickListener(new MyOpusAdapter.OnImageClickListener() {
            @Override
            public void onClick(int position) {
                OpusDetailActivity.goIntent(OpusActivity.this, mMyOpusList.get(position).getId());
            }
        });
        mMyOpusAdapter.getLoadMoreModule().setLoadMoreView(new VerticalLoadMoreView());
        mMyOpusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OpusDetailActivity.goIntent(OpusActivity.this, mMyOpusList.get(position).getId());
            }
        });
        mMyOpusAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                myOpusPageNo = myOpusPageNo + 1;
                selectMyOpus();
            }
        });
        mMyOpusRv.setAdapter(mMyOpusAdapter);
        // Transparent 15dp dividers, drawn before the first item and after the last item as well,
        // serve only as spacing between the work cards.
        mMyOpusRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(1)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness((int) getResources().getDimension(R.dimen.d_15dp))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());

    }

    @Override
    protected void loadData() {
        // Registering here lets refresh events reach event(); onDestroy undoes the registration.
        EventBus.getDefault().register(this);
        mPresenter = new OpusPresenterImpl(this);
        // Starts the first load, for the default type 1 tab.
        changeTitleUI();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shared handler for the three tab views and the back button; OpusActivity_ViewBinding wires
     * the clicks to it.
     */
    @OnClick({R.id.student_opus_view, R.id.teacher_opus_view, R.id.my_opus_view, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.student_opus_view:
                // A tap on the tab already shown returns early, so the list is not wiped and
                // reloaded.
                if (type == 1) {
                    return;
                }
                type = 1;
                changeTitleUI();
                break;
            case R.id.teacher_opus_view:
                if (type == 2) {
                    return;
                }
                type = 2;
                changeTitleUI();
                break;
            case R.id.my_opus_view:
                if (type == 3) {
                    return;
                }
                type = 3;
                changeTitleUI();
                break;
        }
    }

    /**
     * EVENT_NAME_REFRESH_OPUS reloads whichever tab is current, starting again from page 1, and
     * other event names are ignored. Because the subscription is sticky, the latest such event
     * posted before registration is delivered as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(EventName eventName) {
        switch (eventName) {
            case EVENT_NAME_REFRESH_OPUS:
                changeTitleUI();
                break;
        }
    }

    /**
     * Applies the current type. The chosen tab gets the checked background and a visible
     * indicator. The other indicators become INVISIBLE, so the header keeps its size, and the
     * other lists become GONE. The chosen list is emptied and notified before page 1 is requested,
     * so old rows disappear at once and the reply is appended to an empty list. Lists that are
     * hidden keep their data; their page numbers are reset only when they are shown again.
     */
    private void changeTitleUI() {
        if (type == 1) {
            mStudentOpusV.setBackgroundResource(R.drawable.opus_tab_checked_background);
            mTeacherOpusV.setBackgroundResource(0);
            mMyOpusV.setBackgroundResource(0);
            mStudentOpusTabV.setVisibility(View.VISIBLE);
            mTeacherOpusTabV.setVisibility(View.INVISIBLE);
            mMyOpusTabV.setVisibility(View.INVISIBLE);
            mStudentOpusRv.setVisibility(View.VISIBLE);
            mTeacherOpusRv.setVisibility(View.GONE);
            mMyOpusRv.setVisibility(View.GONE);
            studentOpusPageNo = 1;
            mStudentOpusList.clear();
            mStudentOpusAdapter.notifyDataSetChanged();
            selectStudentOpus();
        } else if (type == 2) {
            mStudentOpusV.setBackgroundResource(0);
            mTeacherOpusV.setBackgroundResource(R.drawable.opus_tab_checked_background);
            mMyOpusV.setBackgroundResource(0);
            mStudentOpusTabV.setVisibility(View.INVISIBLE);
            mTeacherOpusTabV.setVisibility(View.VISIBLE);
            mMyOpusTabV.setVisibility(View.INVISIBLE);
            mStudentOpusRv.setVisibility(View.GONE);
            mTeacherOpusRv.setVisibility(View.VISIBLE);
            mMyOpusRv.setVisibility(View.GONE);
            teacherOpusPageNo = 1;
            mTeacherOpusList.clear();
            mTeacherOpusAdapter.notifyDataSetChanged();
            selectTeacherOpus();
        } else if (type == 3) {
            mStudentOpusV.setBackgroundResource(0);
            mTeacherOpusV.setBackgroundResource(0);
            mMyOpusV.setBackgroundResource(R.drawable.opus_tab_checked_background);
            mStudentOpusTabV.setVisibility(View.INVISIBLE);
            mTeacherOpusTabV.setVisibility(View.INVISIBLE);
            mMyOpusTabV.setVisibility(View.VISIBLE);
            mStudentOpusRv.setVisibility(View.GONE);
            mTeacherOpusRv.setVisibility(View.GONE);
            mMyOpusRv.setVisibility(View.VISIBLE);
            myOpusPageNo = 1;
            mMyOpusList.clear();
            // The image adapters are cleared along with the works, so their indexes stay aligned.
            mMyOpusImageAdapterList.clear();
            mMyOpusAdapter.notifyDataSetChanged();
            selectMyOpus();
        }
    }

    @Override
    public void onGetStudentOpusSuccess(List<OpusDetail> opusDetailList) {
        int size = 0;
        if (opusDetailList != null) {
            size = opusDetailList.size();
            mStudentOpusList.addAll(opusDetailList);
        }
        if (size < studentOpusPageSize) {
            mStudentOpusAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mStudentOpusAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mStudentOpusAdapter.notifyDataSetChanged();
        // The old empty footer is removed first, so at most one footer exists and it goes away
        // once data arrives.
        if (studentOpusEmptyView != null) {
            mStudentOpusAdapter.removeFooterView(studentOpusEmptyView);
        }
        // This checks the whole list and not just this page, so an empty later page never shows
        // the error page over works already loaded.
        if (mStudentOpusList.size() == 0) {
            studentOpusEmptyView = LayoutInflater.from(this).inflate(R.layout.view_error_page, mStudentOpusRv, false);
            mStudentOpusAdapter.addFooterView(studentOpusEmptyView);
        }
    }

    @Override
    public void onGetTeacherOpusSuccess(List<BestOpus> bestOpusList) {
        int size = 0;
        if (bestOpusList != null) {
            size = bestOpusList.size();
            mTeacherOpusList.addAll(bestOpusList);
        }
        if (size < teacherOpusPageSize) {
            mTeacherOpusAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mTeacherOpusAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mTeacherOpusAdapter.notifyDataSetChanged();
        if (teacherOpusEmptyView != null) {
            mTeacherOpusAdapter.removeFooterView(teacherOpusEmptyView);
        }
        if (mTeacherOpusList.size() == 0) {
            teacherOpusEmptyView = LayoutInflater.from(this).inflate(R.layout.view_error_page, mTeacherOpusRv, false);
            mTeacherOpusAdapter.addFooterView(teacherOpusEmptyView);
        }
    }

    @Override
    public void onGetOpusSuccess(List<Opus> opusList) {
        int size = 0;
        if (opusList != null) {
            size = opusList.size();
            mMyOpusList.addAll(opusList);
        }
        // Covers only the items just appended. With 12 works already shown and 12 new ones, i runs
        // from 12 to 23, which keeps mMyOpusImageAdapterList index-aligned with mMyOpusList.
        for (int i = mMyOpusList.size() - size; i < mMyOpusList.size(); i++) {
            //原始图片链接
            List<String> image_list = new ArrayList<>();
            //最多只显示三张图片
            List<String> max_image_list = new ArrayList<>();
            // workImage is split on commas: a value such as "a,b,c,d" gives four entries, and only
            // a, b and c are kept below.
            image_list.addAll(Arrays.asList(mMyOpusList.get(i).getWorkImage().split(",")));
            if (image_list.size() < 3) {
                max_image_list.addAll(image_list);
            } else {
                max_image_list.addAll(image_list.subList(0, 3));
            }
            mMyOpusImageAdapterList.add(new OpusSquareImageAdapter(max_image_list));
        }
        if (size < myOpusPageSize) {
            mMyOpusAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mMyOpusAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mMyOpusAdapter.notifyDataSetChanged();
        if (myOpusEmptyView != null) {
            mMyOpusAdapter.removeFooterView(myOpusEmptyView);
        }
        if (mMyOpusList.size() == 0) {
            myOpusEmptyView = LayoutInflater.from(this).inflate(R.layout.view_error_page, mMyOpusRv, false);
            mMyOpusAdapter.addFooterView(myOpusEmptyView);
        }
    }

    /**
     * Builds the paging query for student works. It differs from the teacher query only in the
     * isTeacher value and in the presenter method it calls.
     */
    private void selectStudentOpus() {
        Map<String, String> param = new HashMap<>();
        param.put("pageNo", String.valueOf(studentOpusPageNo));
        param.put("pageSize", String.valueOf(studentOpusPageSize));
        param.put("isTeacher", "0");
        mPresenter.selectStudentOpus(param);
    }

    private void selectTeacherOpus() {
        Map<String, String> param = new HashMap<>();
        param.put("pageNo", String.valueOf(teacherOpusPageNo));
        param.put("pageSize", String.valueOf(teacherOpusPageSize));
        param.put("isTeacher", "1");
        mPresenter.selectTeacherOpus(param);
    }

    /**
     * Requests page myOpusPageNo of the user's own works, sending isReview in place of isTeacher.
     */
    private void selectMyOpus() {
        Map<String, String> param = new HashMap<>();
        param.put("pageNo", String.valueOf(myOpusPageNo));
        param.put("pageSize", String.valueOf(myOpusPageSize));
        param.put("isReview", "1");
        mPresenter.selectMyOpus(param);
    }
}
