/*
 * Exchanges gold coins for silver. As the user types a gold amount, the silver field previews 100
 * silver per gold, and the exchange button sends the amount to the presenter once it parses to at
 * least 1. On success it posts EVENT_NAME_REFRESH_USERINFO, shows a toast and finishes. The
 * navigation bar coin counts are redrawn whenever a sticky coin-refresh event arrives.
 */
package com.lordalor.artbook.student.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.databinding.SilverExchangeActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.ISilverExchangeView;
import com.lordalor.artbook.student.ui.presenter.SilverExchangePresenter;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SilverExchangeActivity extends BaseActivity<SilverExchangeActivityBinding, SilverExchangePresenter> implements ISilverExchangeView {

    @Override
    protected void initView() {
        binding.goldCoinNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    binding.silverCoinNumber.setText("0");
                } else {
                    try {
                        binding.silverCoinNumber.setText(String.valueOf(Integer.parseInt(editable.toString()) * 100));
                    } catch (NumberFormatException e) {
                        binding.silverCoinNumber.setText("0");
                    }
                }
            }
        });
        binding.exchange.setOnClickListener(view -> {
            // an unparsable amount counts as no amount
            int goldCoin = 0;
            if (!TextUtils.isEmpty(binding.goldCoinNumber.getText())) {
                try {
                    goldCoin = Integer.parseInt(binding.goldCoinNumber.getText().toString());
                } catch (NumberFormatException e) {
                    goldCoin = 0;
                }
            }
            // Rejects 0, negatives, empty and unparsable input with the same toast.
            if (goldCoin < 1) {
                showToast(R.string.please_enter_gold_coin_number);
            } else {
                // Sends the field's text as typed rather than the parsed int, so for example "007"
                // goes out as "007".
                exchangeSilver(binding.goldCoinNumber.getText().toString());
            }
        });
    }

    @Override
    protected void initTitle() {
        binding.navigation.setTitleIcon(R.mipmap.ic_exchange);
        binding.navigation.setTitle("银币兑换");
        binding.navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected SilverExchangePresenter getPresenter() {
        return new SilverExchangePresenter(this);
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

    @Override
    public void onExchangeSilverSuccess() {
        // Posted for other EventBus subscribers; this activity handles only
        // EVENT_NAME_REFRESH_COIN and finishes right after.
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_USERINFO);
        showToast(R.string.silver_exchange_success);
        finish();
    }

    /**
     * 兑换银币
     *
     * @param money 金币数量
     */
    private void exchangeSilver(String money) {
        // money is the raw gold-coin text, already checked by the click handler to parse to at
        // least 1.
        Map<String, String> params = new HashMap<>();
        params.put("money", money);
        mPresenter.exchangeSilver(params);
    }

}
