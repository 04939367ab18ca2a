/*
 * Shows two paged lists of system messages, support messages and notices, and switches between
 * them with two header tabs. Each fetch builds a parameter map and hands it to the presenter. The
 * overridden view callbacks append the returned page, decide whether more pages exist and manage
 * an empty-state footer. Tapping an item opens a work's detail screen or a notice panel rendered
 * in a WebView, and asks the presenter to mark unread items as read. loadData must create the
 * presenter before changeTitleUI triggers the first fetch.
 */
package com.lordalor.artbook.student.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.SystemMessage;
import com.lordalor.artbook.student.presenter.IMessageSystemPresenter;
import com.lordalor.artbook.student.presenter.impl.MessageSystemPresenterImpl;
import com.lordalor.artbook.student.utils.HtmlUtils;
import com.lordalor.artbook.student.view.activity.OpusDetailActivity;
import com.lordalor.artbook.student.view.adapter.NoticeMessageAdapter;
import com.lordalor.artbook.student.view.adapter.SupportMessageAdapter;
import com.lordalor.artbook.student.view.base.ViewPagerFragment;
import com.lordalor.artbook.student.view.iview.IMessageSystemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统消息页面
 */
public class MessageSystemFragment extends ViewPagerFragment implements IMessageSystemView {

    @BindView(R.id.support_message_view)
    View mSupportMessageV;
    @BindView(R.id.support_message_point)
    View mSupportMessagePointV;
    @BindView(R.id.notice_message_view)
    View mNoticeMessageV;
    @BindView(R.id.notice_message_point)
    View mNoticeMessagePointV;
    @BindView(R.id.title)
    TextView mTitleTv;
    @BindView(R.id.support_message_recycler_view)
    RecyclerView mSupportMessageRv;
    @BindView(R.id.notice_message_recycler_view)
    RecyclerView mNoticeMessageRv;
    @BindView(R.id.notice_message_content_view)
    View mNoticeMessageContentV;
    @BindView(R.id.notice_title)
    TextView mNoticeTitleTv;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Each adapter wraps its list object directly, so the list is changed in place and the adapter
     * is notified rather than rebuilt.
     */
    private SupportMessageAdapter mSupportMessageAdapter;
    private List<SystemMessage> mSupportMessageList;
    private NoticeMessageAdapter mNoticeMessageAdapter;
    private List<SystemMessage> mNoticeMessageList;

    private IMessageSystemPresenter mPresenter;
    private int type = 1;        //系统消息类型(1支持消息，2通知消息)
    /**
     * Page numbers start at 1 and go back to 1 on every tab switch; load-more increments them
     * before fetching.
     */
    private int systemNoticePageNo  = 1;
    /**
     * A page that returns fewer items than this size is treated as the last page.
     */
    private final int systemNoticePageSize = 12;
    private int supportMessagePageNo = 1;
    private final int supportMessagePageSize = 12;

