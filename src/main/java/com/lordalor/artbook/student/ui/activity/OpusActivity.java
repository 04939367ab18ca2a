/*
 * Shows one horizontal RecyclerView that switches between two paged lists: student works and the
 * user's own works. The field position picks the active tab. changeTitleUI restyles both tabs,
 * resets that list's page number, clears its adapter, attaches it and asks the presenter for page
 * one. The presenter calls back onGetStudentOpusSuccess or onGetOpusSuccess, which append the page
 * and tell the load-more module whether more may follow. Sticky EventBus events refresh the coin
 * counts in the title or reload the current tab.
 */
package com.lordalor.artbook.student.ui.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.bean.OpusDetail;
import com.lordalor.artbook.student.databinding.OpusActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.IOpusView;
import com.lordalor.artbook.student.ui.adapter.MyOpusAdapter;
import com.lordalor.artbook.student.ui.adapter.StudentOpusAdapter;
import com.lordalor.artbook.student.ui.presenter.OpusPresenter;
import com.lordalor.artbook.student.ui.widget.NavigationBar;
import com.lordalor.artbook.student.ui.widget.VerticalLoadMoreView;
import com.lordalor.artbook.student.ui.widget.decoration.SpacesItemDecoration;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpusActivity
        extends BaseActivity<OpusActivityBinding, OpusPresenter>
        implements IOpusView{

    /**
     * 0 selects the works tab and 1 the my-works tab; changeTitleUI does nothing for any other
     * value.
     */
    private int position = 0;

    /**
     * Holds the empty-state footer last added to the student list, so it can be removed before the
     * next emptiness check.
     */
    private View emptyView;  //空布局

    /*------------------------------------作品---------------------------------------*/
    private int studentOpusPageNo = 1;
    /**
     * Sent with every request and also compared with each returned page: a page with fewer items
     * than this ends load-more.
     */
    private final int pageSize = 12;
    private StudentOpusAdapter studentOpusAdapter;
    /*-----------------------------------我的作品--------------------------------------*/
    private int myOpusPageNo = 1;
    private MyOpusAdapter myOpusAdapter;

    @Override
    protected void initView() {
        // 作品列表
        binding.opusRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        studentOpusAdapter = new StudentOpusAdapter();
        studentOpusAdapter.getLoadMoreModule().setLoadMoreView(new VerticalLoadMoreView());
        // The page number is raised before the request, so the success callback appends page n+1
        // after the items already shown.
        studentOpusAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            studentOpusPageNo++;
            selectStudentOpus();
        });
        // The lambda's position parameter shadows the field and indexes getData directly, because
        // this adapter adds no header here.
        studentOpusAdapter.setOnItemClickListener((adapter, view, position)->{
            OpusDetailStudentActivity.goIntent(this, studentOpusAdapter.getData().get(position).getId());
        });
        // 我的作品列表
        myOpusAdapter = new MyOpusAdapter();
        myOpusAdapter.getLoadMoreModule().setLoadMoreView(new VerticalLoadMoreView());
        myOpusAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            myOpusPageNo++;
            selectMyOpus();
        });
        myOpusAdapter.setOnOpusImageClickListener((position, image) -> {
            // The position is reduced by the header count so it indexes getData. The
            // comma-separated workImage string is split into the preview list, and the tapped
            // image is passed along with it.
            List<String> imageList = Arrays.asList(myOpusAdapter.getData().get(position - myOpusAdapter.getHeaderLayoutCount()).getWorkImage().split(","));
            ImagePreviewActivity.goIntent(this, imageList, image);
        });
        // Child clicks on the my-works list either open the publish screen or open the detail
        // screen for the item, again offset by the header count.
        myOpusAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case  R.id.publishOpus:
                    startActivity(OpusPublishActivity.class); break;
                case R.id.lookComment:
                    OpusDetailActivity.goIntent(this, myOpusAdapter.getData().get(position - myOpusAdapter.getHeaderLayoutCount()).getId());
                    break;
            }
        });
        // Adds transparent gaps of d_15dp between items, plus one before the first item and one
        // after the last.
        binding.opusRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(1)
                .color(Color.TRANSPARENT)
                .thickness(getResources().getDimensionPixelOffset(R.dimen.d_15dp))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create()
        );
        binding.noticeView.setOnClickListener(this::onClick);
        binding.supportView.setOnClickListener(this::onClick);
    }

    /**
     * Tapping the tab that is already active returns early, so a repeated tap does not clear and
     * reload the list.
     */
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.noticeView:
                if(position == 0){
                    return;
                }
                position = 0;
                changeTitleUI();
                break;
            case R.id.supportView:
                if(position == 1){
                    return;
                }
                position = 1;
                changeTitleUI();
                break;
        }
    }

    @Override
    protected void initTitle() {
        NavigationBar navigationBar = binding.navigation;

        navigationBar.setTitleIcon(R.mipmap.ic_opus);
        navigationBar.setTitle("广场");
        // Coin counts are read from the stored user info each time, so the refresh-coin event can
        // update them by calling this method again.
        navigationBar.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected OpusPresenter getPresenter() {
        return new OpusPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registering here lets sticky events reach onEvent. changeTitleUI then loads the tab
        // selected by position, which starts at 0.
        EventBus.getDefault().register(this);

        changeTitleUI();
    }

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered.
     * MAIN runs the handler on the UI thread, which is needed because both branches touch views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName name){
        switch (name){
            case EVENT_NAME_REFRESH_COIN: // 刷新金币
                initTitle();
                break;
            case EVENT_NAME_REFRESH_OPUS: // 刷新作品
                changeTitleUI();
                break;
        }
    }

    private void changeTitleUI(){
        if(position == 0){ // 作品
            binding.noticeView.setBackgroundResource(R.drawable.message_tab_checked_background);
            binding.supportView.setBackgroundResource(R.drawable.message_tab_normal_background);
            binding.noticeTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.supportTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.noticeLine.setVisibility(View.VISIBLE);
            binding.supportLine.setVisibility(View.INVISIBLE);
            binding.noticeTab.setVisibility(View.VISIBLE);
            binding.supportTab.setVisibility(View.INVISIBLE);
            // The page number is reset before the list is cleared and page one is requested, so
            // load-more continues from a fresh start.
            studentOpusPageNo = 1;
            studentOpusAdapter.getData().clear();
            studentOpusAdapter.notifyDataSetChanged();
            binding.opusRv.setAdapter(studentOpusAdapter);
            selectStudentOpus();
        }else if(position == 1){ // 我的作品
            binding.noticeView.setBackgroundResource(R.drawable.message_tab_normal_background);
            binding.supportView.setBackgroundResource(R.drawable.message_tab_checked_background);
            binding.noticeTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.supportTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.noticeLine.setVisibility(View.INVISIBLE);
            binding.supportLine.setVisibility(View.VISIBLE);
            binding.noticeTab.setVisibility(View.INVISIBLE);
            binding.supportTab.setVisibility(View.VISIBLE);
            // Resetting to 1 here also makes onGetOpusSuccess add its placeholder item again to
            // the freshly cleared list.
            myOpusPageNo =1;
            myOpusAdapter.getData().clear();
            myOpusAdapter.notifyDataSetChanged();
            binding.opusRv.setAdapter(myOpusAdapter);
            selectMyOpus();
        }
    }

    /**
     * 作品
     */
    @Override
    public void onGetStudentOpusSuccess(List<OpusDetail> opusDetailList) {
        int count = 0;
        if(opusDetailList!=null){
            count = opusDetailList.size();
            studentOpusAdapter.addData(opusDetailList);
        }
        // For example, 12 items call loadMoreComplete and allow another page, while 5 items, or a
        // null list counted as 0, call loadMoreEnd.
        if(count < pageSize){
            studentOpusAdapter.getLoadMoreModule().loadMoreEnd(false);
        }else {
            studentOpusAdapter.getLoadMoreModule().loadMoreComplete();
        }
        studentOpusAdapter.notifyDataSetChanged();
        // The old empty footer is removed on every page, so at most one is attached at a time.
        if(emptyView != null){
            studentOpusAdapter.removeFooterView(emptyView);
        }
        if(studentOpusAdapter.getData().size() == 0){
            // The view is inflated against opusRv without being attached, so it gets layout
            // params. Its height is then set to the list's height so it fills the visible area.
            emptyView = LayoutInflater.from(this).inflate(R.layout.view_error_page, binding.opusRv, false);
            emptyView.getLayoutParams().height = binding.opusRv.getHeight();
            studentOpusAdapter.addFooterView(emptyView);
        }
    }

    /**
     * 我的作品
     */
    @Override
    public void onGetOpusSuccess(List<Opus> opusList) {
        // the publish header heads the list once, not every page
        if (myOpusPageNo == 1) {
            myOpusAdapter.addData(new Opus(1));
        }
        // The placeholder is not counted, so only real items decide whether load-more ends: a full
        // page of 12 still allows another page.
        int count = 0;
        if(opusList != null){
            count = opusList.size();
            myOpusAdapter.addData(opusList);
        }
        if(count < pageSize){
            myOpusAdapter.getLoadMoreModule().loadMoreEnd(false);
        }else {
            myOpusAdapter.getLoadMoreModule().loadMoreComplete();
        }
        myOpusAdapter.notifyDataSetChanged();
    }

    private void selectStudentOpus(){
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(studentOpusPageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // Only the student works request sends this flag; selectMyOpus sends just the paging
        // values.
        params.put("isTeacher", "0");
        mPresenter.selectStudentOpus(params);
    }

    private void selectMyOpus(){
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(myOpusPageNo));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectMyOpus(params);
    }
}
