/*
 * Shows a personal-centre screen: a column of ten menu rows and a frame_layout that holds the
 * fragment for the selected row. Each row's click goes through onClick to showUI with a fixed
 * index from 0 to 9. showUI whitens that row's background, clears the others and calls
 * showFragment, which adds or reveals the matching entry of mFragments and hides the one shown
 * before. The two methods share mCurrentIndex, which names the visible fragment, starts at -1 and
 * is updated only at the end of showFragment. Coin counts in the navigation bar are redrawn from
 * user info when a coin-refresh event arrives.
 */
package com.lordalor.artbook.student.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.databinding.MineActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.fragment.AchievementFragment;
import com.lordalor.artbook.student.ui.fragment.AddressFragment;
import com.lordalor.artbook.student.ui.fragment.CoinFragment;
import com.lordalor.artbook.student.ui.fragment.CourseMyBuyFragment;
import com.lordalor.artbook.student.ui.fragment.FeedbackFragment;
import com.lordalor.artbook.student.ui.fragment.GoodOrderFragment;
import com.lordalor.artbook.student.ui.fragment.HelpFragment;
import com.lordalor.artbook.student.ui.fragment.SettingFragment;
import com.lordalor.artbook.student.ui.fragment.TeamFragment;
import com.lordalor.artbook.student.ui.fragment.UserinfoFragment;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineActivity extends BaseActivity<MineActivityBinding, BasePresenter> {
    /**
     * Holds one fragment per menu row, and a fragment's list position is the index used by onClick
     * and showUI, so adding or reordering entries means changing both switches as well.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * The value -1 means no fragment has been shown yet, and showFragment checks for it before
     * looking up the current fragment.
     */
    private int mCurrentIndex = -1;

    @Override
    protected void initView() {
        // Fragments restored into frame_layout after a recreation are not in mFragments, so they
        // are removed before fresh instances are created, at once, before they create their views
        // and load.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frame_layout) {
                restored.remove(f);
            }
        }
        restored.commitNowAllowingStateLoss();

        // Each fragment is created once per activity instance and reused: showFragment hides
        // fragments rather than removing them, so a fragment stays added, with its views, after
        // another row is chosen.
        mFragments.add(new UserinfoFragment());
        mFragments.add(new CoinFragment());
        mFragments.add(new CourseMyBuyFragment());

        mFragments.add(new GoodOrderFragment());
        mFragments.add(new AddressFragment());
        mFragments.add(new TeamFragment());
        mFragments.add(new AchievementFragment());
        mFragments.add(new HelpFragment());
        mFragments.add(new FeedbackFragment());
        mFragments.add(new SettingFragment());

        binding.userinfoView.setOnClickListener(this::onClick);
        binding.recharge.setOnClickListener(this::onClick);
        binding.courseView.setOnClickListener(this::onClick);

        binding.goodOrder.setOnClickListener(this::onClick);
        binding.addressView.setOnClickListener(this::onClick);
        binding.teamView.setOnClickListener(this::onClick);
        binding.achievementView.setOnClickListener(this::onClick);
        binding.helpView.setOnClickListener(this::onClick);
        binding.feedback.setOnClickListener(this::onClick);
        binding.setting.setOnClickListener(this::onClick);

        // The achievement row is shown only when isSalesman is exactly 1 and pid is null or empty;
        // while it is GONE it cannot be clicked, so index 6 is reachable only for such users.
        if (UserUtils.getInstance().getUserinfo().getIsSalesman() == 1 && TextUtils.isEmpty(UserUtils.getInstance().getUserinfo().getPid())) {
            binding.achievementView.setVisibility(View.VISIBLE);
        } else {
            binding.achievementView.setVisibility(View.GONE);
        }

        // mCurrentIndex is still -1 here, so this call passes the same-index check and adds
        // UserinfoFragment as the first visible page.
        showUI(0);
    }

    /**
     * Maps each menu row id to its position in mFragments; ids that are not listed match no case
     * and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userinfoView:
                showUI(0);
                break;
            case R.id.recharge:
                showUI(1);
                break;
            case R.id.courseView:
                showUI(2);
                break;
            case R.id.goodOrder:
                showUI(3);
                break;
            case R.id.addressView:
                showUI(4);
                break;
            case R.id.teamView:
                showUI(5);
                break;
            case R.id.achievementView:
                showUI(6);
                break;
            case R.id.helpView:
                showUI(7);
                break;
            case R.id.feedback:
                showUI(8);
                break;
            case R.id.setting:
                showUI(9);
                break;
        }
    }

    @Override
    protected void initTitle() {
        // Only the coin counts are set here, and user info is read again on each call, so the
        // event handler below can reuse this method to show new values.
        binding.navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }


    @Override
    protected void loadData() {
        // Because the subscriber is sticky, registering delivers the most recent sticky EventName
        // at once, so a coin refresh posted earlier still updates the bar.
        EventBus.getDefault().register(this);
    }



    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        // Only EVENT_NAME_REFRESH_COIN is handled, and other names are ignored.
        switch (eventName) {
            case EVENT_NAME_REFRESH_COIN:
                initTitle();
                break;

        }
    }

    /**
     * Selecting the row that is already shown returns early, so no highlight work or fragment
     * transaction is repeated; for example, a tap on userinfoView right after start finds
     * mCurrentIndex at 0 and does nothing.
     */
    private void showUI(int index) {
        if (mCurrentIndex == index)
            return;

        // Each case sets the chosen row's background to white and passes resource id 0 to every
        // other row, which removes their backgrounds, so only one row looks selected; onClick only
        // ever passes 0 to 9.
        switch (index) {
            case 0:
                binding.userinfoView.setBackgroundResource(R.color.white);
                binding.recharge.setBackgroundResource(0);
                binding.courseView.setBackgroundResource(0);

                binding.goodOrder.setBackgroundResource(0);
                binding.addressView.setBackgroundResource(0);
                binding.teamView.setBackgroundResource(0);
                binding.achievementView.setBackgroundResource(0);
                binding.helpView.setBackgroundResource(0);
                binding.feedback.setBackgroundResource(0);
                binding.setting.setBackgroundResource(0);
                break;
            case 1:
                binding.userinfoView.setBackgroundResource(0);
                binding.recharge.setBackgroundResource(R.color.white);
                binding.courseView.setBackgroundResource(0);

                binding.goodOrder.setBackgroundResource(0);
                binding.addressView.setBackgroundResource(0);
                binding.teamView.setBackgroundResource(0);
                binding.achievementView.setBackgroundResource(0);
                binding.helpView.setBackgroundResource(0);
                binding.feedback.setBackgroundResource(0);
                binding.setting.setBackgroundResource(0);
                break;

            case 2:
                binding.userinfoView.setBackgroundResource(0);
                binding.recharge.setBackgroundResource(0);
                binding.courseView.setBackgroundResource(R.color.white);

                binding.goodOrder.setBackgroundResource(0);
                binding.addressView.setBackgroundResource(0);
                binding.teamView.setBackgroundResource(0);
                binding.achievementView.setBackgroundResource(0);
                binding.helpView.setBackgroundResource(0);
                binding.feedback.setBackgroundResource(0);
                binding.setting.setBackgroundResource(0);
                break;
            case 3:
                binding.userinfoView.setBackgroundResource(0);
                binding.recharge.setBackgroundResource(0);
                binding.courseView.setBackgroundResource(0);

                binding.goodOrder.setBackgroundResource(R.color.white);
                binding.addressView.setBackgroundResource(0);
                binding.teamView.setBackgroundResource(0);
                binding.achievementView.setBackgroundResource(0);
                binding.helpView.setBackgroundResource(0);
                binding.feedback.setBackgroundResource(0);
                binding.setting.setBackgroundResource(0);
                break;
            case 4:
                binding.userinfoView.setBackgroundResource(0);
                binding.recharge.setBackgroundResource(0);
                binding.courseView.setBackgroundResource(0);

                binding.goodOrder.setBackgroundResource(0);
                binding.addressView.setBackgroundResource(R.color.white);
                binding.teamView.setBackgroundResource(0);
                binding.achievementView.setBackgroundResource(0);
                binding.helpView.setBackgroundResource(0);
                binding.feedback.setBackgroundResource(0);
                binding.setting.setBackgroundResource(0);
                break;
            case 5:
                binding.userinfoView.setBackgroundResource(0);
                binding.recharge.setBackgroundResource(0);
                binding.courseView.setBackgroundResource(0);

                binding.goodOrder.setBackgroundResource(0);
                binding.addressView.setBackgroundResource(0);
                binding.teamView.setBackgroundResource(R.color.white);
                binding.achievementView.setBackgroundResource(0);
                binding.helpView.setBackgroundResource(0);
                binding.feedback.setBackgroundResource(0);
                binding.setting.setBackgroundResource(0);
                break;
            case 6:
                binding.userinfoView.setBackgroundResource(0);
                binding.recharge.setBackgroundResource(0);
                binding.courseView.setBackgroundResource(0);

                binding.goodOrder.setBackgroundResource(0);
                binding.addressView.setBackgroundResource(0);
                binding.teamView.setBackgroundResource(0);
                binding.achievementView.setBackgroundResource(R.color.white);
                binding.helpView.setBackgroundResource(0);
                binding.feedback.setBackgroundResource(0);
                binding.setting.setBackgroundResource(0);
                break;
            case 7:
                binding.userinfoView.setBackgroundResource(0);
                binding.recharge.setBackgroundResource(0);
                binding.courseView.setBackgroundResource(0);

                binding.goodOrder.setBackgroundResource(0);
                binding.addressView.setBackgroundResource(0);
                binding.teamView.setBackgroundResource(0);
                binding.achievementView.setBackgroundResource(0);
                binding.helpView.setBackgroundResource(R.color.white);
                binding.feedback.setBackgroundResource(0);
                binding.setting.setBackgroundResource(0);
                break;
            case 8:
                binding.userinfoView.setBackgroundResource(0);
                binding.recharge.setBackgroundResource(0);
                binding.courseView.setBackgroundResource(0);

                binding.goodOrder.setBackgroundResource(0);
                binding.addressView.setBackgroundResource(0);
                binding.teamView.setBackgroundResource(0);
                binding.achievementView.setBackgroundResource(0);
                binding.helpView.setBackgroundResource(0);
                binding.feedback.setBackgroundResource(R.color.white);
                binding.setting.setBackgroundResource(0);
                break;
            case 9:
                binding.userinfoView.setBackgroundResource(0);
                binding.recharge.setBackgroundResource(0);
                binding.courseView.setBackgroundResource(0);

                binding.goodOrder.setBackgroundResource(0);
                binding.addressView.setBackgroundResource(0);
                binding.teamView.setBackgroundResource(0);
                binding.achievementView.setBackgroundResource(0);
                binding.helpView.setBackgroundResource(0);
                binding.feedback.setBackgroundResource(0);
                binding.setting.setBackgroundResource(R.color.white);
                break;

        }
        // showFragment reads mCurrentIndex, which still holds the old selection, to find the
        // fragment to hide, and only after that stores the new index.
        showFragment(index);
    }

    /**
     * Traced: the first call from initView has mCurrentIndex -1, so UserinfoFragment is added into
     * frame_layout with nothing to hide. Tapping recharge then adds CoinFragment and hides
     * UserinfoFragment. Tapping userinfoView again finds UserinfoFragment already added, so it
     * hides CoinFragment and shows UserinfoFragment.
     */
    private void showFragment(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment showFragment = mFragments.get(index);
        // No fragment is shown yet before the first call
        Fragment currentFragment = mCurrentIndex != -1 ? mFragments.get(mCurrentIndex) : null;

        // isAdded chooses between revealing a fragment added on an earlier visit and adding it to
        // frame_layout for the first time; both branches hide the previous fragment when one
        // exists.
        if (showFragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.show(showFragment);
        } else {
            transaction.add(R.id.frame_layout, showFragment);
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
        }
        transaction.show(showFragment);
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // in that case the change can be lost on restore; the transaction also runs later on the
        // main thread rather than at once.
        transaction.commitAllowingStateLoss();

        // The index is stored only after the transaction is queued, so the next call hides this
        // fragment.
        this.mCurrentIndex = index;
    }
}