    /**
     * Error layouts shown as a footer when a list is empty; the reference is kept so a later load
     * can remove that footer.
     */
    private View supportMessageEmptyView;
    private View systemNoticeEmptyView;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_message_system, container, false);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected boolean getIntentData() {
        return true;
    }

    /**
     * Both lists are wired the same way: load-more increments the page number and fetches the next
     * page, and an item click opens the item and marks it read only when its status is not 1,
     * which is the value onReadMessageSuccess sets.
     */
    @Override
    protected void initView() {
        mSupportMessageRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSupportMessageList = new ArrayList<>();
        mSupportMessageAdapter = new SupportMessageAdapter(mSupportMessageList);
        mSupportMessageAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so selectSupportMessage sends the next page, e.g.
                // 1 becomes 2 after the first full page.
                supportMessagePageNo ++;
                selectSupportMessage();
            }
        });
        mSupportMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen for the work attached to the tapped message, using that
                // work's id.
                OpusDetailActivity.goIntent(getActivity(), mSupportMessageList.get(position).getWork().getId());

                if(mSupportMessageList.get(position).getMessageStatus() != 1) {
                    readMessage(1, position);
                }
            }
        });
        mSupportMessageRv.setAdapter(mSupportMessageAdapter);

        mNoticeMessageRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNoticeMessageList = new ArrayList<>();
        mNoticeMessageAdapter = new NoticeMessageAdapter(mNoticeMessageList);
        mNoticeMessageAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                systemNoticePageNo ++;
                selectSystemNotice();
            }
        });
        mNoticeMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                showNoticeDetailUI(mNoticeMessageList.get(position));

                if(mNoticeMessageList.get(position).getMessageStatus() != 1) {
                    readMessage(2, position);
                }
            }
        });
        mNoticeMessageRv.setAdapter(mNoticeMessageAdapter);
    }

    @Override
    protected void loadData() {
        // The presenter receives this fragment as its view and must exist before changeTitleUI,
        // because that call immediately requests page 1 of the current tab (type starts at 1, the
        // support tab).
        mPresenter = new MessageSystemPresenterImpl(this);
        changeTitleUI();
    }

    /**
     * Tab clicks return early when that tab is already selected, so tapping it again does not
     * clear the list and reload page 1. The confirm button hides the notice panel and plays the
     * slide-out animation.
     */
    @OnClick({R.id.support_message_view, R.id.notice_message_view, R.id.confirm})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.support_message_view:
                if(type == 1) {
                    return;
                }
                type = 1;
                changeTitleUI();
                break;
            case R.id.notice_message_view:
                if(type == 2) {
                    return;
                }
                type = 2;
                changeTitleUI();
                break;
            case R.id.confirm:
                mNoticeMessageContentV.setVisibility(View.GONE);
                Animation animO = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_from_bottom_anim_out);
                mNoticeMessageContentV.startAnimation(animO);
                break;
        }
    }

    /**
     * 改变标题
     */
    private void changeTitleUI() {
        // Highlights the chosen tab, hides the other list and any open notice panel, then restarts
        // paging: page 1, empty list, adapter refreshed, fresh request.
        if(type == 1) {
            mTitleTv.setText(R.string.support_message);
            mNoticeMessageContentV.setVisibility(View.GONE);

            mSupportMessageV.setBackgroundResource(R.drawable.system_message_title_top_checked_background);
            mSupportMessagePointV.setVisibility(View.VISIBLE);
            mNoticeMessageV.setBackgroundResource(R.drawable.system_message_title_bottom_normal_background);
            mNoticeMessagePointV.setVisibility(View.INVISIBLE);

            mSupportMessageRv.setVisibility(View.VISIBLE);
            mNoticeMessageRv.setVisibility(View.GONE);

            supportMessagePageNo = 1;
            // Cleared before the fetch so the new first page is not appended after stale items
            // from the earlier load.
            mSupportMessageList.clear();
            mSupportMessageAdapter.notifyDataSetChanged();
            selectSupportMessage();
        }else  if(type == 2) {
            mTitleTv.setText(R.string.notice_message);
            mNoticeMessageContentV.setVisibility(View.GONE);

            mSupportMessageV.setBackgroundResource(R.drawable.system_message_title_top_normal_background);
            mSupportMessagePointV.setVisibility(View.INVISIBLE);
            mNoticeMessageV.setBackgroundResource(R.drawable.system_message_title_bottom_checked_background);
            mNoticeMessagePointV.setVisibility(View.VISIBLE);

            mSupportMessageRv.setVisibility(View.GONE);
            mNoticeMessageRv.setVisibility(View.VISIBLE);

            systemNoticePageNo = 1;
            mNoticeMessageList.clear();
            mNoticeMessageAdapter.notifyDataSetChanged();
            selectSystemNotice();
        }
    }

    /**
     * 显示系统通知详情
     */
    private void showNoticeDetailUI(SystemMessage systemMessage) {
        mNoticeTitleTv.setText(systemMessage.getTitle());
        // The content is wrapped by HtmlUtils.appendCss and loaded as UTF-8 HTML with no base URL
        // and no history URL.
        mWebView.loadDataWithBaseURL(null, HtmlUtils.appendCss(systemMessage.getContent()), "text/html", "utf-8", null);
        mNoticeMessageContentV.setVisibility(View.VISIBLE);
        Animation animI = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_from_bottom_anim_in);
        mNoticeMessageContentV.startAnimation(animI);
    }

    /**
     * 获取支持消息成功
     */
    @Override
    public void onGetSupportMessageSuccess(List<SystemMessage> list) {
        // itemCount stays 0 when the list is null, so a null result is handled like an empty page.
        int itemCount = 0;

        if(list != null) {
            itemCount = list.size();
            mSupportMessageList.addAll(list);
        }
        // Fewer than 12 items ends paging, while a full page keeps it open. E.g. page 1 returns
        // 12, load-more asks for page 2, and page 2 returns 5: the list now holds 17 items and
        // loadMoreEnd stops further requests.
        if(itemCount < supportMessagePageSize) {
            mSupportMessageAdapter.getLoadMoreModule().loadMoreEnd(false);
        }else {
            mSupportMessageAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mSupportMessageAdapter.notifyDataSetChanged();

        // Any earlier empty footer is removed first and then added again only if the whole list,
        // not just this page, is empty, so no more than one footer is shown.
        if(supportMessageEmptyView != null) {
            mSupportMessageAdapter.removeFooterView(supportMessageEmptyView);
        }
        if(mSupportMessageList.size() == 0) {
            supportMessageEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_error_page, mSupportMessageRv, false);
            mSupportMessageAdapter.addFooterView(supportMessageEmptyView);
        }
    }

    /**
     * 获取系统通知成功
     */
    @Override
    public void onGetSystemNoticeSuccess(List<SystemMessage> list) {
        // Same paging and empty-footer handling as onGetSupportMessageSuccess, applied to the
        // notice list and its own page counter.
        int itemCount = 0;

        if(list != null) {
            itemCount = list.size();
            mNoticeMessageList.addAll(list);
        }
        if(itemCount < systemNoticePageSize) {
            mNoticeMessageAdapter.getLoadMoreModule().loadMoreEnd(false);
        }else {
            mNoticeMessageAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mNoticeMessageAdapter.notifyDataSetChanged();

        if(systemNoticeEmptyView != null) {
            mNoticeMessageAdapter.removeFooterView(systemNoticeEmptyView);
        }
        if(mNoticeMessageList.size() == 0) {
            systemNoticeEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_error_page, mNoticeMessageRv, false);
            mNoticeMessageAdapter.addFooterView(systemNoticeEmptyView);
        }
    }

    /**
     * 读消息成功
     */
    @Override
    public void onReadMessageSuccess(int type, int position) {
        // The type parameter, not the tab field of the same name, selects the list, so the row
        // that was tapped is updated even if the tab has changed since. Only that row is redrawn.
        if(type == 1) {
            mSupportMessageList.get(position).setMessageStatus(1);
            mSupportMessageAdapter.notifyItemChanged(position);
        }else if(type == 2) {
            mNoticeMessageList.get(position).setMessageStatus(1);
            mNoticeMessageAdapter.notifyItemChanged(position);
        }
    }

    /******************************************************************************************************************
     **********************************************   presenter调用   *************************************************
     ******************************************************************************************************************/

    /**
     * 获取支持消息
     */
    private void selectSupportMessage() {
        // Keys and values are all strings; messageType 1 asks for support messages with the
        // current page number and page size.
        Map<String, String> param = new HashMap<>();
        param.put("messageType", "1");
        param.put("pageNo", String.valueOf(supportMessagePageNo));
        param.put("pageSize", String.valueOf(supportMessagePageSize));
        mPresenter.selectSupportMessage(param);
    }

    /**
     * 获取系统通知
     */
    private void selectSystemNotice() {
        // messageType 2 asks for notices, paged the same way as support messages.
        Map<String, String> param = new HashMap<>();
        param.put("messageType", "2");
        param.put("pageNo", String.valueOf(systemNoticePageNo));
        param.put("pageSize", String.valueOf(systemNoticePageSize));
        mPresenter.selectSystemNotice(param);
    }

    /**
     * 阅读消息
     */
    private void readMessage(int type, int position) {
        // Type and position are passed to the presenter along with the message id, so the success
        // callback can find the row to mark as read. A type other than 1 or 2 sends an empty map.
        Map<String, String> param = new HashMap<>();
        if(type == 1) {
            param.put("messageId", String.valueOf(mSupportMessageList.get(position).getId()));
        }else if(type == 2) {
            param.put("messageId", String.valueOf(mNoticeMessageList.get(position).getId()));
        }
        mPresenter.readMessage(param, type, position);
    }
}
