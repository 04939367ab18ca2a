/*
 * Shows the user's goods orders as a paged, three-column grid filtered by one of five status tabs.
 * A tab click or a refresh event sets orderStatus and calls changeTitleUI. changeTitleUI restyles
 * the tabs, resets page to 1, empties the adapter and calls selectMyGood. Scrolling to the end of
 * the list raises page and calls selectMyGood again. selectMyGood sends page, pageSize and
 * orderStatus to the presenter, and onGetMyGoodSuccess appends the returned rows, decides whether
 * more pages remain, and shows an empty-page footer when nothing is listed.
 */
package com.lordalor.artbook.student.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseFragment;
import com.lordalor.artbook.student.bean.MyGood;
import com.lordalor.artbook.student.databinding.GoodOrderFragmentBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.GoodOrderDetailActivity;
import com.lordalor.artbook.student.ui.adapter.MyGoodAdapter;
import com.lordalor.artbook.student.ui.fragment.iview.IGoodOrderView;
import com.lordalor.artbook.student.ui.presenter.GoodOrderPresenter;
import com.lordalor.artbook.student.ui.widget.decoration.GridSpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodOrderFragment extends BaseFragment<GoodOrderFragmentBinding, GoodOrderPresenter> implements IGoodOrderView {
    private MyGoodAdapter mGoodAdapter;
    /**
     * Used both as the size asked for in each request and as the threshold for the last page: a
     * reply with fewer than 12 rows ends load-more.
     */
    private final int pageSize =12;
    /**
     * One-based page number: changeTitleUI resets it to 1 and the load-more listener raises it by
     * one before each further request.
     */
    private int page=1;
    /**
     * The empty-page footer currently attached, if any, kept so the next result can remove it
     * before deciding again whether the list is empty.
     */
    private View emptyView;
    // 0 all, 1 waiting to send, 2 waiting to receive, 3 received, -1 refund
    private int orderStatus;

    @Override
    protected void initView() {
        binding.goodOrderRv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mGoodAdapter = new MyGoodAdapter();
        // Opens the detail screen for the tapped cell, taking the item by position from the
        // adapter's current list.
        mGoodAdapter.setOnItemClickListener((adapter, view, position) -> GoodOrderDetailActivity.goIntent(getActivity(),(MyGood) mGoodAdapter.getData().get(position)));
        // page is raised before the request, so after a full first page of 12 the next call asks
        // for pageNo 2.
        mGoodAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectMyGood();
        });
        binding.goodOrderRv.setAdapter(mGoodAdapter);
        // Spacing comes from the d_30dp dimension resource, which getDimension returns in pixels
        // as a float and the cast truncates to whole pixels.
        binding.goodOrderRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.d_30dp)).setEndFromSize(1));
        // All five tab views share one handler, which tells them apart by view id.
        binding.allView.setOnClickListener(this::onClick);
        binding.waitSendView.setOnClickListener(this::onClick);
        binding.waitReceiveView.setOnClickListener(this::onClick);
        binding.receivedView.setOnClickListener(this::onClick);
        binding.refundView.setOnClickListener(this::onClick);
    }

    /**
     * Each case returns early when its tab is already selected, so tapping the current tab again
     * neither clears the list nor fetches again. Otherwise it records the new status and lets
     * changeTitleUI reload from page 1. Ids outside these five cases do nothing.
     */
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.allView:
                if (orderStatus == 0) {
                    return;
                }
                orderStatus = 0;
                changeTitleUI();
                break;
            case R.id.waitSendView:
                if (orderStatus == 1) {
                    return;
                }
                orderStatus = 1;
                changeTitleUI();
                break;
            case R.id.waitReceiveView:
                if (orderStatus == 2) {
                    return;
                }
                orderStatus = 2;
                changeTitleUI();
                break;
            case R.id.receivedView:
                if (orderStatus == 3) {
                    return;
                }
                orderStatus = 3;
                changeTitleUI();
                break;
            case R.id.refundView:
                if (orderStatus == -1) {
                    return;
                }
                orderStatus = -1;
                changeTitleUI();
                break;
        }
    }

    @Override
    protected GoodOrderPresenter getPresenter() {
        // The presenter is built with this fragment as its IGoodOrderView.
        return new GoodOrderPresenter(this);
    }

    @Override
    protected void loadData() {
        // Because event is a sticky subscriber, registering here delivers any sticky EventName
        // already posted, straight away.
        EventBus.getDefault().register(this);
        // With orderStatus still 0, this styles the All tab and fetches the first page.
        changeTitleUI();
    }

    /**
     * Sticky, so a refresh posted before this fragment registered still reaches it. It runs on the
     * main thread because changeTitleUI touches views. A refresh keeps the current tab but reloads
     * it from page 1, and any other event name is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(EventName name) {
        switch (name) {
            case EVENT_NAME_REFRESH_MY_GOOD:
                changeTitleUI();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetMyGoodSuccess(List<MyGood> lists) {
        int size = 0;
        if (lists != null) {
            size = lists.size();
            mGoodAdapter.addData(lists);
        }
        // With 12 rows the module stays ready for another page; with 5 rows, or with none,
        // load-more is ended.
        if (size < pageSize) {
            mGoodAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mGoodAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mGoodAdapter.notifyDataSetChanged();
        // The old footer is removed first so that at most one empty view is attached; it is added
        // back below only if the list is still empty.
        if (emptyView != null) {
            mGoodAdapter.removeFooterView(emptyView);
        }
        // Checks the whole adapter list, not just this reply, so an empty later page does not show
        // the empty view under earlier rows.
        if (mGoodAdapter.getData().size() == 0) {
            // Inflating with the RecyclerView as parent but not attaching gives the view layout
            // params, which the height assignment two lines down needs.
            emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_error_page, binding.goodOrderRv, false);
            // Hides the home_page_icon view inside the error page layout.
            emptyView.findViewById(R.id.home_page_icon).setVisibility(View.GONE);
            // Sizes the empty page to the list's current height so it fills the visible area.
            emptyView.getLayoutParams().height = binding.goodOrderRv.getHeight();
            mGoodAdapter.addFooterView(emptyView);
        }
    }

    /**
     * Builds the request parameters as strings. For example, page 2 on the received tab gives
     * pageNo "2", pageSize "12" and status "3". On the All tab (0) the status key is left out
     * entirely.
     */
    private void selectMyGood() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        if (orderStatus != 0) {
            map.put("status", String.valueOf(orderStatus));
        }
        // The request goes through mPresenter with this map, built from the current page and
        // orderStatus.
        mPresenter.selectMyGood(map);
    }

    /**
     * For the selected status, the matching case gives its tab the checked background, the
     * colorPrimary title colour, and a visible underline and marker. The other four tabs get the
     * normal background, white titles, and INVISIBLE line and marker, which keeps their space so
     * the row does not shift. A status matching no case leaves the styles as they were but still
     * reloads.
     */
    private void changeTitleUI() {
        switch (orderStatus) {
            case 0:
                binding.allView.setBackgroundResource(R.drawable.message_tab_checked_background);
                binding.waitSendView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.waitReceiveView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.receivedView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.refundView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.allTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                binding.waitSendTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.waitReceiveTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.receivedTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.refundTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.allLine.setVisibility(View.VISIBLE);
                binding.waitSendLine.setVisibility(View.INVISIBLE);
                binding.waitReceiveLine.setVisibility(View.INVISIBLE);
                binding.receivedLine.setVisibility(View.INVISIBLE);
                binding.refundLine.setVisibility(View.INVISIBLE);
                binding.allTab.setVisibility(View.VISIBLE);
                binding.waitSendTab.setVisibility(View.INVISIBLE);
                binding.waitReceiveTab.setVisibility(View.INVISIBLE);
                binding.receivedTab.setVisibility(View.INVISIBLE);
                binding.refundTab.setVisibility(View.INVISIBLE);
                break;
            case 1:
                binding.allView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.waitSendView.setBackgroundResource(R.drawable.message_tab_checked_background);
                binding.waitReceiveView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.receivedView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.refundView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.allTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.waitSendTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                binding.waitReceiveTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.receivedTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.refundTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.allLine.setVisibility(View.INVISIBLE);
                binding.waitSendLine.setVisibility(View.VISIBLE);
                binding.waitReceiveLine.setVisibility(View.INVISIBLE);
                binding.receivedLine.setVisibility(View.INVISIBLE);
                binding.refundLine.setVisibility(View.INVISIBLE);
                binding.allTab.setVisibility(View.INVISIBLE);
                binding.waitSendTab.setVisibility(View.VISIBLE);
                binding.waitReceiveTab.setVisibility(View.INVISIBLE);
                binding.receivedTab.setVisibility(View.INVISIBLE);
                binding.refundTab.setVisibility(View.INVISIBLE);
                break;
            case 2:
                binding.allView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.waitSendView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.waitReceiveView.setBackgroundResource(R.drawable.message_tab_checked_background);
                binding.receivedView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.refundView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.allTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.waitSendTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.waitReceiveTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                binding.receivedTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.refundTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.allLine.setVisibility(View.INVISIBLE);
                binding.waitSendLine.setVisibility(View.INVISIBLE);
                binding.waitReceiveLine.setVisibility(View.VISIBLE);
                binding.receivedLine.setVisibility(View.INVISIBLE);
                binding.refundLine.setVisibility(View.INVISIBLE);
                binding.allTab.setVisibility(View.INVISIBLE);
                binding.waitSendTab.setVisibility(View.INVISIBLE);
                binding.waitReceiveTab.setVisibility(View.VISIBLE);
                binding.receivedTab.setVisibility(View.INVISIBLE);
                binding.refundTab.setVisibility(View.INVISIBLE);
                break;
            case 3:
                binding.allView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.waitSendView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.waitReceiveView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.receivedView.setBackgroundResource(R.drawable.message_tab_checked_background);
                binding.refundView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.allTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.waitSendTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.waitReceiveTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.receivedTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                binding.refundTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.allLine.setVisibility(View.INVISIBLE);
                binding.waitSendLine.setVisibility(View.INVISIBLE);
                binding.waitReceiveLine.setVisibility(View.INVISIBLE);
                binding.receivedLine.setVisibility(View.VISIBLE);
                binding.refundLine.setVisibility(View.INVISIBLE);
                binding.allTab.setVisibility(View.INVISIBLE);
                binding.waitSendTab.setVisibility(View.INVISIBLE);
                binding.waitReceiveTab.setVisibility(View.INVISIBLE);
                binding.receivedTab.setVisibility(View.VISIBLE);
                binding.refundTab.setVisibility(View.INVISIBLE);
                break;
            case -1:
                binding.allView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.waitSendView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.waitReceiveView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.receivedView.setBackgroundResource(R.drawable.message_tab_normal_background);
                binding.refundView.setBackgroundResource(R.drawable.message_tab_checked_background);
                binding.allTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.waitSendTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.waitReceiveTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.receivedTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.refundTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                binding.allLine.setVisibility(View.INVISIBLE);
                binding.waitSendLine.setVisibility(View.INVISIBLE);
                binding.waitReceiveLine.setVisibility(View.INVISIBLE);
                binding.receivedLine.setVisibility(View.INVISIBLE);
                binding.refundLine.setVisibility(View.VISIBLE);
                binding.allTab.setVisibility(View.INVISIBLE);
                binding.waitSendTab.setVisibility(View.INVISIBLE);
                binding.waitReceiveTab.setVisibility(View.INVISIBLE);
                binding.receivedTab.setVisibility(View.INVISIBLE);
                binding.refundTab.setVisibility(View.VISIBLE);
                break;
        }
        // Resets paging, then clears and redraws the list before fetching, so rows from the
        // previous filter are not shown beside or mixed into the new results.
        page = 1;
        mGoodAdapter.getData().clear();
        mGoodAdapter.notifyDataSetChanged();
        selectMyGood();
    }
}
