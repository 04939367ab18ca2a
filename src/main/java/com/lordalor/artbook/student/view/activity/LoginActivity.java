/*
 * Login screen that lets a user sign in with phone and password, with phone and SMS code, or
 * through a WeChat authorization request. Each click checks the input fields, builds a string
 * parameter map and hands it to the presenter created in loadData. The presenter reports back
 * through the ILoginView callbacks, which drive the SMS countdown and, on success, store the
 * session and route onward. The WeChat result arrives separately as a sticky EventBus event, so
 * the activity stays registered from loadData until onDestroy.
 */
package com.lordalor.artbook.student.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.LoginInfo;
import com.lordalor.artbook.student.presenter.ILoginPresenter;
import com.lordalor.artbook.student.presenter.impl.LoginPresenterImpl;
import com.lordalor.artbook.student.utils.ActivityController;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.utils.WechatUtils;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.ILoginView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements ILoginView {
    /**
     * Created in loadData. Every click path and view callback below calls into it, so the click
     * handlers rely on loadData having run first.
     */
    private ILoginPresenter mPresenter;

    /**
     * The checked button in this group selects the login mode. Both setTitleUI and the login click
     * branch on it, and its two children are the password and verify-code buttons below.
     */
    @BindView(R.id.login_type)
    RadioGroup mLoginTypeRg;
    @BindView(R.id.login_type_password)
    RadioButton mLoginTypePasswordRb;
    @BindView(R.id.login_type_verify_code)
    RadioButton mLoginTypeVerifyCodeRb;
    @BindView(R.id.telephone)
    EditText mTelephoneEt;
    @BindView(R.id.password)
    EditText mPasswordEt;
    /**
     * Container for the verify-code input. setTitleUI shows or hides this whole view rather than
     * mVerifyCodeEt itself.
     */
    @BindView(R.id.verify_code_view)
    View mVerifyCodeV;
    @BindView(R.id.verify_code)
    EditText mVerifyCodeEt;
    /**
     * Also serves as the countdown label. It is disabled and shows the remaining value while the
     * presenter's timer runs, then is re-enabled with its normal text when the timer ends.
     */
    @BindView(R.id.get_code)
    TextView mGetCodeTv;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected void initView() {
        // Password mode is checked and setTitleUI runs once by hand, because the listener set
        // below fires only on later changes. Without this call the first layout would not match
        // the default mode.
        mLoginTypePasswordRb.setChecked(true);
        setTitleUI();
        mLoginTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setTitleUI();
            }
        });
    }

    @Override
    protected void loadData() {
        // EventBus hands any sticky SendAuth.Resp already posted to event as soon as this
        // registration happens.
        EventBus.getDefault().register(this);
        mPresenter = new LoginPresenterImpl(this);
    }

    @Override
    protected void onDestroy() {
        // The EventBus registration and the presenter's timer are dropped before the superclass
        // teardown, so no event or countdown tick reaches the destroyed activity.
        EventBus.getDefault().unregister(this);
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.get_code, R.id.login, R.id.register_button, R.id.wechat_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.get_code:
                getCode();
                break;
            case R.id.login:
                // If neither radio button is checked, the login click does nothing.
                if (mLoginTypeRg.getCheckedRadioButtonId() == R.id.login_type_password) {
                    passwordLogin();
                } else if (mLoginTypeRg.getCheckedRadioButtonId() == R.id.login_type_verify_code) {
                    verifyCodeLogin();
                }
                break;
            case R.id.register_button:
                startActivity(RegisterActivity.class);
                break;
            case R.id.wechat_login:
                wechatSendReq();
                break;
        }
    }

    /**
     * With sticky delivery on the main thread, a response posted before registration is still
     * handled, and handled on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(SendAuth.Resp resp) {
        // Only a null response shows the failure toast. Any non-null response, whatever its other
        // fields hold, goes to wechatLogin with its code.
        if (resp != null) {
            wechatLogin(resp);
        } else {
            showToast(R.string.run_wechat_fail);
        }
    }

    @Override
    public void onSendSMSCodeSuccess() {
        // The button is disabled before the timer starts, so no second code request can be sent
        // during the countdown. onTimerFinish re-enables it.
        mGetCodeTv.setEnabled(false);
        mPresenter.startTimer();
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        // The presenter's remaining value is inserted unchanged into the timer_surplus_with_blank
        // format string.
        mGetCodeTv.setText(String.format(getResources().getString(R.string.timer_surplus_with_blank), String.valueOf(millisUntilFinished)));
    }

    @Override
    public void onTimerFinish() {
        mGetCodeTv.setEnabled(true);
        mGetCodeTv.setText(R.string.get_verify_code);
    }

    @Override
    public void onLoginSuccess(LoginInfo loginInfo) {
        // Token and user info are saved before routing, so the next screen can read them from
        // UserUtils.
        UserUtils.getInstance().setToken(loginInfo.getToken());
        UserUtils.getInstance().setUserinfo(loginInfo);
        // Any one missing field (sex, avatar, display name, birthday or grade type) routes to
        // GenderActivity. The complete flag is set only when all five are present.
        if (loginInfo.getSex() == null ||
                TextUtils.isEmpty(loginInfo.getAvatar()) ||
                TextUtils.isEmpty(loginInfo.getDisplayName()) ||
                TextUtils.isEmpty(loginInfo.getBirthday()) ||
                loginInfo.getGradeType() == null) {
            startActivity(GenderActivity.class);
        } else {
            UserUtils.getInstance().setComplete(true);
            startActivity(MainActivity.class);
        }
        // Runs after the next screen has been started, so the activities tracked by
        // ActivityController are closed behind it.
        ActivityController.finishAll();
    }

    @Override
    public void onUnbindPhoneCallback(String code) {
        // Opens BindTelephoneActivity with the code the presenter passes back.
        BindTelephoneActivity.goIntent(this, code);
    }

    /**
     * Enlarges the selected mode's label to dimen_25sp and shrinks the other to s_15sp, then shows
     * either the password field or the verify-code view. Sizes are given in pixels because
     * getDimensionPixelSize already converted them.
     */
    private void setTitleUI() {
        if (mLoginTypeRg.getCheckedRadioButtonId() == R.id.login_type_password) {
            mLoginTypePasswordRb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_25sp));
            mLoginTypeVerifyCodeRb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.s_15sp));
            mPasswordEt.setVisibility(View.VISIBLE);
            mVerifyCodeV.setVisibility(View.GONE);
        } else if (mLoginTypeRg.getCheckedRadioButtonId() == R.id.login_type_verify_code) {
            mLoginTypePasswordRb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.s_15sp));
            mLoginTypeVerifyCodeRb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_25sp));
            mPasswordEt.setVisibility(View.GONE);
            mVerifyCodeV.setVisibility(View.VISIBLE);
        }
    }

    private void getCode() {
        // Only emptiness of the phone field is checked. The presenter receives the raw text under
        // the phone key.
        if (TextUtils.isEmpty(mTelephoneEt.getText())) {
            showToast(R.string.please_enter_your_telephone);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", mTelephoneEt.getText().toString());
        mPresenter.getCode(params);
    }

    private void passwordLogin() {
        // The phone is checked before the password, so an empty phone is reported first. On any
        // failed check the presenter is never called.
        if (TextUtils.isEmpty(mTelephoneEt.getText())) {
            showToast(R.string.please_enter_your_telephone);
            return;
        }
        if (TextUtils.isEmpty(mPasswordEt.getText())) {
            showToast(R.string.please_enter_your_password);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", mTelephoneEt.getText().toString());
        params.put("password", mPasswordEt.getText().toString());
        mPresenter.passwordLogin(params);
    }

    private void verifyCodeLogin() {
        if (TextUtils.isEmpty(mTelephoneEt.getText())) {
            showToast(R.string.please_enter_your_telephone);
            return;
        }
        if (TextUtils.isEmpty(mVerifyCodeEt.getText())) {
            showToast(R.string.please_enter_your_verify_code);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", mTelephoneEt.getText().toString());
        params.put("code", mVerifyCodeEt.getText().toString());
        mPresenter.verifyCodeLogin(params);
    }

    private void wechatSendReq() {
        // Stops with a toast when the app is absent, because the request below is sent through the
        // API object from WechatUtils.
        if (!WechatUtils.isWeiXinAppInstall()) {
            showToast(R.string.please_install_wechat_app);
            return;
        }
        // The answer to this request does not come back from sendReq. It arrives later through the
        // event subscriber.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "1";
        WechatUtils.getWechatApi().sendReq(req);
    }

    private void wechatLogin(SendAuth.Resp resp) {
        Map<String, String> params = new HashMap<>();
        // Only the authorization code from the response is sent, together with a fixed flag value.
        params.put("code", resp.code);
        params.put("flag", "1");
        mPresenter.wechatLogin(params);
    }
}
