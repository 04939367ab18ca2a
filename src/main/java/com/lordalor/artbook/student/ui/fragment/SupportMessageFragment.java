/*
 * Lists support messages in a paged RecyclerView and marks each one read when it is opened. Both
 * loadData and the adapter's load-more listener call selectSupportMessage, which requests the
 * current page. onGetSupportMessageSuccess appends each page and decides whether more can be
 * loaded. Tapping an item opens the detail screen of its work; if the item's messageStatus is not
 * 1, a read request is also sent, and its success sets the status to 1 and posts an unread-count
 * refresh event.
 */
package com.lordalor.artbook.student.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseFragment;
import com.lordalor.artbook.student.bean.SystemMessage;
import com.lordalor.artbook.student.databinding.SupportMessageFragmentBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.OpusDetailStudentActivity;
import com.lordalor.artbook.student.ui.adapter.SupportMessageAdapter;
import com.lordalor.artbook.student.ui.fragment.iview.ISupportMessageView;
import com.lordalor.artbook.student.ui.presenter.SupportMessagePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SupportMessageFragment extends BaseFragment<SupportMessageFragmentBinding, SupportMessagePresenter> implements ISupportMessageView {

    private SupportMessageAdapter supportMessageAdapter;
    /**
     * 1-based page number; it is raised before each load-more request and never reset in this
     * fragment.
     */
    private int page = 1;
    private final int pageSize = 10;

    private View emptyView;

    @Override
    protected void initView() {
        binding.supportMessageRv.setLayoutManager(new LinearLayoutManager(mActivity));
        supportMessageAdapter = new SupportMessageAdapter();
        supportMessageAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advances the page first so the request asks for the next page.
            page++;
            selectSupportMessage();
        });
        supportMessageAdapter.setOnItemClickListener((adapter, view, position) -> {
            OpusDetailStudentActivity.goIntent(getActivity(), supportMessageAdapter.getData().get(position).getWork().getId());
            // 1 is the status onReadMessageSuccess sets, so items already marked read send no
            // request.
            if (supportMessageAdapter.getData().get(position).getMessageStatus() != 1) {
                readMessage(position);
            }
        });
        binding.supportMessageRv.setAdapter(supportMessageAdapter);
    }

    @Override
    protected SupportMessagePresenter getPresenter() {
        return new SupportMessagePresenter(this);
    }

    @Override
    protected void loadData() {
        selectSupportMessage();
    }

    @Override
    public void onGetSupportMessageSuccess(List<SystemMessage> supportMessages) {
        int supportMessageCount = 0;

        // A null list counts as zero items, which ends loading.
        if (supportMessages != null) {
            supportMessageCount = supportMessages.size();
            supportMessageAdapter.addData(supportMessages);
        }

        // A short page is taken as the last one: for example, 4 items with pageSize 10 ends
        // loading, while exactly 10 allows another request, which may come back empty and end it
        // then.
        if (supportMessageCount < pageSize) {
            supportMessageAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            supportMessageAdapter.getLoadMoreModule().loadMoreComplete();
        }
        supportMessageAdapter.notifyDataSetChanged();
        // The previous empty view is removed each time and a new one is added only when the
        // adapter holds no items, so at most one is attached.
        if (emptyView != null) {
            supportMessageAdapter.removeFooterView(emptyView);
        }
        if (supportMessageAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_error_page, binding.supportMessageRv, false);
            // Inflating against the RecyclerView gives the view layout params, whose height is set
            // to the list's current height so the placeholder fills it.
            emptyView.getLayoutParams().height = binding.supportMessageRv.getHeight();
            supportMessageAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onReadMessageSuccess(int position) {
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_UNREAD_COUNT);
        // The position passed through readMessage identifies the row, which is updated in place.
        supportMessageAdapter.getData().get(position).setMessageStatus(1);
        supportMessageAdapter.notifyItemChanged(position);
    }

    private void selectSupportMessage() {
        Map<String, String> params = new HashMap<>(3);
        // Asks for messageType 1 with the current page and page size, all sent as strings.
        params.put("messageType", "1");
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectSupportMessage(params);
    }

    private void readMessage(int position) {
        Map<String, String> params = new HashMap<>(1);
        params.put("messageId", String.valueOf(supportMessageAdapter.getData().get(position).getId()));
        mPresenter.readMessage(params, position);
    }
}
