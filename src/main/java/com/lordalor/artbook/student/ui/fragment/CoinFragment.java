/*
 * Shows the user's gold and silver balances and has buttons that open recharge, silver exchange
 * and bill screens. loadData registers on the EventBus and asks the presenter for user info. The
 * same query runs again whenever a refresh-userinfo event arrives, and onGetUserinfoSuccess writes
 * both balances into the view.
 */
package com.lordalor.artbook.student.ui.fragment;

import android.view.View;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseFragment;
import com.lordalor.artbook.student.bean.Userinfo;
import com.lordalor.artbook.student.databinding.CoinFragmentBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.CoinBillActivity;
import com.lordalor.artbook.student.ui.activity.RechargeActivity;
import com.lordalor.artbook.student.ui.activity.SilverExchangeActivity;
import com.lordalor.artbook.student.ui.fragment.iview.ICoinView;
import com.lordalor.artbook.student.ui.presenter.CoinPresenter;
import com.lordalor.artbook.student.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoinFragment extends BaseFragment<CoinFragmentBinding, CoinPresenter> implements ICoinView {

    @Override
    protected void initView() {
        // All three buttons share onClick, which picks the screen to open by the clicked view's
        // id.
        binding.recharge.setOnClickListener(this::onClick);
        binding.exchange.setOnClickListener(this::onClick);
        binding.coinBill.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.recharge) {// 充值
            startActivity(RechargeActivity.class);
        } else if (id == R.id.exchange) {// 白银兑换
            startActivity(SilverExchangeActivity.class);
        } else if (id == R.id.coin_bill) {// 账单
            startActivity(CoinBillActivity.class);
        }

    }

    @Override
    protected CoinPresenter getPresenter() {
        return new CoinPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registering before the first query means a sticky refresh event that is already posted
        // can cause a second query right away.
        EventBus.getDefault().register(this);
        selectUserinfo();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(EventName event) {
        // Only EVENT_NAME_REFRESH_USERINFO reloads; other event names are ignored.
        switch (event) {
            case EVENT_NAME_REFRESH_USERINFO:
                selectUserinfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetUserinfoSuccess(Userinfo userinfo) {
        // Stored amounts are divided by 100F, so 12345 is passed to moneyFormat as 123.45; the
        // float divisor keeps the fractional part.
        binding.goldNumber.setText(StringUtils.moneyFormat(userinfo.getGoldMoney() / 100F));
        binding.sliverNumber.setText(StringUtils.moneyFormat(userinfo.getSilverMoney() / 100F));
    }

    private void selectUserinfo() {
        mPresenter.selectUserinfo();
    }
}
