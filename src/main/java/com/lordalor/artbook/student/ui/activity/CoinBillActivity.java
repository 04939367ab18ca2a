/*
 * Shows the current user's gold or silver coin records as two paged lists, one for income and one
 * for expenses, with a tab for each currency. Picking a tab restyles the header, resets both lists
 * and requests the first income page. When that page arrives it starts the first expense request,
 * so the two lists load one after the other. Later pages for each list are requested on their own
 * by the adapters' load-more listeners. The coin counts in the navigation bar are refreshed
 * whenever a refresh-coin event arrives on the event bus.
 */
package com.lordalor.artbook.student.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.CoinBill;
import com.lordalor.artbook.student.constant.CoinType;
import com.lordalor.artbook.student.databinding.CoinBillActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.ICoinBillView;
import com.lordalor.artbook.student.ui.adapter.CoinBillAdapter;
import com.lordalor.artbook.student.ui.presenter.CoinBillPresenter;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 金币、银币记录页
 *
 * */
public class CoinBillActivity extends BaseActivity<CoinBillActivityBinding, CoinBillPresenter> implements ICoinBillView {

    /**
     * Selects the currency both lists show; it is sent as moneyType in every request, and
     * switching it resets both lists.
     */
    private CoinType coinType = CoinType.GOLD;      // 金币、银币
    /**
     * Each list has its own adapter, so rows, load-more state and empty footer are kept apart.
     */
    private CoinBillAdapter mCoinIncomeAdapter;     // 收入记录
    private CoinBillAdapter mCoinExpendAdapter;     // 支出记录
    /**
     * The placeholder is kept so the next response can remove it before deciding whether to add a
     * new one; null until a list first comes back empty.
     */
    private View mIncomeEmptyView;                  // 收入-暂无数据
    private View mExpendEmptyView;                  // 支出-暂无数据
    /**
     * Page counters start at 1, are incremented by the load-more listeners before each request,
     * and are reset to 1 by changeTitleUI.
     */
    private int incomePageNo = 1;                   // 收入-加载页数
    /**
     * A response with fewer rows than this is treated as the last page.
     */
    private final int incomePageSize = 12;          // 收入-加载条目
    private int expendPageNo = 1;                   // 支出-加载页数
    private final int expendPageSize = 12;          // 支出-加载条目

