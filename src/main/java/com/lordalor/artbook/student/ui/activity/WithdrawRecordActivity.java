/*
 * Shows the user's withdrawal records as a paged list that loads 12 at a time. The first page is
 * requested in loadData, and each load-more callback from the adapter raises the page number and
 * requests the next page. Results come back through onGetWithdrawRecordSuccess, which appends them
 * and decides whether more pages exist. An empty-state footer appears only while the adapter holds
 * no records.
 */
package com.lordalor.artbook.student.ui.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.WithdrawRecord;
import com.lordalor.artbook.student.databinding.ViewErrorPageBinding;
import com.lordalor.artbook.student.databinding.WithdrawRecordActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.IWithdrawRecordView;
import com.lordalor.artbook.student.ui.adapter.WithdrawRecordAdapter;
import com.lordalor.artbook.student.ui.presenter.WithdrawRecordPresenter;
import com.lordalor.artbook.student.ui.widget.decoration.SpacesItemDecoration;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawRecordActivity extends BaseActivity<WithdrawRecordActivityBinding, WithdrawRecordPresenter> implements IWithdrawRecordView {

    private WithdrawRecordAdapter recordAdapter;

    /**
     * One-based page number sent as pageNo; nothing in this class lowers or resets it.
     */
    private int page = 1;

    private final int pageSize = 12;

    private View emptyView;


    @Override
    protected void initView() {
        binding.withdrawRecordRv.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new WithdrawRecordAdapter();
        // Incrementing before the request means the first load-more asks for page 2, since
        // loadData already fetched page 1.
        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectWithdrawRecord();
        });
        binding.withdrawRecordRv.setAdapter(recordAdapter);
        binding.withdrawRecordRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity).color(Color.TRANSPARENT).thickness(getResources().getDimensionPixelOffset(R.dimen.d_10dp)).create());
    }

    @Override
    protected void initTitle() {
        binding.navigation.setTitle("提现记录");
        binding.navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected WithdrawRecordPresenter getPresenter() {
        return new WithdrawRecordPresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        selectWithdrawRecord();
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
    public void onGetWithdrawRecordSuccess(List<WithdrawRecord> data) {
        // A null list counts as zero records, which ends paging below.
        int size = 0;
        if (data != null) {
            size = data.size();
            recordAdapter.addData(data);
        }
        recordAdapter.notifyDataSetChanged();
        // A short page means the last page: 5 records against a page size of 12 ends load-more,
        // while exactly 12 marks the load complete so the next scroll asks for another page.
        if (size < pageSize) {
            recordAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            recordAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The old empty footer is removed each time so that at most one is attached and it goes
        // away once records exist.
        if (emptyView != null) {
            recordAdapter.removeFooterView(emptyView);
        }
        if (recordAdapter.getData().size() == 0) {
            // The local binding hides the activity field, so this.binding is used to reach the
            // list that serves as the parent.
            ViewErrorPageBinding binding = ViewErrorPageBinding.inflate(getLayoutInflater(), this.binding.withdrawRecordRv, false);
            emptyView = binding.getRoot();
            binding.tip.setText("暂无提现数据！");
            recordAdapter.addFooterView(emptyView);
        }
    }

    /**
     * 拉取提现记录列表
     */
    private void selectWithdrawRecord() {
        // Both values are sent as strings, for example pageNo 1 and pageSize 12 on the first call.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectWithdrawRecord(map);
    }

}
