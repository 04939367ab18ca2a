/*
 * Shows the student's teachers under three tabs, chosen by `type`: purchased and previewable (1),
 * overdue (2) and disabled (3). Each tab has its own four-column grid, adapter, backing list and
 * page counter. `loadData` registers on EventBus, creates the presenter and requests the course
 * classifications. `onGetTeacherClassifySuccess` fills the horizontal classification row, checks
 * index 0 and calls `selectTeacher`, which resets the current tab to page 1 and requests it. The
 * presenter's success callbacks append each page and decide whether load-more continues. Every
 * teacher request reads the checked classification's id, so none is sent while the classification
 * list is empty.
 */
package com.lordalor.artbook.student.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
import com.lordalor.artbook.student.presenter.ITeacherMyPresenter;
import com.lordalor.artbook.student.presenter.impl.TeacherMyPresenterImpl;
import com.lordalor.artbook.student.view.adapter.TeacherCanCommentAdapter;
import com.lordalor.artbook.student.view.adapter.TeacherCanInviteAdapter;
import com.lordalor.artbook.student.view.adapter.TeacherClassifyAdapter;
import com.lordalor.artbook.student.view.adapter.TeacherExpireAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.ITeacherMyView;
import com.lordalor.artbook.student.ui.widget.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：教师三种状态 可预习教师 欠费教师 停用教师
 */
public class TeacherMyActivity extends BaseActivity implements ITeacherMyView {

    /**
     * Created in `loadData`, after `initView` has already run, so any code path reached from
     * `initView` must not call it.
     */
    private ITeacherMyPresenter mPresenter;
    // 添加教师
    @BindView(R.id.add_teacher)
    ImageView mAddTeacherIv;
    // 切换标题
    @BindView(R.id.can_preview_view)
    View mCanPreviewV;
    @BindView(R.id.can_preview_teacher_view)
    View mCanPreviewTeacherV;
    @BindView(R.id.can_preview_teacher_tab)
    View mCanPreviewTeacherTabV;
    @BindView(R.id.expire_teacher_view)
    View mExpireTeacherV;
    @BindView(R.id.expire_teacher_tab)
    View mExpireTeacherTabV;
    @BindView(R.id.offline_teacher_view)
    View mOfflineTeacherV;
    @BindView(R.id.offline_teacher_tab)
    View mOfflineTeacherTabV;
    // 课程分类选择
    @BindView(R.id.teacher_classify_recycler_view)
    RecyclerView mTeacherClassifyRv;
    /**
     * Classification rows shared with `mClassifyAdapter`. The adapter's checked index into this
     * list supplies the `dictId` of every teacher request and the classification passed by item
     * clicks.
     */
    private List<SystemDict> mClassifyList;
    private TeacherClassifyAdapter mClassifyAdapter;
    // 中部可预习教师列表 欠费教师列表 停用教师列表
    @BindView(R.id.can_preview_recycler_view)
    RecyclerView mCanPreviewTeacherRv;
    /**
     * Wraps `mCanPreviewTeacherList` itself, so changing that list and then calling
     * `notifyDataSetChanged` is how the grid is redrawn.
     */
    private TeacherCanCommentAdapter mCanPreviewTeacherAdapter;
    private List<Teacher> mCanPreviewTeacherList;
    @BindView(R.id.expire_teacher_content_view)
    View mExpireTeacherContentV;
    @BindView(R.id.expire_teacher_recycler_view)
    RecyclerView mExpireTeacherRv;
    private TeacherExpireAdapter mExpireTeacherAdapter;
    private List<Teacher> mExpireTeacherList;
    @BindView(R.id.offline_teacher_content_view)
    View mOfflineTeacherContentV;
    @BindView(R.id.offline_teacher_recycler_view)
    RecyclerView mOfflineTeacherRv;
    /**
     * Adapter and list bound to `mOfflineTeacherRv`, so they back the disabled tab (type 3).
     */
    private TeacherCanInviteAdapter mCanInviteAdapter;
    private List<Teacher> mCanInviteTeacherList;
    // 当前状态 1 已购买可预习 2 欠费 3 停用
    private int type = 1;
    // 中部空布局
    @BindView(R.id.can_preview_empty_view)
    View purchasedEmptyView;
    @BindView(R.id.expire_teacher_empty_view)
    View mOverdueEmptyView;
    @BindView(R.id.offline_teacher_empty_view)
    View mOfflineEmptyView;

