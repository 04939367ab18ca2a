/*
 * Referral screen with two buttons: one opens ShareIntroduceActivity and the other opens
 * InviteActivity. The navigation bar shows a gift icon, a title, and the user's gold and silver
 * counts taken from UserUtils. Registering on EventBus in loadData enables the sticky subscriber,
 * which redraws those counts on a coin-refresh event.
 */
package com.lordalor.artbook.student.ui.activity;

import android.view.View;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.databinding.ShareActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareActivity extends BaseActivity<ShareActivityBinding, BasePresenter> {

    @Override
    protected void initView() {
        binding.learnMore.setOnClickListener(this::onClick);
        binding.share.setOnClickListener(this::onClick);
    }

    /**
     * Dispatches by view id to the two screens; other ids are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.learnMore:
                startActivity(ShareIntroduceActivity.class);
                break;
            case R.id.share:
                startActivity(InviteActivity.class);
                break;
            default:
                break;
        }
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
     * Because the subscription is sticky, the most recent sticky EventName posted before
     * registration is delivered as soon as loadData registers, so a coin refresh posted earlier
     * still updates the counts.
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
