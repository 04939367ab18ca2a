/*
 * Shows a two-page message screen. A ViewPager holds a system-notice fragment at page 0 and a
 * support-message fragment at page 1, and two tab views above it switch between them. Tab clicks
 * only move the pager. The pager's page-selected callback then restyles the tabs through
 * changeTitleUI, so the tab look follows the pager whether the user taps or swipes. The navigation
 * bar shows the user's gold and silver coin counts, and it is redrawn when a coin-refresh event
 * arrives over EventBus after loadData registers the activity.
 */
package com.lordalor.artbook.student.ui.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.databinding.MessageActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.adapter.FragmentAdapter;
import com.lordalor.artbook.student.ui.fragment.SupportMessageFragment;
import com.lordalor.artbook.student.ui.fragment.SystemNoticeFragment;
import com.lordalor.artbook.student.ui.widget.NavigationBar;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity<MessageActivityBinding, BasePresenter> {
    @Override
    protected void initView() {
        // List order fixes the page index that onClick and changeTitleUI rely on: notices are 0
        // and support messages are 1.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new SystemNoticeFragment());
        fragments.add(new SupportMessageFragment());
        FragmentAdapter adapter = new FragmentAdapter(fragments, getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // This runs both for swipes and for setCurrentItem calls made from onClick, so tab
                // styling is driven only from here.
                changeTitleUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.noticeView.setOnClickListener(this::onClick);
        binding.supportView.setOnClickListener(this::onClick);
        // The pager starts on page 0 without firing onPageSelected, so the first tab has to be
        // styled by hand once.
        changeTitleUI(0);
    }

    /**
     * Only moves the pager, and the tab styling then follows through onPageSelected; ids other
     * than the two tab views are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noticeView:
                binding.viewPager.setCurrentItem(0);
                break;
            case R.id.supportView:
                binding.viewPager.setCurrentItem(1);
                break;
        }
    }


    @Override
    protected void initTitle() {
        NavigationBar navigation = binding.navigation;
        navigation.setTitleIcon(R.mipmap.ic_message);
        navigation.setTitle("消息");
        // Both counts are read from the shared user info on every call, so calling this again
        // shows the current values.
        navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }



    @Override
    protected void loadData() {
        // The subscriber is sticky, so registering makes EventBus deliver the most recent sticky
        // EventName at once, which can refresh the coins before any new event is posted.
        EventBus.getDefault().register(this);
    }


    /**
     * Styles one tab as checked (checked background, primary-colour title, visible line and tab
     * marker) and the other as normal; positions other than 0 and 1 change nothing.
     */
    private void changeTitleUI(int position) {
        if (position == 0) {
            binding.noticeView.setBackgroundResource(R.drawable.message_tab_checked_background);
            binding.supportView.setBackgroundResource(R.drawable.message_tab_normal_background);
            binding.noticeTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.supportTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.noticeLine.setVisibility(View.VISIBLE);
            binding.supportLine.setVisibility(View.INVISIBLE);
            binding.noticeTab.setVisibility(View.VISIBLE);
            binding.supportTab.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            binding.noticeView.setBackgroundResource(R.drawable.message_tab_normal_background);
            binding.supportView.setBackgroundResource(R.drawable.message_tab_checked_background);
            binding.noticeTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.supportTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.noticeLine.setVisibility(View.INVISIBLE);
            binding.supportLine.setVisibility(View.VISIBLE);
            binding.noticeTab.setVisibility(View.INVISIBLE);
            binding.supportTab.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventName eventName) {
        // Only the coin-refresh event is handled, and every other event name is ignored.
        switch (eventName) {
            case EVENT_NAME_REFRESH_COIN:
                initTitle();
                break;

        }
    }
}
