/*
 * Shows a paged, horizontally scrolling grid of goods that can be filtered by a keyword and sorted
 * by price, fetching each page through a presenter. initView wires the search box, the load-more
 * listener and item clicks, and loadData creates the presenter and requests the first page.
 * onGetGoodSuccess appends each returned page to mGoodList and decides whether more pages remain.
 * A new search or sort change resets pageNo to 1 and clears the list before calling selectGood, so
 * a new query starts from an empty list. selectGood reads pageNo, priceSort and the keyword at
 * call time, so these must be set before it runs.
 */
package com.lordalor.artbook.student.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Good;
import com.lordalor.artbook.student.presenter.IShopMallPresenter;
import com.lordalor.artbook.student.presenter.impl.ShopMallPresenterImpl;
import com.lordalor.artbook.student.utils.ApplicationUtils;
import com.lordalor.artbook.student.view.adapter.GoodAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.IShopMallView;
import com.lordalor.artbook.student.view.widget.VerticalLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopMallActivity extends BaseActivity implements IShopMallView {

    @BindView(R.id.good_recycler_view)
    RecyclerView mGoodRv;

    @BindView(R.id.price_asc)
    ImageView mPriceAscIv;

    @BindView(R.id.price_desc)
    ImageView mPriceDescIv;

    @BindView(R.id.keyword)
    EditText mKeywordEt;

    private IShopMallPresenter mPresenter;

    private List<Good> mGoodList;
    private GoodAdapter mGoodAdapter;

    /**
     * Page to request next: it starts at 1, load-more increments it, and a new search or sort
     * resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Also the end-of-data threshold in onGetGoodSuccess, where a page with fewer than 20 items is
     * taken as the last one.
     */
    private final int pageSize = 20;

    /**
     * Footer shown when there are no goods; it is kept so it can be removed before the next result
     * is shown.
     */
    private View emptyView;

    // 0: 不排序，1: 升序，2：降序
    private int priceSort;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_mall);
    }

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected void initView() {
        // Returns true for every editor action, so the action is always consumed. A search with an
        // empty keyword is ignored and leaves the current list in place.
        mKeywordEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(mKeywordEt.getText())) {
                    pageNo = 1;
                    mGoodList.clear();
                    mGoodAdapter.notifyDataSetChanged();
                    selectGood();
                }
            }
            return true;
        });

        GridLayoutManager gridLayoutManager;
        // With a horizontal GridLayoutManager the span count is the number of rows: two on a
        // tablet, one otherwise.
        if (ApplicationUtils.isPad(this)) {
            gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        } else {
            gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        }
        mGoodRv.setLayoutManager(gridLayoutManager);

        mGoodList = new ArrayList<>();
        mGoodAdapter = new GoodAdapter(mGoodList);
        mGoodAdapter.getLoadMoreModule().setLoadMoreView(new VerticalLoadMoreView());
        // Reaching the end of the list requests the next page; for example, after pages 1 and 2
        // are shown, pageNo becomes 3.
        mGoodAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNo++;
                selectGood();
            }
        });
        mGoodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen with the clicked good's id converted to a string.
                GoodDetailActivity.goIntent(ShopMallActivity.this, String.valueOf(mGoodList.get(position).getId()));
            }
        });
        mGoodRv.setAdapter(mGoodAdapter);
    }

    @Override
    protected void loadData() {
        // selectGood dereferences mPresenter, so it has to exist before any search, sort or
        // load-more triggers a request.
        mPresenter = new ShopMallPresenterImpl(this);
        selectGood();
    }

    @OnClick({R.id.back, R.id.price_view, R.id.go_front})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.price_view:
                setPriceSort();
                break;
            case R.id.go_front:
                mGoodRv.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void onGetGoodSuccess(List<Good> list) {
        // A null list counts as zero items, which ends further loading.
        int size = 0;
        if (list != null) {
            size = list.size();
            mGoodList.addAll(list);
        }
        // For example, 20 items calls loadMoreComplete so another page can be requested, while 7
        // items or a null list calls loadMoreEnd and stops load-more.
        if (size < pageSize) {
            mGoodAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mGoodAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mGoodAdapter.notifyDataSetChanged();

        // Removing the previous empty footer first keeps at most one attached; a new one is added
        // only while the whole list is still empty.
        if (emptyView != null) {
            mGoodAdapter.removeFooterView(emptyView);
        }
        if (mGoodList.size() == 0) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.view_error_page, mGoodRv, false);
            mGoodAdapter.addFooterView(emptyView);
        }
    }

    private void selectGood() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(this.pageSize));
        // priceSort 0 sends no order parameter; 1 or 2 is sent as is.
        if (this.priceSort != 0) {
            map.put("order", String.valueOf(this.priceSort));
        }
        if (!TextUtils.isEmpty(mKeywordEt.getText())) {
            map.put("keyword", mKeywordEt.getText().toString());
        }
        mPresenter.selectGood(map);
    }

    private void setPriceSort() {
        // Each tap cycles 0 → 1 → 2 → 0 and sets both arrow icons to match the new state.
        switch (this.priceSort) {
            case 0:
                this.priceSort = 1;
                mPriceAscIv.setImageResource(R.mipmap.ic_price_sort_up_checked);
                mPriceDescIv.setImageResource(R.mipmap.ic_price_sort_down_normal);
                break;
            case 1:
                this.priceSort = 2;
                mPriceAscIv.setImageResource(R.mipmap.ic_price_sort_up_normal);
                mPriceDescIv.setImageResource(R.mipmap.ic_price_sort_down_checked);
                break;
            case 2:
                this.priceSort = 0;
                mPriceAscIv.setImageResource(R.mipmap.ic_price_sort_up_normal);
                mPriceDescIv.setImageResource(R.mipmap.ic_price_sort_down_normal);
                break;
        }

        // The new sort order restarts from page 1 with an empty list, so earlier pages in the old
        // order are dropped.
        pageNo = 1;
        mGoodList.clear();
        mGoodAdapter.notifyDataSetChanged();
        selectGood();
    }

}
