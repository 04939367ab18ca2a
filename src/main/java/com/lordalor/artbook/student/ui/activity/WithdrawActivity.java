/*
 * Collects a withdrawal request (name, account and, for one type, an amount) and passes it to the
 * presenter, which reports success back through onApplyWithdrawSuccess. The launch type given to
 * goIntent must be 2 or 3; type 3 hides the amount field and leaves money out of the request. The
 * navigation bar's coin counts are redrawn whenever a refresh-coin event arrives.
 */
package com.lordalor.artbook.student.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.databinding.WithdrawActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.IWithdrawView;
import com.lordalor.artbook.student.ui.presenter.WithdrawPresenter;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity extends BaseActivity<WithdrawActivityBinding, WithdrawPresenter> implements IWithdrawView {

    private static final String EXTRA_TYPE = "extra_type";

    public static void goIntent(Context context, int type) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    private int type;


    @Override
    protected boolean getIntentData() {
        // A missing extra reads as 0, which fails the check below; any value other than 2 or 3
        // shows an error toast, closes the activity and returns false.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        if (type == 2 || type == 3) {
            return super.getIntentData();
        } else {
            showToast(R.string.params_error);
            finish();
            return false;
        }

    }

    @Override
    protected void initView() {
        // Type 3 has no amount input, so applyWithdraw skips both the amount check and the money
        // entry to match.
        if (type == 3) {
            binding.amountView.setVisibility(View.GONE);
        } else {
            binding.amountView.setVisibility(View.VISIBLE);
        }
        binding.confirm.setOnClickListener(v -> applyWithdraw());
    }

    @Override
    protected void initTitle() {
        binding.navigation.setTitle("发起提现");
        binding.navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected WithdrawPresenter getPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    protected void loadData() {
        // The subscriber is sticky, so a refresh-coin event posted as sticky before this point is
        // delivered as soon as this registers.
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
    public void onApplyWithdrawSuccess() {
        // Posts a user-info refresh event for subscribers elsewhere, then closes this form so back
        // skips past it.
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_USERINFO);
        startActivity(WithdrawSuccessActivity.class);
        finish();
    }

    /**
     * 发起提现
     */
    private void applyWithdraw() {
        // Checks run in the order name, account, amount and stop at the first empty field, showing
        // that field's hint as the toast text.
        if (TextUtils.isEmpty(binding.name.getText())) {
            showToast(binding.name.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(binding.account.getText())) {
            showToast(binding.account.getHint().toString());
            return;
        }
        if (type != 3 && TextUtils.isEmpty(binding.amount.getText())) {
            showToast(binding.amount.getHint().toString());
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if (type != 3) {
            // requireNonNull cannot fail here because isEmpty above already rejected null text;
            // for example type 2 sends money, aliAccount, aliName and type, and type 3 sends the
            // last three.
            map.put("money", Objects.requireNonNull(binding.amount.getText()).toString());
        }
        map.put("aliAccount", Objects.requireNonNull(binding.account.getText()).toString());
        map.put("aliName", Objects.requireNonNull(binding.name.getText()).toString());
        map.put("type", type);
        mPresenter.applyWithdraw(map);
    }
}
