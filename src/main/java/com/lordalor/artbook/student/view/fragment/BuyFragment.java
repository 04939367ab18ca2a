/*
 * Shows the user's purchases in four tabs: bought courses, comment orders, goods orders with a
 * status filter, and offline course orders. A tab click sets type and calls changeTitleUI. That
 * method animates the tab heights, shows only that tab's list, resets its paging and asks the
 * presenter for data. The presenter answers through the onGet...Success callbacks, which fill the
 * shared backing lists, set each adapter's load-more state and add an empty-page footer when
 * nothing was found. loadData must create the presenter before any request, and a sticky EventBus
 * event can force the goods list to reload.
 */
package com.lordalor.artbook.student.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.CommentOrder;
import com.lordalor.artbook.student.bean.MyCourse;
import com.lordalor.artbook.student.bean.MyGood;
import com.lordalor.artbook.student.bean.MyOfflineCourse;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.presenter.IBuyPresenter;
import com.lordalor.artbook.student.presenter.impl.BuyPresenterImpl;
import com.lordalor.artbook.student.utils.WHChangeWithAnim;
import com.lordalor.artbook.student.view.activity.CourseBuyDetailActivity;
import com.lordalor.artbook.student.view.activity.GoodOrderDetailActivity;
import com.lordalor.artbook.student.view.activity.OfflineCourseOrderDetailActivity;
import com.lordalor.artbook.student.view.activity.TeacherBuyDetailActivity;
import com.lordalor.artbook.student.view.adapter.MyBuyCourseAdapter;
import com.lordalor.artbook.student.view.adapter.MyGoodAdapter;
import com.lordalor.artbook.student.view.adapter.OfflineCourseMyAdapter;
import com.lordalor.artbook.student.view.adapter.TeacherCommentAdapter;
import com.lordalor.artbook.student.view.base.BaseFragment;
import com.lordalor.artbook.student.view.iview.IBuyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab state lives in two ints: type picks the visible list and orderStatus picks the goods filter.
 * Each click handler compares the new value with the current one before changing anything.
 */
public class BuyFragment extends BaseFragment implements IBuyView {

    /**
     * Title tabs. setHeight grows the selected one to 36dp with a bounce and shrinks the others to
     * 30dp.
     */
    @BindView(R.id.my_course)
    TextView mMyCourseTv;
    @BindView(R.id.teacher_preview)
    TextView mTeacherPreviewTv;
    @BindView(R.id.goods)
    TextView mGoodsTv;
    @BindView(R.id.teacher_face_to_face)
    TextView mTeacherFace2FaceTv;

    /**
     * Only one of the four list containers is visible at a time. The goods tab toggles the wrapper
     * mGoodV rather than mGoodsRv itself.
     */
    @BindView(R.id.my_course_recycler_view)
    RecyclerView mMyCourseRv;
    @BindView(R.id.teacher_preview_recycler_view)
    RecyclerView mTeacherPreviewRv;
    @BindView(R.id.goods_view)
    View mGoodV;
    @BindView(R.id.goods_recycler_view)
    RecyclerView mGoodsRv;
    @BindView(R.id.teacher_face_to_face_recycler_view)
    RecyclerView mTeacherFace2FaceRv;
    /**
     * Filter icons for the goods list. changeOrderUI shows the checked image on the one matching
     * orderStatus and the normal image on the other four.
     */
    @BindView(R.id.all_checkbox)
    ImageView mAllCheckboxIv;
    @BindView(R.id.wait_send_checkbox)
    ImageView mWaitSendCheckboxIv;
    @BindView(R.id.wait_receive_checkbox)
    ImageView mWaitReceiveCheckboxIv;
    @BindView(R.id.had_receive_checkbox)
    ImageView mHadReceiveCheckboxIv;
    @BindView(R.id.had_refund_checkbox)
    ImageView mHadRefundCheckboxIv;

    /**
     * Each adapter is built over the list field declared next to it. The callbacks mutate that
     * same list instance and then notify the adapter, so these lists must be cleared or appended
     * to, never reassigned.
     */
    private MyBuyCourseAdapter mMyBuyCourseAdapter;
    private List<MyCourse> mMyCourseList;
    private TeacherCommentAdapter mTeacherCommentAdapter;
    private List<CommentOrder> mTeacherPreviewList;
    private MyGoodAdapter mGoodAdapter;
    private List<MyGood> mGoodList;
    private OfflineCourseMyAdapter mOfflineCourseMyAdapter;
    private List<MyOfflineCourse> mOfflineCourseList;