    // 页码 默认第一页
    private int purchasedPageNo = 1;
    // 每页大小
    private final int purchasedPageSize = 12;
    // 页码 默认第一页
    private int overduePageNo = 1;
    // 每页大小
    private final int overduePageSize = 12;
    // 页码 默认第一页
    private int offlinePageNo = 1;
    // 每页大小
    private final int offlinePageSize = 12;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_teacher_my);
    }

    @Override
    protected void initView() {
        // 课程分类
        mTeacherClassifyRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mClassifyList = new ArrayList<>();
        mClassifyAdapter = new TeacherClassifyAdapter(mClassifyList);
        // Picking another classification reloads the current tab from page 1 under the new
        // `dictId`.
        mClassifyAdapter.setOnCheckedChangeListener(position -> selectTeacher());
        mTeacherClassifyRv.setAdapter(mClassifyAdapter);
        mTeacherClassifyRv.addItemDecoration(new SpacesItemDecoration.Builder(this).color(ContextCompat.getColor(this, R.color.transparent))
                .mode(1)
                .thickness((int) getResources().getDimension(R.dimen.d_15dp)).create());
        // 已购买可预习教师
        mCanPreviewTeacherRv.setLayoutManager(new GridLayoutManager(this, 4));
        mCanPreviewTeacherList = new ArrayList<>();
        mCanPreviewTeacherAdapter = new TeacherCanCommentAdapter(mCanPreviewTeacherList);
        mCanPreviewTeacherAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.teacher_avatar:
                        // 教师头像
                        TeacherMainActivity.goIntent(TeacherMyActivity.this, String.valueOf(mCanPreviewTeacherList.get(position).getId()));
                        break;
                    case R.id.look_comment:
                        // 点评记录
                        TeacherCommentOpusActivity.goIntent(TeacherMyActivity.this, mCanPreviewTeacherList.get(position).getId(),
                                mClassifyList.get(mClassifyAdapter.getCheckedIndex()).getId());
                        break;
                    case R.id.apply_preview:
                        // 可预习申请预习
                        TeacherInviteActivity.goIntent(TeacherMyActivity.this, mCanPreviewTeacherList.get(position).getId(),
                                String.valueOf(mClassifyList.get(mClassifyAdapter.getCheckedIndex()).getId()));
                        break;
                    default:
                        break;
                }
            }
        });
        // Advances the page and then requests it. The success callback appends to the existing
        // list rather than replacing it.
        mCanPreviewTeacherAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                purchasedPageNo++;
                selectPurchasedTeacher();
            }
        });
        mCanPreviewTeacherRv.setAdapter(mCanPreviewTeacherAdapter);
        // 欠费教师
        mExpireTeacherRv.setLayoutManager(new GridLayoutManager(this, 4));
        mExpireTeacherList = new ArrayList<>();
        mExpireTeacherAdapter = new TeacherExpireAdapter(mExpireTeacherList);
        mExpireTeacherAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.teacher_avatar:
                        // 教师头像
                        TeacherMainActivity.goIntent(TeacherMyActivity.this, String.valueOf(mExpireTeacherList.get(position).getId()));
                        break;
                    case R.id.look_comment:
                        // 点评记录
                        TeacherCommentOpusActivity.goIntent(TeacherMyActivity.this, mExpireTeacherList.get(position).getId(),
                                mClassifyList.get(mClassifyAdapter.getCheckedIndex()).getId());
                        break;
                    case R.id.buy_again:
                        // 再次购买
                        TeacherBuyActivity.goIntent(TeacherMyActivity.this, mExpireTeacherList.get(position).getId());
                        break;
                    default:
                        break;
                }
            }
        });
        mExpireTeacherAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                overduePageNo++;
                selectOverdueTeacher();
            }
        });
        mExpireTeacherRv.setAdapter(mExpireTeacherAdapter);
        // 停用教师
        mOfflineTeacherRv.setLayoutManager(new GridLayoutManager(this, 4));
        mCanInviteTeacherList = new ArrayList<>();
        mCanInviteAdapter = new TeacherCanInviteAdapter(mCanInviteTeacherList);
        mCanInviteAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                offlinePageNo++;
                selectOfflineTeacher();
            }
        });
        // Only avatar and `apply_preview` taps are handled. Here `apply_preview` opens the buy
        // screen, not the invite screen used by the previewable tab.
        mCanInviteAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.teacher_avatar:
                        //  教师头像
                        TeacherMainActivity.goIntent(TeacherMyActivity.this, String.valueOf(mCanInviteTeacherList.get(position).getId()));
                        break;
                    case R.id.apply_preview:
                        // 可预习再次购买
                        TeacherBuyActivity.goIntent(TeacherMyActivity.this, mCanInviteTeacherList.get(position).getId());
                        break;
                    default:
                        break;
                }
            }
        });
        mOfflineTeacherRv.setAdapter(mCanInviteAdapter);
        // Applies the initial tab 1 layout. Its `selectTeacher` call sends nothing because
        // `mClassifyList` is still empty, which matters since `mPresenter` is not yet assigned.
        changeTitleUI();
    }

    @Override
    protected void loadData() {
        // Because the subscriber is sticky, a refresh event posted earlier is delivered during
        // this call, before `mPresenter` exists. `selectTeacher` then finds no classifications and
        // sends no request.
        EventBus.getDefault().register(this);
        mPresenter = new TeacherMyPresenterImpl(this);
        selectTeacherClassify();
    }

    @Override
    protected void onDestroy() {
        // Paired with the registration in `loadData`, so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.add_teacher, R.id.back, R.id.can_preview_teacher_view,
            R.id.expire_teacher_view, R.id.offline_teacher_view,
            R.id.empty_add_teacher, R.id.expire_add_teacher})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.can_preview_teacher_view:
                // 已购买可预习老师
                if (type == 1) {
                    return;
                }
                type = 1;
                changeTitleUI();
                break;
            case R.id.expire_teacher_view:
                // 欠费教师
                if (type == 2) {
                    return;
                }
                type = 2;
                changeTitleUI();
                break;
            case R.id.offline_teacher_view:
                // 停用教师
                if (type == 3) {
                    return;
                }
                type = 3;
                changeTitleUI();
                break;
            case R.id.back:
                // 返回
                finish();
                break;
            // Falls through so the header button and both empty-state buttons all open the add
            // screen.
            case R.id.add_teacher:
            case R.id.empty_add_teacher:
                // 添加教师
            case R.id.expire_add_teacher:
                // 欠费页面添加教师
                startActivity(TeacherAddActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 改变标题UI状态
     **/
    private void changeTitleUI() {
        // Only the selected tab gets the checked background and visible indicator. Exactly one
        // content panel is shown, the others being GONE.
        if (type == 1) {
            // 可预习
            mCanPreviewTeacherV.setBackgroundResource(R.drawable.opus_tab_checked_background);
            mExpireTeacherV.setBackgroundResource(0);
            mOfflineTeacherV.setBackgroundResource(0);
            mCanPreviewTeacherTabV.setVisibility(View.VISIBLE);
            mExpireTeacherTabV.setVisibility(View.INVISIBLE);
            mOfflineTeacherTabV.setVisibility(View.INVISIBLE);
            // 切换中部UI 可预习
            mCanPreviewV.setVisibility(View.VISIBLE);
            mExpireTeacherContentV.setVisibility(View.GONE);
            mOfflineTeacherContentV.setVisibility(View.GONE);
            // 顶部右侧是否显示添加按钮及分类选择
            mAddTeacherIv.setVisibility(View.VISIBLE);
            mTeacherClassifyRv.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            // 欠费
            mCanPreviewTeacherV.setBackgroundResource(0);
            mExpireTeacherV.setBackgroundResource(R.drawable.opus_tab_checked_background);
            mOfflineTeacherV.setBackgroundResource(0);
            mCanPreviewTeacherTabV.setVisibility(View.INVISIBLE);
            mExpireTeacherTabV.setVisibility(View.VISIBLE);
            mOfflineTeacherTabV.setVisibility(View.INVISIBLE);
            // 切换中部UI
            mCanPreviewV.setVisibility(View.GONE);
            mExpireTeacherContentV.setVisibility(View.VISIBLE);
            mOfflineTeacherContentV.setVisibility(View.GONE);
            // 顶部右侧是否显示添加按钮及分类选择
            mAddTeacherIv.setVisibility(View.INVISIBLE);
            mTeacherClassifyRv.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            // 停用
            mCanPreviewTeacherV.setBackgroundResource(0);
            mExpireTeacherV.setBackgroundResource(0);
            mOfflineTeacherV.setBackgroundResource(R.drawable.opus_tab_checked_background);
            mCanPreviewTeacherTabV.setVisibility(View.INVISIBLE);
            mExpireTeacherTabV.setVisibility(View.INVISIBLE);
            mOfflineTeacherTabV.setVisibility(View.VISIBLE);
            // 切换中部UI
            mCanPreviewV.setVisibility(View.GONE);
            mExpireTeacherContentV.setVisibility(View.GONE);
            mOfflineTeacherContentV.setVisibility(View.VISIBLE);
            // 顶部右侧是否显示添加按钮及分类选择
            mAddTeacherIv.setVisibility(View.INVISIBLE);
            // The classification row is hidden for disabled teachers, yet `selectOfflineTeacher`
            // still sends the checked classification's id.
            mTeacherClassifyRv.setVisibility(View.GONE);
        }
        // Every real tab change refetches that tab from page 1, discarding pages loaded earlier.
        selectTeacher();
    }

    /**
     * Delivered on the main thread, so `selectTeacher` may touch views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(EventName event) {
        switch (event) {
            case EVENT_NAME_REFRESH_TEACHER:
                selectTeacher();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetTeacherClassifySuccess(List<SystemDict> systemDicts) {
        // Cleared first so a repeated response replaces rather than duplicates the rows. A null
        // list leaves the row empty.
        mClassifyList.clear();
        // 展示分类UI
        if (systemDicts != null) {
            mClassifyList.addAll(systemDicts);
        }
        // Resets the selection to the first classification even when the list is empty.
        // `selectTeacher` then skips every request.
        mClassifyAdapter.setCheckedIndex(0);
        // 展示教师UI
        selectTeacher();
    }

    @Override
    public void onGetPurchasedTeacherSuccess(List<Teacher> teachers) {
        // Counts only this page, not the accumulated list, so the load-more decision reflects
        // whether the server returned a full page.
        int dataSize = 0;
        if (teachers != null) {
            dataSize = teachers.size();
            mCanPreviewTeacherList.addAll(teachers);
        }
        // For example, page 3 returning 12 rows calls `loadMoreComplete` and allows page 4, while
        // 7 rows calls `loadMoreEnd(false)`. A null response counts as 0 and also ends load-more.
        if (dataSize < purchasedPageSize) {
            // 不足一页，没有更多数据
            mCanPreviewTeacherAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mCanPreviewTeacherAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mCanPreviewTeacherAdapter.notifyDataSetChanged();
        // The empty state depends on the whole accumulated list, so an empty later page keeps the
        // earlier rows shown.
        if (mCanPreviewTeacherList.size() > 0) {
            mAddTeacherIv.setVisibility(View.VISIBLE);
            purchasedEmptyView.setVisibility(View.GONE);
            mCanPreviewTeacherRv.setVisibility(View.VISIBLE);
        } else {
            mAddTeacherIv.setVisibility(View.INVISIBLE);
            purchasedEmptyView.setVisibility(View.VISIBLE);
            mCanPreviewTeacherRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetOverdueTeacherSuccess(List<Teacher> teachers) {
        // Same paging rule as the previewable callback, using `overduePageSize`. The add button is
        // not touched here.
        int dataSize = 0;
        if (teachers != null) {
            dataSize = teachers.size();
            mExpireTeacherList.addAll(teachers);
        }
        if (dataSize < overduePageSize) {
            // 不足一页，没有更多数据
            mExpireTeacherAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mExpireTeacherAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mExpireTeacherAdapter.notifyDataSetChanged();
        if (mExpireTeacherList.size() > 0) {
            mExpireTeacherRv.setVisibility(View.VISIBLE);
            mOverdueEmptyView.setVisibility(View.GONE);
        } else {
            mExpireTeacherRv.setVisibility(View.GONE);
            mOverdueEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetOfflineTeacherSuccess(List<Teacher> teachers) {
        // Same paging rule, using `offlinePageSize` and the disabled-tab list.
        int dataSize = 0;
        if (teachers != null) {
            dataSize = teachers.size();
            mCanInviteTeacherList.addAll(teachers);
        }
        if (dataSize < offlinePageSize) {
            // 不足一页，没有更多数据
            mCanInviteAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mCanInviteAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mCanInviteAdapter.notifyDataSetChanged();
        if (mCanInviteTeacherList.size() > 0) {
            mOfflineTeacherRv.setVisibility(View.VISIBLE);
            mOfflineEmptyView.setVisibility(View.GONE);
        } else {
            mOfflineTeacherRv.setVisibility(View.GONE);
            mOfflineEmptyView.setVisibility(View.VISIBLE);
        }
    }

    // -- 网络请求 --

    /**
     * 获取分类
     **/
    private void selectTeacherClassify() {
        Map<String, String> params = new HashMap<>();
        // Requests the dictionary entries for the lesson-type code. The response arrives in
        // `onGetTeacherClassifySuccess`.
        params.put("code", DictCode.LESSON_TYPE.value());
        mPresenter.selectCourseClassify(params);
    }

    /**
     * 获取教师
     **/
    private void selectTeacher() {
        // The disabled tab is cleared even with no classifications, whereas tabs 1 and 2 are
        // cleared only when a request will follow. Without classifications, those two keep their
        // previous rows.
        if (type == 3) {
            // 停用教师
            offlinePageNo = 1;
            mCanInviteTeacherList.clear();
            mCanInviteAdapter.notifyDataSetChanged();
            // The size check guards the `mClassifyList.get` inside `selectOfflineTeacher`, which
            // would throw on an empty list.
            if (mClassifyList.size() > 0) {
                selectOfflineTeacher();
            }
        } else {
            if (mClassifyList.size() > 0) {
                if (type == 1) {
                    // 可预习老师
                    purchasedPageNo = 1;
                    mCanPreviewTeacherList.clear();
                    mCanPreviewTeacherAdapter.notifyDataSetChanged();
                    selectPurchasedTeacher();
                } else if (type == 2) {
                    // 欠费教师
                    overduePageNo = 1;
                    mExpireTeacherList.clear();
                    mExpireTeacherAdapter.notifyDataSetChanged();
                    selectOverdueTeacher();
                }
            }
        }
    }

    /**
     * 已购买可预习
     **/
    private void selectPurchasedTeacher() {
        Map<String, String> params = new HashMap<>();
        // Requires a non-empty `mClassifyList` and a checked index inside it. Every caller goes
        // through `selectTeacher`'s size check or a load-more on an already filled list.
        params.put("dictId", String.valueOf(mClassifyList.get(mClassifyAdapter.getCheckedIndex()).getId()));
        // `isBuy` is "1" here and "2" for overdue teachers. The disabled request sends no `isBuy`
        // at all.
        params.put("isBuy", "1");
        params.put("pageNo", String.valueOf(purchasedPageNo));
        params.put("pageSize", String.valueOf(purchasedPageSize));
        mPresenter.selectPurchasedTeacher(params);
    }

    /**
     * 欠费教师
     **/
    private void selectOverdueTeacher() {
        Map<String, String> params = new HashMap<>();
        // Uses `overduePageNo` as it stands: 1 after `selectTeacher`, or higher after load-more
        // increments.
        params.put("dictId", String.valueOf(mClassifyList.get(mClassifyAdapter.getCheckedIndex()).getId()));
        params.put("isBuy", "2");
        params.put("pageNo", String.valueOf(overduePageNo));
        params.put("pageSize", String.valueOf(overduePageSize));
        mPresenter.selectOverdueTeacher(params);
    }

    /**
     * 停用教师
     **/
    private void selectOfflineTeacher() {
        Map<String, String> params = new HashMap<>();
        // Only `dictId` and paging are sent. The presenter call chooses the disabled listing.
        params.put("dictId", String.valueOf(mClassifyList.get(mClassifyAdapter.getCheckedIndex()).getId()));
        params.put("pageNo", String.valueOf(offlinePageNo));
        params.put("pageSize", String.valueOf(offlinePageSize));
        mPresenter.selectOfflineTeacher(params);
    }

    /**
     * Reads nothing from the launching Intent and always returns true.
     */
    @Override
    protected boolean getIntentData() {
        return true;
    }
}
