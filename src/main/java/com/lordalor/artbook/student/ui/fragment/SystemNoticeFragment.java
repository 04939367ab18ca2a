/*
 * Lists system notices in a paged RecyclerView and shows a tapped notice in a panel over the list.
 * Paging works as in the support-message list: loadData and load-more call selectSystemNotice, and
 * onGetSystemNoticeSuccess appends results and ends loading on a short page. Tapping an item fills
 * the panel's title and web view from that notice and slides the panel in; the panel's confirm
 * button hides it again. Unread notices (messageStatus not 1) also trigger a read request, whose
 * success marks the row read and posts an unread-count refresh event.
 */
package com.lordalor.artbook.student.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseFragment;
import com.lordalor.artbook.student.bean.SystemMessage;
import com.lordalor.artbook.student.databinding.SystemNoticeFragmentBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.adapter.NoticeMessageAdapter;
import com.lordalor.artbook.student.ui.fragment.iview.ISystemNoticeView;
import com.lordalor.artbook.student.ui.presenter.SystemNoticePresenter;
import com.lordalor.artbook.student.utils.HtmlUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SystemNoticeFragment extends BaseFragment<SystemNoticeFragmentBinding, SystemNoticePresenter> implements ISystemNoticeView {

    private NoticeMessageAdapter noticeAdapter;
    /**
     * 1-based page number, raised before each load-more request and never reset here.
     */
    private int page = 1;
    private final int pageSize = 10;

    private View emptyView;

    @Override
    protected void initView() {
        binding.noticeRv.setLayoutManager(new LinearLayoutManager(mActivity));
        noticeAdapter = new NoticeMessageAdapter();
        noticeAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectSystemNotice();
        });
        noticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The detail panel opens whatever the read state; only the read request depends on it.
            showNoticeDetailUI(noticeAdapter.getData().get(position));

            if (noticeAdapter.getData().get(position).getMessageStatus() != 1) {
                readMessage(position);
            }
        });
        binding.noticeRv.setAdapter(noticeAdapter);

        binding.confirm.setOnClickListener(v -> {
            // Visibility is set to GONE before the exit animation starts.
            binding.noticeMessageContent.setVisibility(View.GONE);

            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_from_bottom_anim_out);
            binding.noticeMessageContent.startAnimation(animation);
        });
    }

    @Override
    protected SystemNoticePresenter getPresenter() {
        return new SystemNoticePresenter(this);
    }

    @Override
    protected void loadData() {
        selectSystemNotice();
    }

    @Override
    public void onGetSystemNoticeSuccess(List<SystemMessage> notices) {
        int noticeCount = 0;

        // A null list counts as zero items, which ends loading.
        if (notices != null) {
            noticeCount = notices.size();
            noticeAdapter.addData(notices);
        }

        // Fewer than pageSize items ends loading: for example, 7 of 10 ends it, while a full 10
        // allows one more request.
        if (noticeCount < pageSize) {
            noticeAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            noticeAdapter.getLoadMoreModule().loadMoreComplete();
        }
        noticeAdapter.notifyDataSetChanged();
        // The old empty view is removed each time and a new one is added only when no notices are
        // held, so at most one is attached.
        if (emptyView != null) {
            noticeAdapter.removeFooterView(emptyView);
        }
        if (noticeAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_error_page, binding.noticeRv, false);
            // Inflating against the list gives the view layout params, whose height is set to the
            // list's height so the placeholder fills it.
            emptyView.getLayoutParams().height = binding.noticeRv.getHeight();
            noticeAdapter.addFooterView(emptyView);
        }
    }

    @Override
    public void onReadMessageSuccess(int position) {
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_UNREAD_COUNT);
        // Marks the row read locally so a second tap sends no further read request.
        noticeAdapter.getData().get(position).setMessageStatus(1);
        noticeAdapter.notifyItemChanged(position);
    }

    private void selectSystemNotice() {
        Map<String, String> params = new HashMap<>(3);
        // Asks for messageType 2 with the current page and page size as strings.
        params.put("messageType", "2");
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectSystemNotice(params);
    }

    private void readMessage(int position) {
        Map<String, String> params = new HashMap<>(1);
        params.put("messageId", String.valueOf(noticeAdapter.getData().get(position).getId()));
        mPresenter.readMessage(params, position);
    }

    private void showNoticeDetailUI(SystemMessage notice) {
        binding.title.setText(notice.getTitle());
        // The content goes through HtmlUtils.appendCss and is loaded as UTF-8 HTML with a null
        // base URL.
        binding.webview.loadDataWithBaseURL(null, HtmlUtils.appendCss(notice.getContent()), "text/html", "utf-8", null);

        // The panel is made visible before its entry animation starts.
        binding.noticeMessageContent.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_from_bottom_anim_in);
        binding.noticeMessageContent.startAnimation(animation);
    }
}