    private IBuyPresenter mPresenter;

    /**
     * Starts at 1, so the first changeTitleUI call from loadData opens the course tab.
     */
    private int type = 1;           //1:课程列表;2:课程点评列表;3:商品列表;4:线下课程

    /**
     * The paged lists keep a page number and a fixed page size. The number is reset to 1 when the
     * tab or filter changes, and is incremented by load-more before the next request.
     */
    private int goodPageNo = 1;
    private final int goodPageSize = 6;
    private final int offlineCoursePageSize = 12;
    /**
     * Remembered so the next success callback can remove the old empty footer before deciding
     * whether to add a new one; otherwise footers would stack.
     */
    private View mGoodEmptyView;
    private View mMyCourseEmptyView;
    /**
     * Defaults to 0, but changeTitleUI case 4 sets it to 1 before the first offline request.
     */
    private int offlineCoursePageNo;
    private View mOfflineCourseEmptyView;
    private int commentPageNo = 1;
    private final int commentPageSize = 12;
    private View mCommentEmptyView;
    /**
     * The code also uses 0, meaning all orders with no status parameter sent, and -1 for the
     * refund button. The default 0 means "all" is selected when the goods tab first opens.
     */
    private int orderStatus;        //1:待发货;2:待收货;3:已完成

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false; the returned view is handed back to the base class to be
        // attached.
        return inflater.inflate(R.layout.fragment_buy, container, false);
    }

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected void initView() {
        // Each list uses a three-column grid. An item click opens the matching detail screen with
        // the tapped element of the backing list, so the list and the adapter's positions must
        // stay in step.
        mMyCourseRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mMyCourseList = new ArrayList<>();
        mMyBuyCourseAdapter = new MyBuyCourseAdapter(mMyCourseList);
        mMyBuyCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CourseBuyDetailActivity.goIntent(getActivity(), mMyCourseList.get(position));
            }
        });
        mMyCourseRv.setAdapter(mMyBuyCourseAdapter);
        mTeacherPreviewRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mTeacherPreviewList = new ArrayList<>();
        mTeacherCommentAdapter = new TeacherCommentAdapter(mTeacherPreviewList);
        mTeacherCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TeacherBuyDetailActivity.goIntent(getActivity(), mTeacherPreviewList.get(position));
            }
        });
        // Load-more bumps the page first and then requests. onGetCommentOrderSuccess appends the
        // result, so page 2 lands after page 1's items.
        mTeacherCommentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                commentPageNo++;
                selectCommentOrderList();
            }
        });
        mTeacherPreviewRv.setAdapter(mTeacherCommentAdapter);
        mGoodsRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mGoodList = new ArrayList<>();
        mGoodAdapter = new MyGoodAdapter(mGoodList);
        mGoodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                GoodOrderDetailActivity.goIntent(getActivity(), mGoodList.get(position));
            }
        });
        // Goods paging keeps the current orderStatus, because selectMyGood reads it on every
        // request.
        mGoodAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                goodPageNo++;
                selectMyGood();
            }
        });
        mGoodsRv.setAdapter(mGoodAdapter);
        mTeacherFace2FaceRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mOfflineCourseList = new ArrayList<>();
        mOfflineCourseMyAdapter = new OfflineCourseMyAdapter(mOfflineCourseList);
        mOfflineCourseMyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OfflineCourseOrderDetailActivity.goIntent(getActivity(), mOfflineCourseList.get(position));
            }
        });
        // The course list gets no load-more listener because selectMyCourse fetches everything in
        // one request.
        mOfflineCourseMyAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                offlineCoursePageNo++;
                selectOfflineCourse();
            }
        });
        mTeacherFace2FaceRv.setAdapter(mOfflineCourseMyAdapter);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {
        // Registering delivers any pending sticky event right away. The event handler only acts
        // when type is 3, and type is still 1 here, so the presenter being unset at that moment is
        // not reached.
        EventBus.getDefault().register(this);
        // The presenter must exist before changeTitleUI, because that call immediately issues the
        // first course request.
        mPresenter = new BuyPresenterImpl(this);
        changeTitleUI();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super stops events from reaching a fragment whose views are being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Re-tapping the current tab or filter returns early, so the list is not cleared and reloaded.
     * A filter button calls changeOrderUI, which reloads goods from page 1 whatever type is, even
     * when the goods tab is hidden.
     */
    @OnClick({R.id.all_view, R.id.wait_send_view, R.id.wait_receive_view, R.id.had_receive_view, R.id.had_refund_view, R.id.my_course, R.id.teacher_preview, R.id.goods, R.id.teacher_face_to_face})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_view:
                if (orderStatus == 0) {
                    return;
                }
                orderStatus = 0;
                changeOrderUI();
                break;
            case R.id.wait_send_view:
                if (orderStatus == 1) {
                    return;
                }
                orderStatus = 1;
                changeOrderUI();
                break;
            case R.id.wait_receive_view:
                if (orderStatus == 2) {
                    return;
                }
                orderStatus = 2;
                changeOrderUI();
                break;
            case R.id.had_receive_view:
                if (orderStatus == 3) {
                    return;
                }
                orderStatus = 3;
                changeOrderUI();
                break;
            case R.id.had_refund_view:
                if (orderStatus == -1) {
                    return;
                }
                orderStatus = -1;
                changeOrderUI();
                break;
            case R.id.my_course:
                if (type == 1) {
                    return;
                }
                type = 1;
                changeTitleUI();
                break;
            case R.id.teacher_preview:
                if (type == 2) {
                    return;
                }
                type = 2;
                changeTitleUI();
                break;
            case R.id.goods:
                if (type == 3) {
                    return;
                }
                type = 3;
                changeTitleUI();
                break;
            case R.id.teacher_face_to_face:
                if (type == 4) {
                    return;
                }
                type = 4;
                changeTitleUI();
                break;
            default:

        }
    }

    /**
     * Worked example for type 2: the preview tab animates to 36dp and the others to 30dp. Only
     * mTeacherPreviewRv stays visible. The page resets to 1, the old items are cleared and the
     * adapter is notified before the request, so stale rows never mix with the new page-1 results.
     */
    private void changeTitleUI() {
        switch (type) {
            case 1:
                setHeight(mMyCourseTv, true);
                setHeight(mTeacherPreviewTv, false);
                setHeight(mGoodsTv, false);
                setHeight(mTeacherFace2FaceTv, false);
                mMyCourseRv.setVisibility(View.VISIBLE);
                mTeacherPreviewRv.setVisibility(View.GONE);
                mGoodV.setVisibility(View.GONE);
                mTeacherFace2FaceRv.setVisibility(View.GONE);
                // The course list is not cleared here, because onGetMyCourseSuccess replaces its
                // contents itself.
                selectMyCourse();
                break;
            case 2:
                setHeight(mMyCourseTv, false);
                setHeight(mTeacherPreviewTv, true);
                setHeight(mGoodsTv, false);
                setHeight(mTeacherFace2FaceTv, false);
                mMyCourseRv.setVisibility(View.GONE);
                mTeacherPreviewRv.setVisibility(View.VISIBLE);
                mGoodV.setVisibility(View.GONE);
                mTeacherFace2FaceRv.setVisibility(View.GONE);
                commentPageNo = 1;
                mTeacherPreviewList.clear();
                mTeacherCommentAdapter.notifyDataSetChanged();
                selectCommentOrderList();
                break;
            case 3:
                setHeight(mMyCourseTv, false);
                setHeight(mTeacherPreviewTv, false);
                setHeight(mGoodsTv, true);
                setHeight(mTeacherFace2FaceTv, false);
                mMyCourseRv.setVisibility(View.GONE);
                mTeacherPreviewRv.setVisibility(View.GONE);
                mGoodV.setVisibility(View.VISIBLE);
                mTeacherFace2FaceRv.setVisibility(View.GONE);
                // Goods reuse changeOrderUI, which keeps the current filter and reloads from page
                // 1.
                changeOrderUI();
                break;
            case 4:
                setHeight(mMyCourseTv, false);
                setHeight(mTeacherPreviewTv, false);
                setHeight(mGoodsTv, false);
                setHeight(mTeacherFace2FaceTv, true);
                mMyCourseRv.setVisibility(View.GONE);
                mTeacherPreviewRv.setVisibility(View.GONE);
                mGoodV.setVisibility(View.GONE);
                mTeacherFace2FaceRv.setVisibility(View.VISIBLE);
                offlineCoursePageNo = 1;
                mOfflineCourseList.clear();
                mOfflineCourseMyAdapter.notifyDataSetChanged();
                selectOfflineCourse();
                break;
            default:

        }
    }

    /**
     * Sets the filter icons for orderStatus and reloads the goods list. An orderStatus outside 0,
     * 1, 2, 3 and -1 leaves the icons unchanged but still triggers the reload.
     */
    private void changeOrderUI() {
        switch (orderStatus) {
            case 0:
                mAllCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_checked);
                mWaitSendCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                mWaitReceiveCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                mHadReceiveCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                mHadRefundCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                break;
            case 1:
                mAllCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                mWaitSendCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_checked);
                mWaitReceiveCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                mHadReceiveCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                mHadRefundCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                break;
            case 2:
                mAllCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                mWaitSendCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                mWaitReceiveCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_checked);
                mHadReceiveCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                mHadRefundCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                break;
            case 3:
                mAllCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                mWaitSendCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                mWaitReceiveCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                mHadReceiveCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_checked);
                mHadRefundCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                break;
            case -1:
                mAllCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                mWaitSendCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                mWaitReceiveCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                mHadReceiveCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_normal);
                mHadRefundCheckboxIv.setImageResource(R.mipmap.ic_order_status_checkbox_checked);
                break;
            default:

        }
        // Reset before requesting because onGetMyGoodSuccess appends. Without the clear, a new
        // filter's page 1 would follow the old filter's rows.
        goodPageNo = 1;
        mGoodList.clear();
        mGoodAdapter.notifyDataSetChanged();
        selectMyGood();
    }

    /**
     * The checked tab gets its new height at once, and the bounce comes from the translation.
     * Unchecked tabs animate their height down through WHChangeWithAnim with a target of 30dp and
     * a value of 100. The parent must be a RelativeLayout or the cast throws.
     */
    private void setHeight(TextView v, boolean isChecked) {
        if (isChecked) {
            v.setBackgroundResource(R.drawable.buy_title_checked_background);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
            lp.height = (int) getResources().getDimension(R.dimen.d_36dp);
            v.setLayoutParams(lp);
            // The spring drives translationY to 0 with a start velocity of 50dp in pixels per
            // second. Stiffness 80 is soft and damping ratio 0.3 is underdamped, so the tab
            // overshoots and settles with a visible wobble.
            SpringAnimation anim = new SpringAnimation(v, SpringAnimation.TRANSLATION_Y, 0);
            anim.getSpring().setStiffness(80.0F);
            anim.getSpring().setDampingRatio(0.3F);
            anim.setStartVelocity((int) getResources().getDimension(R.dimen.d_50dp));
            anim.start();
        } else {
            v.setBackgroundResource(R.drawable.buy_title_normal_background);
            WHChangeWithAnim.doAnim(v, "height", (int) getResources().getDimension(R.dimen.d_30dp), 100);
        }
    }

    /**
     * Sticky and delivered on the main thread, so a refresh posted while this fragment was not
     * registered still arrives. It only reloads when goods are showing; otherwise the next goods
     * tab switch reloads anyway through changeOrderUI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(EventName eventName) {
        switch (eventName) {
            case EVENT_NAME_REFRESH_MY_GOOD:
                if (type == 3) {
                    goodPageNo = 1;
                    mGoodList.clear();
                    mGoodAdapter.notifyDataSetChanged();
                    selectMyGood();
                }
                break;
            default:

        }
    }

    @Override
    public void onGetMyCourseSuccess(List<MyCourse> list) {
        mMyCourseList.clear();
        if (list != null) {
            mMyCourseList.addAll(list);
        }
        mMyBuyCourseAdapter.notifyDataSetChanged();
        if (mMyCourseEmptyView != null) {
            mMyBuyCourseAdapter.removeFooterView(mMyCourseEmptyView);
        }
        if (mMyCourseList.size() == 0) {
            mMyCourseEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_error_page, mMyCourseRv, false);
            mMyBuyCourseAdapter.addFooterView(mMyCourseEmptyView);
        }
    }

    /**
     * Example with a page size of 12: a page of 12 calls loadMoreComplete, so scrolling to the end
     * asks for the next page. A page of 5, or null counted as 0, calls loadMoreEnd(false) and no
     * further pages are requested.
     */
    @Override
    public void onGetCommentOrderSuccess(List<CommentOrder> list) {
        int size = 0;
        if (list != null) {
            size = list.size();
            mTeacherPreviewList.addAll(list);
        }
        if (size < commentPageSize) {
            mTeacherCommentAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mTeacherCommentAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mTeacherCommentAdapter.notifyDataSetChanged();
        if (mCommentEmptyView != null) {
            mTeacherCommentAdapter.removeFooterView(mCommentEmptyView);
        }
        // Checks the whole list, not the page, so the empty footer appears only when nothing has
        // been loaded at all. An empty page 3 after two full pages shows no footer.
        if (mTeacherPreviewList.size() == 0) {
            mCommentEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_error_page, mTeacherPreviewRv, false);
            mTeacherCommentAdapter.addFooterView(mCommentEmptyView);
        }
    }

    /**
     * Same flow with a page size of 6. Page 1 returning 6 keeps load-more open; page 2 returning 0
     * ends it, and the list still holds 6 items, so no empty footer is added.
     */
    @Override
    public void onGetMyGoodSuccess(List<MyGood> list) {
        int size = 0;
        if (list != null) {
            size = list.size();
            mGoodList.addAll(list);
        }
        if (size < goodPageSize) {
            mGoodAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mGoodAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mGoodAdapter.notifyDataSetChanged();
        if (mGoodEmptyView != null) {
            mGoodAdapter.removeFooterView(mGoodEmptyView);
        }
        if (mGoodList.size() == 0) {
            mGoodEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_error_page, mGoodsRv, false);
            mGoodAdapter.addFooterView(mGoodEmptyView);
        }
    }

    /**
     * Same append-and-page flow as the other paged lists, with a page size of 12 for offline
     * courses.
     */
    @Override
    public void onGetMyOfflineCourseSuccess(List<MyOfflineCourse> list) {
        int size = 0;
        if (list != null) {
            size = list.size();
            mOfflineCourseList.addAll(list);
        }
        if (size < offlineCoursePageSize) {
            mOfflineCourseMyAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mOfflineCourseMyAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mOfflineCourseMyAdapter.notifyDataSetChanged();
        if (mOfflineCourseEmptyView != null) {
            mOfflineCourseMyAdapter.removeFooterView(mOfflineCourseEmptyView);
        }
        if (mOfflineCourseList.size() == 0) {
            mOfflineCourseEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_error_page, mTeacherFace2FaceRv, false);
            mOfflineCourseMyAdapter.addFooterView(mOfflineCourseEmptyView);
        }
    }

    //我的课程
    private void selectMyCourse() {
        // My courses. Page 1 with a size of 10000 fetches the whole list in one call; that is why
        // this tab has no load-more and its callback replaces the list.
        Map<String, String> data = new HashMap<>();
        data.put("pageNo", "1");
        data.put("pageSize", "10000");
        mPresenter.selectMyCourse(data);
    }

    //我的预览
    private void selectCommentOrderList() {
        // My previews. Sends the current commentPageNo, which the tab switch set to 1 or load-more
        // just incremented. The values are strings because the presenter takes a String map.
        Map<String, String> data = new HashMap<>();
        data.put("pageNo", String.valueOf(commentPageNo));
        data.put("pageSize", String.valueOf(commentPageSize));
        mPresenter.selectCommentOrderList(data);
    }

    //我的购物
    private void selectMyGood() {
        Map<String, String> data = new HashMap<>();
        data.put("pageNo", String.valueOf(goodPageNo));
        data.put("pageSize", String.valueOf(goodPageSize));
        // With 0 ("all") the status key is left out entirely. Any other value, including -1 for
        // refunds, is sent as its decimal string.
        if (orderStatus != 0) {
            data.put("status", String.valueOf(orderStatus));
        }
        mPresenter.selectMyGood(data);
    }

    //查询线下课
    private void selectOfflineCourse() {
        // Offline courses. Uses offlineCoursePageNo, which case 4 of changeTitleUI resets to 1 and
        // load-more increments.
        Map<String, String> data = new HashMap<>();
        data.put("pageNo", String.valueOf(offlineCoursePageNo));
        data.put("pageSize", String.valueOf(offlineCoursePageSize));
        mPresenter.selectOfflineCourse(data);
    }
}
