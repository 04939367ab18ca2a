/*
 * Binds a phone number to an account identified by a union id passed in the intent. Tapping
 * get-code sends the number to the presenter. On success the button is disabled and a presenter
 * timer counts down, writing the seconds into the button until it finishes and re-enables it.
 * Tapping login sends the phone, union id and code. On success the returned token, user id and
 * phone are stored, MainActivity is started and ActivityController.finishAll is called.
 */
package com.lordalor.artbook.student.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.LoginInfo;
import com.lordalor.artbook.student.databinding.BindTelephoneActivityBinding;
import com.lordalor.artbook.student.ui.activity.iview.IBindTelephoneView;
import com.lordalor.artbook.student.ui.presenter.BindTelephonePresenter;
import com.lordalor.artbook.student.utils.ActivityController;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号码
 */
public class BindTelephoneActivity extends BaseActivity<BindTelephoneActivityBinding, BindTelephonePresenter> implements IBindTelephoneView {

    /**
     * Intent key shared by goIntent and getIntentData.
     */
    private final static String EXTRA_UNION_ID = "extra_union_id";
    private String unionId;

    /**
     * 绑定手机号码
     */
    public static void goIntent(Context context, String unionId) {
        Intent intent = new Intent(context, BindTelephoneActivity.class);
        intent.putExtra(EXTRA_UNION_ID, unionId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Null if the caller gave no union id; the value is sent as is with the bind request.
        unionId = getIntent().getStringExtra(EXTRA_UNION_ID);
        // The return value is left to the base class.
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.back.setOnClickListener(this::onClick);
        binding.getCode.setOnClickListener(this::onClick);
        binding.login.setOnClickListener(this::onClick);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // 返回
                finish();
                break;
            case R.id.getCode:
                // 获取验证码
                getCode();
                break;
            case R.id.login:
                // 绑定
                bindTelephone();
                break;
        }
    }

    @Override
    protected BindTelephonePresenter getPresenter() {
        return new BindTelephonePresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown so no later tick writes to views of a destroyed
        // screen.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    public void onSendSMSCodeSuccess() {
        // Stays disabled until onTimerFinish, so a new code cannot be requested during the
        // countdown.
        binding.getCode.setEnabled(false);
        mPresenter.startTimer();
    }

    @Override
    public void onTimerTick(long second) {
        // Shows the remaining seconds, for example 45, in the timer_surplus_with_blank format.
        binding.getCode.setText(String.format(getResources().getString(R.string.timer_surplus_with_blank), String.valueOf(second)));
    }

    @Override
    public void onTimerFinish() {
        binding.getCode.setEnabled(true);
        binding.getCode.setText(R.string.get_verify_code);
    }

    @Override
    public void onLoginSuccess(LoginInfo loginInfo) {
        // The session values are stored before MainActivity starts, so the new screen reads the
        // new login.
        UserUtils.getInstance().setToken(loginInfo.getToken());
        UserUtils.getInstance().setUserId(loginInfo.getId());
        UserUtils.getInstance().setTelephone(loginInfo.getPhone());
        startActivity(MainActivity.class);
        // Runs after the launch request, so finishing activities does not come before MainActivity
        // is started.
        ActivityController.finishAll();
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Only emptiness is checked here.
        if (TextUtils.isEmpty(binding.telephone.getText())) {
            showToast(R.string.please_enter_your_telephone);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", binding.telephone.getText().toString());
        mPresenter.getCode(params);
    }

    /**
     * 绑定手机号码
     */
    private void bindTelephone() {
        if (TextUtils.isEmpty(binding.telephone.getText())) {
            showToast(R.string.please_enter_your_telephone);
            return;
        }
        // Both fields must be filled, and the first empty one shows its toast and stops the
        // request.
        if (TextUtils.isEmpty(binding.verifyCode.getText())) {
            showToast(R.string.please_enter_your_verify_code);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", binding.telephone.getText().toString());
        params.put("unionId", unionId);
        params.put("code", binding.verifyCode.getText().toString());
        mPresenter.bindTelephone(params);
    }

}
