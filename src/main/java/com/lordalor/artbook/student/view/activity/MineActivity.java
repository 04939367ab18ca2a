/*
 * Runs a screen with eight menu rows and a container, frame_layout, that shows one of eight
 * fragments at a time. initView clears any fragments already in that container, builds the eight
 * fragment instances in menu order, and shows the first. onClick sends each row tap to a show
 * method, and the back view closes the screen. Each show method highlights its own row and arrow,
 * resets the other seven, then adds its fragment on first use or shows it again while hiding the
 * previous one, so fragments stay alive between switches. mCurrentIndex links the list, the
 * highlight and the visible fragment, and mFragments must be filled before any show method runs.
 */
package com.lordalor.artbook.student.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.fragment.AddressFragment;
import com.lordalor.artbook.student.view.fragment.BuyFragment;
import com.lordalor.artbook.student.view.fragment.CoinFragment;
import com.lordalor.artbook.student.view.fragment.FeedbackFragment;
import com.lordalor.artbook.student.view.fragment.HelpFragment;
import com.lordalor.artbook.student.view.fragment.InviteFragment;
import com.lordalor.artbook.student.view.fragment.SettingFragment;
import com.lordalor.artbook.student.view.fragment.UserinfoFragment;

import java.util.ArrayList;
import java.util.List;

public class MineActivity extends BaseActivity {

    /**
     * The sixteen bound views come in pairs, one pair per menu entry: the row itself, whose
     * background marks the selection, and an arrow that is visible only for the selected row. They
     * are assigned when the binding class runs, so they are null before binding and after unbind.
     */
    @BindView(R.id.userinfo_view)
    View mUserinfoV;
    @BindView(R.id.userinfo_arrow)
    View mUserinfoArrowV;
    @BindView(R.id.mine_coin_view)
    View mCoinV;
    @BindView(R.id.coin_arrow)
    View mCoinArrowV;
    @BindView(R.id.buy_view)
    View mBuyV;
    @BindView(R.id.buy_arrow)
    View mBuyArrowV;
    @BindView(R.id.address_view)
    View mAddressV;
    @BindView(R.id.address_arrow)
    View mAddressArrowV;
    @BindView(R.id.invite_view)
    View mInviteV;
    @BindView(R.id.invite_arrow)
    View mInviteArrowV;
    @BindView(R.id.setting_view)
    View mSettingV;
    @BindView(R.id.setting_arrow)
    View mSettingArrowV;
    @BindView(R.id.feedback_view)
    View mFeedbackV;
    @BindView(R.id.feedback_arrow)
    View mFeedbackArrowV;
    @BindView(R.id.help_view)
    View mHelpV;
    @BindView(R.id.help_arrow)
    View mHelpArrowV;

    /**
     * Fragments in menu order, where index 0 is user info and index 7 is help, and each show
     * method reads one fixed index. The same instances are kept for the activity's lifetime, so
     * switching back to a row reuses its fragment and its state instead of creating a new one.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Index in mFragments of the fragment now shown, or -1 before anything has been shown. Each
     * show method returns early when this already equals its own index, and otherwise uses it to
     * find the fragment to hide.
     */
    private int mCurrentIndex = -1;

