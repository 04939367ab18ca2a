/*
 * Confirms a finished withdrawal; the confirm button only closes the screen. The navigation bar
 * shows the gold and silver coin counts from the stored user info. They are read again on each
 * refresh-coin event, including a sticky one delivered when this registers in loadData.
 */
package com.lordalor.artbook.student.ui.activity;

import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.databinding.WithdrawSuccessActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawSuccessActivity extends BaseActivity<WithdrawSuccessActivityBinding, BasePresenter> {

    @Override
    protected void initView() {
        binding.confirm.setOnClickListener(v -> finish());
    }

    @Override
    protected void initTitle() {
        binding.navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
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
}
