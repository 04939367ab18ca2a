/*
 * Shows income and expense bill lists for either gold or silver coins, each list with its own
 * RecyclerView, adapter, page counter and empty-state footer. changeTitleUI resets both lists and
 * requests income page 1 with init true. The presenter's income callback then requests the first
 * expense page, so the two initial loads run in sequence. Scrolling to the end of a list
 * increments that list's page and fetches it, and a page shorter than 12 items ends paging for
 * that list. Tapping the other coin tab switches coinType and restarts both lists.
 */
package com.lordalor.artbook.student.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.CoinBill;
import com.lordalor.artbook.student.constant.CoinType;
import com.lordalor.artbook.student.presenter.ICoinBillPresenter;
import com.lordalor.artbook.student.presenter.impl.CoinBillPresenterImpl;
import com.lordalor.artbook.student.view.adapter.CoinBillAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.ICoinBillView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoinBillActivity extends BaseActivity implements ICoinBillView {

    @BindView(R.id.gold_coin_view)
    View mGoldCoinV;

    @BindView(R.id.gold_coin_tab)
    View mGoldCoinTabV;

    @BindView(R.id.silver_coin_view)
    View mTeacherOpusV;

    @BindView(R.id.silver_coin_tab)
    View mTeacherOpusTabV;

    @BindView(R.id.income_title)
    TextView mIncomeTitleTv;

    @BindView(R.id.expend_title)
    TextView mExpendTitleTv;

    @BindView(R.id.income_bill_recycler_view)
    RecyclerView mIncomeBillRv;

    @BindView(R.id.expend_bill_recycler_view)
    RecyclerView mExpendBillRv;

    private ICoinBillPresenter mPresenter;
    private List<CoinBill> mCoinIncomeList;
    private CoinBillAdapter mCoinIncomeAdapter;
    private View mIncomeEmptyView;
    private List<CoinBill> mCoinExpendList;
    private CoinBillAdapter mCoinExpendAdapter;
    private View mExpendEmptyView;

    /**
     * Selects the highlighted tab and the moneyType sent with both requests.
     */
    private CoinType coinType = CoinType.GOLD;
    // 收入分页参数
    private int incomePageNo = 1;
    /**
     * Compared with each returned page's size to decide whether more pages remain.
     */
    private final int incomePageSize = 12;
    // 支出分页参数
    private int expendPageNo = 1;
    private final int expendPageSize = 12;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coin_bill);
    }

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected void initView() {
        // 获取学币收入
        mIncomeBillRv.setLayoutManager(new LinearLayoutManager(this));
        mCoinIncomeList = new ArrayList<>();
        mCoinIncomeAdapter = new CoinBillAdapter(mCoinIncomeList);
        // Load-more passes init false, so its callback calls dismiss instead of chaining an
        // expense request.
        mCoinIncomeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                incomePageNo++;
                selectCoinIncome(false);
            }
        });
        mIncomeBillRv.setAdapter(mCoinIncomeAdapter);

        // 获取学币支出
        mExpendBillRv.setLayoutManager(new LinearLayoutManager(this));
        mCoinExpendList = new ArrayList<>();
        mCoinExpendAdapter = new CoinBillAdapter(mCoinExpendList);
        mCoinExpendAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                expendPageNo++;
                selectCoinExpend();
            }
        });
        mExpendBillRv.setAdapter(mCoinExpendAdapter);
    }

    @Override
    protected void loadData() {
        // changeTitleUI uses the lists and adapters created in initView, so initView must have run
        // before this.
        mPresenter = new CoinBillPresenterImpl(this);

        changeTitleUI();
    }

    @OnClick({R.id.back, R.id.gold_coin_view, R.id.silver_coin_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.gold_coin_view:
                // Tapping the already selected tab returns early, so the lists are not reloaded.
                if (coinType == CoinType.GOLD) {
                    return;
                }
                coinType = CoinType.GOLD;
                changeTitleUI();
                break;
            case R.id.silver_coin_view:
                if (coinType == CoinType.SILVER) {
                    return;
                }
                coinType = CoinType.SILVER;
                changeTitleUI();
                break;
            default:
                break;
        }
    }

    private void changeTitleUI() {
        if (coinType == CoinType.GOLD) {
            mGoldCoinV.setBackgroundResource(R.drawable.opus_tab_checked_background);
            mTeacherOpusV.setBackgroundResource(0);
            mGoldCoinTabV.setVisibility(View.VISIBLE);
            mTeacherOpusTabV.setVisibility(View.INVISIBLE);
            mIncomeTitleTv.setText(R.string.gold_coin_income_detail);
            mExpendTitleTv.setText(R.string.gold_coin_expend_detail);
        } else if (coinType == CoinType.SILVER) {
            mGoldCoinV.setBackgroundResource(0);
            mTeacherOpusV.setBackgroundResource(R.drawable.opus_tab_checked_background);
            mGoldCoinTabV.setVisibility(View.INVISIBLE);
            mTeacherOpusTabV.setVisibility(View.VISIBLE);
            mIncomeTitleTv.setText(R.string.silver_coin_income_detail);
            mExpendTitleTv.setText(R.string.silver_coin_expend_detail);
        }
        // Both pages restart at 1 and both lists are emptied, so rows from the previous coin type
        // disappear before new data arrives.
        incomePageNo = 1;
        expendPageNo = 1;
        mCoinIncomeList.clear();
        mCoinExpendList.clear();
        mCoinIncomeAdapter.notifyDataSetChanged();
        mCoinExpendAdapter.notifyDataSetChanged();
        // Only income is requested here, and the expense request follows from
        // onGetCoinIncomeSuccess with init true.
        selectCoinIncome(true);
    }

    @Override
    public void onGetCoinIncomeSuccess(List<CoinBill> list, boolean init) {
        // The first income page triggers the first expense page, and later income pages call
        // dismiss instead.
        if (init) {
            selectCoinExpend();
        } else {
            dismiss();
        }
        int pageSize = 0;
        if (list != null) {
            pageSize = list.size();
            mCoinIncomeList.addAll(list);
        }
        // For example, a full page of 12 items marks loading complete; 5 items, or a null list
        // (counted as 0), ends paging.
        if (pageSize < incomePageSize) {
            mCoinIncomeAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mCoinIncomeAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mCoinIncomeAdapter.notifyDataSetChanged();
        // Any old empty footer is removed before the check, so at most one footer is shown.
        if (mIncomeEmptyView != null) {
            mCoinIncomeAdapter.removeFooterView(mIncomeEmptyView);
        }
        // The empty footer is added only when the whole list is still empty, and its icon is
        // hidden.
        if (mCoinIncomeList.size() == 0) {
            mIncomeEmptyView = LayoutInflater.from(this).inflate(R.layout.view_error_page, mIncomeBillRv, false);
            mIncomeEmptyView.findViewById(R.id.home_page_icon).setVisibility(View.INVISIBLE);
            mCoinIncomeAdapter.addFooterView(mIncomeEmptyView);
        }
    }

    @Override
    public void onGetCoinExpendSuccess(List<CoinBill> list) {
        // Same paging and empty-footer handling as for income, but with nothing chained
        // afterwards.
        int pageSize = 0;
        if (list != null) {
            pageSize = list.size();
            mCoinExpendList.addAll(list);
        }
        if (pageSize < expendPageSize) {
            mCoinExpendAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mCoinExpendAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mCoinExpendAdapter.notifyDataSetChanged();
        if (mExpendEmptyView != null) {
            mCoinExpendAdapter.removeFooterView(mExpendEmptyView);
        }
        if (mCoinExpendList.size() == 0) {
            mExpendEmptyView = LayoutInflater.from(this).inflate(R.layout.view_error_page, mExpendBillRv, false);
            mExpendEmptyView.findViewById(R.id.home_page_icon).setVisibility(View.INVISIBLE);
            mCoinExpendAdapter.addFooterView(mExpendEmptyView);
        }
    }

    private void selectCoinIncome(boolean init) {
        Map<String, String> params = new HashMap<>();
        // costType is "1" for the income query and "0" for the expense query; moneyType comes from
        // coinType.value().
        params.put("costType", "1");
        params.put("moneyType", String.valueOf(coinType.value()));
        params.put("pageNo", String.valueOf(incomePageNo));
        params.put("pageSize", String.valueOf(incomePageSize));
        mPresenter.selectCoinIncome(params, init);
    }

    private void selectCoinExpend() {
        Map<String, String> params = new HashMap<>();
        params.put("costType", "0");
        params.put("moneyType", String.valueOf(coinType.value()));
        params.put("pageNo", String.valueOf(expendPageNo));
        params.put("pageSize", String.valueOf(expendPageSize));
        mPresenter.selectCoinExpend(params);
    }
}
