/*
 * Static referral introduction page: it wires no views and only fills the navigation bar with a
 * gift icon, a title and the gold and silver counts from UserUtils. Registering in loadData
 * activates the sticky subscriber, which re-reads the counts on a coin-refresh event.
 */
package com.lordalor.artbook.student.ui.activity;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.databinding.ShareIntroduceActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareIntroduceActivity extends BaseActivity<ShareIntroduceActivityBinding, BasePresenter> {

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        binding.navigation.setTitleIcon(R.mipmap.ic_gift);
        binding.navigation.setTitle("推荐有礼");
        binding.navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
    }

    /**
     * On registration EventBus also delivers the last sticky EventName already posted; only
     * EVENT_NAME_REFRESH_COIN changes anything.
     */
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