    @Override
    protected void initView() {
        // 收入记录
        binding.incomeBillRv.setLayoutManager(new LinearLayoutManager(this));
        mCoinIncomeAdapter = new CoinBillAdapter();
        // The page is incremented before the request so it asks for the next page; need=false
        // keeps the response from also starting an expense request.
        mCoinIncomeAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            incomePageNo++;
            selectCoinIncome(false);
        });
        binding.incomeBillRv.setAdapter(mCoinIncomeAdapter);

        // 支出记录
        binding.expandBillRv.setLayoutManager(new LinearLayoutManager(this));
        mCoinExpendAdapter = new CoinBillAdapter();
        // Expense load-more fetches expenses only and leaves the income list untouched.
        mCoinExpendAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            expendPageNo++;
            selectCoinExpend();
        });
        binding.expandBillRv.setAdapter(mCoinExpendAdapter);

        binding.noticeView.setOnClickListener(this::onClick);
        binding.supportView.setOnClickListener(this::onClick);
    }

    /**
     * Clicking the tab that is already selected returns early, so nothing is cleared or reloaded;
     * otherwise the type changes and both lists are reloaded for the new currency.
     */
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.noticeView) {
            if (coinType == CoinType.GOLD) {
                return;
            }
            coinType = CoinType.GOLD;
            changeTitleUI();
        } else if (i == R.id.supportView) {
            if (coinType == CoinType.SILVER) {
                return;
            }
            coinType = CoinType.SILVER;
            changeTitleUI();
        }
    }

    @Override
    protected void initTitle() {
        // The counts are read from the stored user info on each call, so calling this again after
        // an update refreshes the bar.
        binding.navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(),UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected CoinBillPresenter getPresenter() {
        return new CoinBillPresenter(this);
    }

    @Override
    protected void loadData() {
        // The subscriber is sticky, so a refresh-coin event posted before this page opened is
        // delivered as soon as it registers.
        EventBus.getDefault().register(this);
        // The first load goes through the same path as a tab switch, using the default gold type;
        // it uses the adapters, so initView must already have run.
        changeTitleUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventName eventName) {
        switch (eventName) {
            case EVENT_NAME_REFRESH_COIN:
                initTitle();
                break;
        }
    }

    /**
     * 根据已选中金币、银币更换UI
     *
     */
    private void changeTitleUI() {
        if (coinType == CoinType.GOLD) {
            binding.noticeView.setBackgroundResource(R.drawable.message_tab_checked_background);
            binding.supportView.setBackgroundResource(R.drawable.message_tab_normal_background);
            binding.noticeTitle.setTextColor(ContextCompat.getColor(CoinBillActivity.this, R.color.colorPrimary));
            binding.supportTitle.setTextColor(ContextCompat.getColor(CoinBillActivity.this, R.color.white));
            binding.noticeLine.setVisibility(View.VISIBLE);
            binding.supportLine.setVisibility(View.INVISIBLE);
            binding.noticeTab.setVisibility(View.VISIBLE);
            binding.supportTab.setVisibility(View.INVISIBLE);
        } else if (coinType == CoinType.SILVER) {
            binding.noticeView.setBackgroundResource(R.drawable.message_tab_normal_background);
            binding.supportView.setBackgroundResource(R.drawable.message_tab_checked_background);
            binding.noticeTitle.setTextColor(ContextCompat.getColor(CoinBillActivity.this, R.color.white));
            binding.supportTitle.setTextColor(ContextCompat.getColor(CoinBillActivity.this, R.color.colorPrimary));
            binding.noticeLine.setVisibility(View.INVISIBLE);
            binding.supportLine.setVisibility(View.VISIBLE);
            binding.noticeTab.setVisibility(View.INVISIBLE);
            binding.supportTab.setVisibility(View.VISIBLE);
        }
        // After restyling, both counters are reset and both adapters emptied so rows of the old
        // currency never mix with the new one; only income is requested, with need=true, and its
        // response chains the expense request.
        incomePageNo = 1;
        expendPageNo = 1;
        mCoinIncomeAdapter.getData().clear();
        mCoinExpendAdapter.getData().clear();
        mCoinIncomeAdapter.notifyDataSetChanged();
        mCoinExpendAdapter.notifyDataSetChanged();
        selectCoinIncome(true);
    }

    /**
     * 获取金币、银币收入记录成功
     *
     * @param data
     */
    @Override
    public void onGetCoinIncomeSuccess(List<CoinBill> data, boolean need) {
        // need is true only for the first income page after a tab switch, which then starts the
        // expense request; later pages call dismiss() instead.
        if (need) {
            selectCoinExpend();
        }else{
            dismiss();
        }
        int dataSize = 0;
        if (data != null) {
            dataSize = data.size();
            mCoinIncomeAdapter.addData(data);
        }
        // Example: 12 rows means more may exist, so loading stays enabled; 5 rows or a null list
        // (size 0) ends paging.
        if (dataSize < incomePageSize) {
            mCoinIncomeAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mCoinIncomeAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mCoinIncomeAdapter.notifyDataSetChanged();

        // The old placeholder is removed first, so at most one empty view is attached.
        if (mIncomeEmptyView != null) {
            mCoinIncomeAdapter.removeFooterView(mIncomeEmptyView);
        }
        // The check uses all rows in the adapter, not just this page, so an empty later page does
        // not add the placeholder below earlier rows.
        if (mCoinIncomeAdapter.getData().size() == 0) {
            mIncomeEmptyView = LayoutInflater.from(CoinBillActivity.this).inflate(R.layout.view_error_page, binding.incomeBillRv, false);
            // The shared error layout's icon is hidden, and the height is set to the list's
            // current height so the placeholder fills the visible area.
            View icon = mIncomeEmptyView.findViewById(R.id.home_page_icon);
            icon.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mIncomeEmptyView.getLayoutParams();
            layoutParams.height = binding.incomeBillRv.getHeight();
            mCoinIncomeAdapter.addFooterView(mIncomeEmptyView);
        }
    }

    /**
     * 获取金币、银币支出记录成功
     *
     * @param data
     */
    @Override
    public void onGetCoinExpendSuccess(List<CoinBill> data) {
        // Works like the income handler without the chaining step, and uses expendPageSize for the
        // last-page test.
        int dataSize = 0;
        if (data != null) {
            dataSize = data.size();
            mCoinExpendAdapter.addData(data);
        }
        if (dataSize < expendPageSize) {
            mCoinExpendAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mCoinExpendAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mCoinExpendAdapter.notifyDataSetChanged();

        if (mExpendEmptyView != null) {
            mCoinExpendAdapter.removeFooterView(mExpendEmptyView);
        }
        if (mCoinExpendAdapter.getData().size() == 0) {
            mExpendEmptyView = LayoutInflater.from(CoinBillActivity.this).inflate(R.layout.view_error_page, binding.expandBillRv, false);
            View icon = mExpendEmptyView.findViewById(R.id.home_page_icon);
            icon.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mExpendEmptyView.getLayoutParams();
            layoutParams.height = binding.incomeBillRv.getHeight();
            mCoinExpendAdapter.addFooterView(mExpendEmptyView);
        }
    }

    /**
     * 获取金币、银币收入记录
     *
     */
    private void selectCoinIncome(boolean need) {
        // The income request sends costType "1", the selected coin's value, and the current income
        // page and size; need is passed to the presenter with the parameters.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("costType", "1");
        paramsMap.put("moneyType", String.valueOf(coinType.value()));
        paramsMap.put("pageNo", String.valueOf(incomePageNo));
        paramsMap.put("pageSize", String.valueOf(incomePageSize));
        mPresenter.selectCoinIncome(paramsMap,need);
    }

    /**
     * 获取金币、银币支出记录
     *
     */
    private void selectCoinExpend() {
        // Same parameters as the income request, but with costType "0" and the expense page
        // counter.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("costType", "0");
        paramsMap.put("moneyType", String.valueOf(coinType.value()));
        paramsMap.put("pageNo", String.valueOf(expendPageNo));
        paramsMap.put("pageSize", String.valueOf(expendPageSize));
        mPresenter.selectCoinExpend(paramsMap);
    }

}
