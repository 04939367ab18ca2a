/*
 * Hosts the address list screen. It reads whether the list was opened in choose mode and passes
 * that flag to a newly added AddressFragment. It keeps the title bar's coin counts current through
 * sticky EventBus coin events.
 */
package com.lordalor.artbook.student.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.databinding.AddressActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.fragment.AddressFragment;
import com.lordalor.artbook.student.ui.widget.NavigationBar;
import com.lordalor.artbook.student.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收货地址展示界面
 */
public class AddressActivity extends BaseActivity<AddressActivityBinding, BasePresenter> {

    /**
     * Intent key shared by goIntent and getIntentData.
     */
    private final static String EXTRA_CHOOSE_MODE = "extra_choose_mode";

    /**
     * @param chooseMode 选择模式
     */
    public static final void goIntent(Context context, boolean chooseMode) {
        // Choose mode travels as a boolean extra, and goIntent is the place that sets it.
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra(EXTRA_CHOOSE_MODE, chooseMode);
        context.startActivity(intent);
    }

    private boolean isChooseMode;

    @Override
    protected boolean getIntentData() {
        // A missing extra reads as false, which means plain management mode.
        isChooseMode = getIntent().getBooleanExtra(EXTRA_CHOOSE_MODE, false);
        // Always returns true, whatever the extra held.
        return true;
    }

    @Override
    protected void initTitle() {
        NavigationBar navigationBar = binding.navigation;
        navigationBar.setTitleIcon(R.mipmap.ic_address_manage);
        navigationBar.setTitle("地址管理");
        navigationBar.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected void initView() {
        // 使用碎片加载, 直接操作代码api, 动态的向视图树中添加碎片, 然后布局会自动适应
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();    //  开启事物

        AddressFragment fragment = new AddressFragment();
        // The flag is set before the transaction, so the fragment already has it when it is added.
        fragment.setChooseMode(isChooseMode);
        transaction.add(R.id.frame_layout, fragment); // 将 fragment 动态的加入视图
        transaction.show(fragment); //  显示碎片
        // commit only schedules the transaction; the fragment is attached later on the main
        // thread, not during this call.
        transaction.commit();
    }

    @Override
    protected void loadData() {
        // Registering here is what lets onEvent receive a sticky coin event that was posted
        // earlier.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName event) {
        switch (event) {
            case EVENT_NAME_REFRESH_COIN:
                // Redraws the coin counts from the refreshed user info.
                initTitle();
                break;
            default:
                break;
        }
    }

}
