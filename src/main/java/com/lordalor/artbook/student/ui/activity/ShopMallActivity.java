/*
 * Shows the shop's goods in a paged three-column grid, where tapping a good opens its detail
 * screen by id. Pages are requested through the presenter with pageNo, a fixed pageSize of 12 and
 * order "0". loadData fetches the first page, and the load-more listener increments pageNo before
 * fetching the next. onGetGoodSuccess appends each page, ends load-more when a page comes back
 * short, and shows an error-page footer while the list is empty. The navigation coin counts are
 * redrawn on sticky coin-refresh events.
 */
package com.lordalor.artbook.student.ui.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.Good;
import com.lordalor.artbook.student.databinding.ShopMallActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.IShopMallView;
import com.lordalor.artbook.student.ui.adapter.GoodAdapter;
import com.lordalor.artbook.student.ui.presenter.ShopMallPresenter;
import com.lordalor.artbook.student.ui.widget.decoration.GridSpaceItemDecoration;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopMallActivity extends BaseActivity<ShopMallActivityBinding, ShopMallPresenter> implements IShopMallView {

    /**
     * 1-based page index; only the load-more listener changes it, by incrementing it.
     */
    private int pageNo = 1;

    /**
     * Sent as the page size and also used as the threshold that detects the last page.
     */
    private final int pageSize = 12;

    private GoodAdapter mGoodAdapter;

    private View emptyView;

    @Override
    protected void initView() {
        binding.goodRv.setLayoutManager(new GridLayoutManager(this, 3));
        mGoodAdapter = new GoodAdapter();
        // The clicked good's numeric id is passed to the detail screen as a string.
        mGoodAdapter.setOnItemClickListener((adapter, view, position) -> GoodDetailActivity.goIntent(this, String.valueOf(mGoodAdapter.getData().get(position).getId())));
        mGoodAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // selectGood reads pageNo when it runs, so the increment has to come first to request
            // the next page.
            pageNo++;
            selectGood();
        });
        binding.goodRv.setAdapter(mGoodAdapter);
        binding.goodRv.addItemDecoration(new GridSpaceItemDecoration((int) (getResources().getDimension(R.dimen.d_30dp))).setEndFromSize(1));
    }

    @Override
    protected void initTitle() {
        binding.navigation.setTitleIcon(R.mipmap.ic_shopping_mall);
        binding.navigation.setTitle("商城");
        binding.navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected ShopMallPresenter getPresenter() {
        return new ShopMallPresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        selectGood();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventName eventName) {
        switch (eventName) {
            case EVENT_NAME_REFRESH_COIN:
                initTitle();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetGoodSuccess(List<Good> list) {
        // A null list counts as an empty page: size stays 0, which ends load-more below.
        int size = 0;
        if (list != null) {
            size = list.size();
            mGoodAdapter.addData(list);
        }
        mGoodAdapter.notifyDataSetChanged();
        // A page of 12 calls loadMoreComplete and keeps paging; a page of 7 (or null) calls
        // loadMoreEnd and stops. If the last page is exactly full, one more request returning
        // nothing ends paging.
        if (size < pageSize) {
            mGoodAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mGoodAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The previous footer is removed first so repeated calls never stack empty views; a new
        // one is added only while the adapter holds no goods.
        if (emptyView != null) {
            mGoodAdapter.removeFooterView(emptyView);
        }
        if (mGoodAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.view_error_page, binding.goodRv, false);
            mGoodAdapter.addFooterView(emptyView);
        }
    }

    /**
     * 获取商品列表
     */
    private void selectGood() {
        // Builds the request from the current pageNo and the fixed pageSize; order is always "0".
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("order", "0");
        mPresenter.selectGood(params);
    }

}
