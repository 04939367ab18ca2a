/*
 * Signs a new user up with phone, SMS code, password and an optional invite code. Requesting a
 * code sends the phone number to the presenter; on success the button is disabled and the
 * presenter's countdown calls onTimerTick with the remaining count until onTimerFinish enables it
 * again. Registering checks the required fields, sends them, and on success stores the returned
 * token and user info in UserUtils before moving on to GenderActivity.
 */
package com.lordalor.artbook.student.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.LoginInfo;
import com.lordalor.artbook.student.presenter.IRegisterPresenter;
import com.lordalor.artbook.student.presenter.impl.RegisterPresenterImpl;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.IRegisterView;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity implements IRegisterView {

    @BindView(R.id.telephone)
    EditText mTelephoneEt;
    @BindView(R.id.auth_code)
    EditText mAuthCodeEt;
    @BindView(R.id.get_code)
    TextView mGetCodeTv;
    @BindView(R.id.password)
    EditText mPasswordEt;
    @BindView(R.id.invite_code)
    EditText mInviteCodeEt;

    private IRegisterPresenter mPresenter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {
        mPresenter = new RegisterPresenterImpl(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so ticks stop reaching a destroyed screen.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.get_code, R.id.register_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.get_code:
                getCode();
                break;
            case R.id.register_button:
                register();
                break;
        }
    }

    @Override
    public void onSendSMSCodeSuccess() {
        // Stays disabled until the countdown ends, so no second code can be requested meanwhile.
        mGetCodeTv.setEnabled(false);
        mPresenter.startTimer();
    }

    @Override
    public void onTimerTick(long surplus) {
        // surplus is turned into text first, so when 42 remains the resource's placeholder is
        // filled with "42".
        mGetCodeTv.setText(String.format(getResources().getString(R.string.timer_surplus_with_blank), String.valueOf(surplus)));
    }

    @Override
    public void onTimerFinish() {
        mGetCodeTv.setEnabled(true);
        mGetCodeTv.setText(R.string.get_verify_code);
    }

    @Override
    public void onRegisterSuccess(LoginInfo info) {
        // Token and user info are saved before the next screen opens, and finish takes
        // registration off the back stack.
        UserUtils.getInstance().setToken(info.getToken());
        UserUtils.getInstance().setUserinfo(info);
        startActivity(GenderActivity.class);
        finish();
    }

    private void getCode() {
        // Only emptiness is checked before the code request.
        if (TextUtils.isEmpty(mTelephoneEt.getText())) {
            showToast(R.string.please_enter_your_telephone);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", mTelephoneEt.getText().toString());

        mPresenter.getCode(params);
    }

    private void register() {
        // Checked in the order phone, code, password; the first empty one shows its toast and
        // stops the request.
        if (TextUtils.isEmpty(mTelephoneEt.getText())) {
            showToast(R.string.please_enter_your_telephone);
            return;
        }

        if (TextUtils.isEmpty(mAuthCodeEt.getText())) {
            showToast(R.string.please_enter_your_verify_code);
            return;
        }

        if (TextUtils.isEmpty(mPasswordEt.getText())) {
            showToast(R.string.please_enter_your_password);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", mTelephoneEt.getText().toString());
        params.put("code", mAuthCodeEt.getText().toString());
        params.put("password", mPasswordEt.getText().toString());
        // The invite code is optional: its key is left out entirely when the field is empty rather
        // than sent blank.
        if (!TextUtils.isEmpty(mInviteCodeEt.getText())) {
            params.put("inviteCode", mInviteCodeEt.getText().toString());
        }

        mPresenter.register(params);
    }

}