    /**
     * Reads nothing from the intent and returns true unconditionally.
     */
    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine);
    }

    @Override
    protected void initView() {
        // Fragments restored into frame_layout after a recreation are not in mFragments, so they
        // are removed before fresh instances are created, at once, before they create their views
        // and load.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        // Only fragments placed in frame_layout are removed; any other fragments the manager holds
        // are left untouched.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frame_layout) {
                restored.remove(f);
            }
        }
        // The removal runs synchronously, so it has finished before showUserinfo adds a new
        // fragment to the same container. The state-loss variant does not throw if the activity's
        // state has already been saved.
        restored.commitNowAllowingStateLoss();

        // The order of these adds fixes the indexes the show methods use. Reordering them without
        // changing the matching get(n) calls would show the wrong fragment for a row.
        mFragments.add(new UserinfoFragment());
        mFragments.add(new CoinFragment());
        mFragments.add(new BuyFragment());
        mFragments.add(new AddressFragment());
        mFragments.add(new InviteFragment());
        mFragments.add(new SettingFragment());
        mFragments.add(new FeedbackFragment());
        mFragments.add(new HelpFragment());

        // mCurrentIndex is still -1 here, so no fragment is hidden, and fragment 0 is added
        // because isAdded is false for the new instance.
        showUserinfo();
    }

    @Override
    protected void loadData() {

    }

    /**
     * One handler serves all nine ids. A tap on the row that is already selected ends in the show
     * method's early return, so no transaction is created and the highlight is not touched.
     */
    @OnClick({R.id.back, R.id.userinfo_view, R.id.mine_coin_view, R.id.buy_view, R.id.address_view, R.id.invite_view, R.id.setting_view, R.id.feedback_view, R.id.help_view})
    public void onClick(View view) {
        // Only the nine ids named in the annotation are wired to this method, and any other id
        // would match no case and do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.userinfo_view:
                showUserinfo();
                break;
            case R.id.mine_coin_view:
                showCoin();
                break;
            case R.id.buy_view:
                showBuy();
                break;
            case R.id.address_view:
                showAddress();
                break;
            case R.id.invite_view:
                showInvite();
                break;
            case R.id.setting_view:
                showSetting();
                break;
            case R.id.feedback_view:
                showFeedback();
                break;
            case R.id.help_view:
                showHelp();
                break;
        }
    }

    /**
     * Selects entry 0. The other seven show methods repeat the same steps with their own index and
     * row: reset all eight rows, highlight one, then swap fragments in a single transaction.
     */
    private void showUserinfo() {
        if (mCurrentIndex == 0) {
            return;
        }

        // color_33ffffff marks the selected row, while setBackgroundResource(0) clears the
        // background of the others. INVISIBLE still keeps each arrow's space in the layout, so the
        // rows do not shift when the selection moves.
        mUserinfoV.setBackgroundResource(R.color.color_33ffffff);
        mUserinfoArrowV.setVisibility(View.VISIBLE);
        mCoinV.setBackgroundResource(0);
        mCoinArrowV.setVisibility(View.INVISIBLE);
        mBuyV.setBackgroundResource(0);
        mBuyArrowV.setVisibility(View.INVISIBLE);
        mAddressV.setBackgroundResource(0);
        mAddressArrowV.setVisibility(View.INVISIBLE);
        mInviteV.setBackgroundResource(0);
        mInviteArrowV.setVisibility(View.INVISIBLE);
        mSettingV.setBackgroundResource(0);
        mSettingArrowV.setVisibility(View.INVISIBLE);
        mFeedbackV.setBackgroundResource(0);
        mFeedbackArrowV.setVisibility(View.INVISIBLE);
        mHelpV.setBackgroundResource(0);
        mHelpArrowV.setVisibility(View.INVISIBLE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = mFragments.get(0);
        Fragment lastFragment = null;
        // When the index is -1 there is no previous fragment. Otherwise the shown fragment is
        // looked up by index; for example, going from coin (1) to user info sets lastFragment to
        // mFragments.get(1), which is then hidden.
        if (mCurrentIndex != -1) {
            lastFragment = mFragments.get(mCurrentIndex);
        }
        // isAdded is true once an earlier call has put this fragment into frame_layout. An added
        // fragment is only shown again, keeping its views, while a fragment not yet added is
        // placed in the container for the first time.
        if (fragment.isAdded()) {
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frame_layout, fragment);
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
        }
        transaction.show(fragment);
        // The commit runs asynchronously and skips the saved-state check, so the switch may take
        // effect after this method returns.
        transaction.commitAllowingStateLoss();
        // The index is updated after the commit so the next show method knows which fragment to
        // hide.
        mCurrentIndex = 0;
    }

    /**
     * Selects entry 1, the coin row, using the same steps as showUserinfo.
     */
    private void showCoin() {
        if (mCurrentIndex == 1) {
            return;
        }

        mUserinfoV.setBackgroundResource(0);
        mUserinfoArrowV.setVisibility(View.INVISIBLE);
        mCoinV.setBackgroundResource(R.color.color_33ffffff);
        mCoinArrowV.setVisibility(View.VISIBLE);
        mBuyV.setBackgroundResource(0);
        mBuyArrowV.setVisibility(View.INVISIBLE);
        mAddressV.setBackgroundResource(0);
        mAddressArrowV.setVisibility(View.INVISIBLE);
        mInviteV.setBackgroundResource(0);
        mInviteArrowV.setVisibility(View.INVISIBLE);
        mSettingV.setBackgroundResource(0);
        mSettingArrowV.setVisibility(View.INVISIBLE);
        mFeedbackV.setBackgroundResource(0);
        mFeedbackArrowV.setVisibility(View.INVISIBLE);
        mHelpV.setBackgroundResource(0);
        mHelpArrowV.setVisibility(View.INVISIBLE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Index 1 must match CoinFragment's position in mFragments as built in initView.
        Fragment fragment = mFragments.get(1);
        Fragment lastFragment = null;
        if (mCurrentIndex != -1) {
            lastFragment = mFragments.get(mCurrentIndex);
        }
        if (fragment.isAdded()) {
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frame_layout, fragment);
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        mCurrentIndex = 1;
    }

    /**
     * Selects entry 2, the buy row; any previously shown fragment is hidden, never removed.
     */
    private void showBuy() {
        if (mCurrentIndex == 2) {
            return;
        }

        mUserinfoV.setBackgroundResource(0);
        mUserinfoArrowV.setVisibility(View.INVISIBLE);
        mCoinV.setBackgroundResource(0);
        mCoinArrowV.setVisibility(View.INVISIBLE);
        mBuyV.setBackgroundResource(R.color.color_33ffffff);
        mBuyArrowV.setVisibility(View.VISIBLE);
        mAddressV.setBackgroundResource(0);
        mAddressArrowV.setVisibility(View.INVISIBLE);
        mInviteV.setBackgroundResource(0);
        mInviteArrowV.setVisibility(View.INVISIBLE);
        mSettingV.setBackgroundResource(0);
        mSettingArrowV.setVisibility(View.INVISIBLE);
        mFeedbackV.setBackgroundResource(0);
        mFeedbackArrowV.setVisibility(View.INVISIBLE);
        mHelpV.setBackgroundResource(0);
        mHelpArrowV.setVisibility(View.INVISIBLE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = mFragments.get(2);
        Fragment lastFragment = null;
        if (mCurrentIndex != -1) {
            lastFragment = mFragments.get(mCurrentIndex);
        }
        if (fragment.isAdded()) {
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frame_layout, fragment);
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        mCurrentIndex = 2;
    }

    /**
     * Selects entry 3, the address row, following the same reset, highlight and swap order.
     */
    private void showAddress() {
        if (mCurrentIndex == 3) {
            return;
        }

        mUserinfoV.setBackgroundResource(0);
        mUserinfoArrowV.setVisibility(View.INVISIBLE);
        mCoinV.setBackgroundResource(0);
        mCoinArrowV.setVisibility(View.INVISIBLE);
        mBuyV.setBackgroundResource(0);
        mBuyArrowV.setVisibility(View.INVISIBLE);
        mAddressV.setBackgroundResource(R.color.color_33ffffff);
        mAddressArrowV.setVisibility(View.VISIBLE);
        mInviteV.setBackgroundResource(0);
        mInviteArrowV.setVisibility(View.INVISIBLE);
        mSettingV.setBackgroundResource(0);
        mSettingArrowV.setVisibility(View.INVISIBLE);
        mFeedbackV.setBackgroundResource(0);
        mFeedbackArrowV.setVisibility(View.INVISIBLE);
        mHelpV.setBackgroundResource(0);
        mHelpArrowV.setVisibility(View.INVISIBLE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = mFragments.get(3);
        Fragment lastFragment = null;
        if (mCurrentIndex != -1) {
            lastFragment = mFragments.get(mCurrentIndex);
        }
        if (fragment.isAdded()) {
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frame_layout, fragment);
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        mCurrentIndex = 3;
    }

    /**
     * Selects entry 4, the invite row.
     */
    private void showInvite() {
        if (mCurrentIndex == 4) {
            return;
        }

        mUserinfoV.setBackgroundResource(0);
        mUserinfoArrowV.setVisibility(View.INVISIBLE);
        mCoinV.setBackgroundResource(0);
        mCoinArrowV.setVisibility(View.INVISIBLE);
        mBuyV.setBackgroundResource(0);
        mBuyArrowV.setVisibility(View.INVISIBLE);
        mAddressV.setBackgroundResource(0);
        mAddressArrowV.setVisibility(View.INVISIBLE);
        mInviteV.setBackgroundResource(R.color.color_33ffffff);
        mInviteArrowV.setVisibility(View.VISIBLE);
        mSettingV.setBackgroundResource(0);
        mSettingArrowV.setVisibility(View.INVISIBLE);
        mFeedbackV.setBackgroundResource(0);
        mFeedbackArrowV.setVisibility(View.INVISIBLE);
        mHelpV.setBackgroundResource(0);
        mHelpArrowV.setVisibility(View.INVISIBLE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // If mFragments held fewer than five entries, this get would throw
        // IndexOutOfBoundsException.
        Fragment fragment = mFragments.get(4);
        Fragment lastFragment = null;
        if (mCurrentIndex != -1) {
            lastFragment = mFragments.get(mCurrentIndex);
        }
        if (fragment.isAdded()) {
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frame_layout, fragment);
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        mCurrentIndex = 4;
    }

    /**
     * Selects entry 5, the setting row.
     */
    private void showSetting() {
        if (mCurrentIndex == 5) {
            return;
        }

        mUserinfoV.setBackgroundResource(0);
        mUserinfoArrowV.setVisibility(View.INVISIBLE);
        mCoinV.setBackgroundResource(0);
        mCoinArrowV.setVisibility(View.INVISIBLE);
        mBuyV.setBackgroundResource(0);
        mBuyArrowV.setVisibility(View.INVISIBLE);
        mAddressV.setBackgroundResource(0);
        mAddressArrowV.setVisibility(View.INVISIBLE);
        mInviteV.setBackgroundResource(0);
        mInviteArrowV.setVisibility(View.INVISIBLE);
        mSettingV.setBackgroundResource(R.color.color_33ffffff);
        mSettingArrowV.setVisibility(View.VISIBLE);
        mFeedbackV.setBackgroundResource(0);
        mFeedbackArrowV.setVisibility(View.INVISIBLE);
        mHelpV.setBackgroundResource(0);
        mHelpArrowV.setVisibility(View.INVISIBLE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = mFragments.get(5);
        Fragment lastFragment = null;
        if (mCurrentIndex != -1) {
            lastFragment = mFragments.get(mCurrentIndex);
        }
        if (fragment.isAdded()) {
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frame_layout, fragment);
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        mCurrentIndex = 5;
    }

    /**
     * Selects entry 6, the feedback row.
     */
    private void showFeedback() {
        if (mCurrentIndex == 6) {
            return;
        }

        mUserinfoV.setBackgroundResource(0);
        mUserinfoArrowV.setVisibility(View.INVISIBLE);
        mCoinV.setBackgroundResource(0);
        mCoinArrowV.setVisibility(View.INVISIBLE);
        mBuyV.setBackgroundResource(0);
        mBuyArrowV.setVisibility(View.INVISIBLE);
        mAddressV.setBackgroundResource(0);
        mAddressArrowV.setVisibility(View.INVISIBLE);
        mInviteV.setBackgroundResource(0);
        mInviteArrowV.setVisibility(View.INVISIBLE);
        mSettingV.setBackgroundResource(0);
        mSettingArrowV.setVisibility(View.INVISIBLE);
        mFeedbackV.setBackgroundResource(R.color.color_33ffffff);
        mFeedbackArrowV.setVisibility(View.VISIBLE);
        mHelpV.setBackgroundResource(0);
        mHelpArrowV.setVisibility(View.INVISIBLE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = mFragments.get(6);
        Fragment lastFragment = null;
        if (mCurrentIndex != -1) {
            lastFragment = mFragments.get(mCurrentIndex);
        }
        if (fragment.isAdded()) {
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frame_layout, fragment);
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        mCurrentIndex = 6;
    }

    /**
     * Selects entry 7, the help row, the last one in the menu.
     */
    private void showHelp() {
        if (mCurrentIndex == 7) {
            return;
        }

        mUserinfoV.setBackgroundResource(0);
        mUserinfoArrowV.setVisibility(View.INVISIBLE);
        mCoinV.setBackgroundResource(0);
        mCoinArrowV.setVisibility(View.INVISIBLE);
        mBuyV.setBackgroundResource(0);
        mBuyArrowV.setVisibility(View.INVISIBLE);
        mAddressV.setBackgroundResource(0);
        mAddressArrowV.setVisibility(View.INVISIBLE);
        mInviteV.setBackgroundResource(0);
        mInviteArrowV.setVisibility(View.INVISIBLE);
        mSettingV.setBackgroundResource(0);
        mSettingArrowV.setVisibility(View.INVISIBLE);
        mFeedbackV.setBackgroundResource(0);
        mFeedbackArrowV.setVisibility(View.INVISIBLE);
        mHelpV.setBackgroundResource(R.color.color_33ffffff);
        mHelpArrowV.setVisibility(View.VISIBLE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = mFragments.get(7);
        Fragment lastFragment = null;
        if (mCurrentIndex != -1) {
            lastFragment = mFragments.get(mCurrentIndex);
        }
        if (fragment.isAdded()) {
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frame_layout, fragment);
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        // Index 7 is the last element, so mFragments must hold all eight fragments for this method
        // and for any later lookup of the previous fragment.
        mCurrentIndex = 7;
    }
}
