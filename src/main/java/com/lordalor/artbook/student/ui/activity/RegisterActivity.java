/*
 * Handles sign-up from a phone number, SMS code, password and optional invite code, checking only
 * that fields are non-empty before handing parameter maps to the presenter. Requesting a code
 * leads, once the presenter reports success, to a disabled button and a presenter countdown: each
 * tick relabels the button and the finish restores it. On registration success the returned token,
 * id and phone go into UserUtils before MainActivity opens and ActivityController finishes all
 * tracked activities.
 */
package com.lordalor.artbook.student.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.LoginInfo;
import com.lordalor.artbook.student.databinding.RegisterActivityBinding;
import com.lordalor.artbook.student.ui.activity.iview.IRegisterView;
import com.lordalor.artbook.student.ui.presenter.RegisterPresenter;
import com.lordalor.artbook.student.utils.ActivityController;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity<RegisterActivityBinding, RegisterPresenter> implements IRegisterView {

    @Override
    protected void initView() {
        binding.back.setOnClickListener(this::onClick);
        binding.getCode.setOnClickListener(this::onClick);
        binding.register.setOnClickListener(this::onClick);
    }

    /**
     * Shared handler for the three views wired in initView, chosen by view id; any other id does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.getCode:
                getCode();
                break;
            case R.id.register:
                register();
                break;
            default:
                break;
        }
    }

    @Override
    protected RegisterPresenter getPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown started in onSendSMSCodeSuccess before the activity is torn down, so
        // its tick and finish callbacks no longer target this screen.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    public void onSendSMSCodeSuccess() {
        // The button is disabled only after the presenter reports the SMS as sent, so a failed
        // send leaves it usable; onTimerFinish enables it again.
        binding.getCode.setEnabled(false);
        mPresenter.startTimer();
    }

    @Override
    public void onTimerTick(long surplus) {
        // Each tick puts the remaining count into the button label in place of the normal text.
        binding.getCode.setText(String.format(getResources().getString(R.string.timer_surplus_with_blank), surplus));
    }

    @Override
    public void onTimerFinish() {
        binding.getCode.setEnabled(true);
        binding.getCode.setText(R.string.get_verify_code);
    }

    @Override
    public void onRegisterSuccess(LoginInfo loginInfo) {
        // The session values are stored before MainActivity starts, so they are already set when
        // the next screen loads.
        UserUtils.getInstance().setToken(loginInfo.getToken());
        UserUtils.getInstance().setUserId(loginInfo.getId());
        UserUtils.getInstance().setTelephone(loginInfo.getPhone());
        startActivity(MainActivity.class);
        ActivityController.finishAll();
    }

    private void getCode() {
        // Only emptiness is checked; the number's format is left to the server.
        if (TextUtils.isEmpty(binding.telephone.getText())) {
            showToast(R.string.please_enter_your_telephone);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", binding.telephone.getText().toString());
        mPresenter.getCode(params);
    }

    private void register() {
        // Checks run in the order phone, code, password; the first empty field shows its toast and
        // no request is sent.
        if (TextUtils.isEmpty(binding.telephone.getText())) {
            showToast(R.string.please_enter_your_telephone);
        } else if (TextUtils.isEmpty(binding.verifyCode.getText())) {
            showToast(R.string.please_enter_your_verify_code);
        } else if (TextUtils.isEmpty(binding.password.getText())) {
            showToast(R.string.please_enter_your_password);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("phone", binding.telephone.getText().toString());
            params.put("code", binding.verifyCode.getText().toString());
            params.put("password", binding.password.getText().toString());
            // The invite code key is added only when filled in, so the request omits it instead of
            // sending an empty value.
            if (!TextUtils.isEmpty(binding.inviteCode.getText())) {
                params.put("inviteCode", binding.inviteCode.getText().toString());
            }
            mPresenter.register(params);
        }
    }

}
