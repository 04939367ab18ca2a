/*
 * Runs the sign-in screen, which offers password login, SMS-code login and WeChat login, plus
 * links to registration and the two agreement pages. The click handler wired up in initView routes
 * each tap to a private helper. Each helper checks the fields, builds a parameter map and hands it
 * to LoginPresenter; the presenter answers through the ILoginView callbacks. loginType and isAgree
 * are the only screen state, and the two setXxxUI methods redraw from them after every change. The
 * login button and the WeChat button both refuse to act until the agreement checkbox is ticked.
 */
package com.lordalor.artbook.student.ui.activity;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.LoginInfo;
import com.lordalor.artbook.student.databinding.LoginActivityBinding;
import com.lordalor.artbook.student.ui.activity.iview.ILoginView;
import com.lordalor.artbook.student.ui.presenter.LoginPresenter;
import com.lordalor.artbook.student.utils.ActivityController;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.utils.WechatUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginActivityBinding, LoginPresenter> implements ILoginView {

    private int loginType = 1; //1是密码登录，2是验证码登录
    private boolean isAgree; //是否同意用户服务协议和隐私政策

    @Override
    protected void initView() {
        // Setting the flags replaces any paint flags already on these text views with underline
        // only.
        binding.loginType.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.register.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.wechatLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.userAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.privateAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.checkbox.setOnClickListener(this::onClick);
        binding.userAgreement.setOnClickListener(this::onClick);
        binding.privateAgreement.setOnClickListener(this::onClick);
        binding.loginType.setOnClickListener(this::onClick);
        binding.wechatLoginView.setOnClickListener(this::onClick);
        binding.getCode.setOnClickListener(this::onClick);
        binding.register.setOnClickListener(this::onClick);
        binding.login.setOnClickListener(this::onClick);
        binding.back.setOnClickListener(this::onClick);
        // Both UI setters run once here so the first frame matches the field defaults: password
        // mode and an unticked checkbox.
        setLoginTypeUI();
        setCheckboxUI();
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                // isAgree starts false and only changes here, so each tap flips it and the icon is
                // redrawn to match.
                isAgree = !isAgree;
                setCheckboxUI();
                break;
            case R.id.userAgreement:
                WebViewActivity.goIntent(this, "https://www.app.example/service.html");
                break;
            case R.id.privateAgreement:
                WebViewActivity.goIntent(this, "https://www.app.example/protect.html");
                break;
            case R.id.loginType:
                // Any value other than 1 switches back to 1, so the mode can only ever be 1 or 2.
                if (loginType == 1) {
                    loginType = 2;
                } else {
                    loginType = 1;
                }
                setLoginTypeUI();
                break;
            case R.id.wechatLoginView:
                if (!isAgree) {
                    showToast(R.string.agreement_tip);
                    return;
                }
                wechatSendReq();
                break;
            case R.id.getCode:
                getCode();
                break;
            case R.id.register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.login:
                // The agreement check comes before mode selection, so neither login path runs its
                // own field checks until the box is ticked.
                if (!isAgree) {
                    showToast(R.string.agreement_tip);
                    return;
                }
                if (loginType == 1) {
                    passwordLogin();
                } else {
                    verifyCodeLogin();
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void loadData() {
        // The WeChat response subscription is sticky, so registering here also delivers a
        // SendAuth.Resp that was posted before this screen subscribed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before super so that no tick or finish callback reaches views
        // of a destroyed activity.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(SendAuth.Resp response) {
        // A null response is treated as a failure to launch WeChat. A non-null one goes to the
        // server even if the user declined, because response.code is passed on without checking
        // the error code.
        if (response != null) {
            wechatLogin(response);
        } else {
            showToast(R.string.run_wechat_fail);
        }
    }

    @Override
    public void onSendSMSCodeSuccess() {
        // The button stays disabled until onTimerFinish, which stops repeated SMS requests during
        // the countdown.
        binding.getCode.setEnabled(false);
        mPresenter.startTimer();
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        // The value is inserted into the format string as given, so any conversion from
        // milliseconds to seconds has to happen before this call.
        binding.getCode.setText(String.format(getResources().getString(R.string.timer_surplus_with_blank), millisUntilFinished + ""));
    }

    @Override
    public void onTimerFinish() {
        binding.getCode.setEnabled(true);
        binding.getCode.setText(R.string.get_verify_code);
    }

    @Override
    public void onLoginSuccess(LoginInfo loginInfo) {
        // Token, user id and phone are stored before any navigation, so the main screen can read
        // them as soon as it starts.
        UserUtils.getInstance().setToken(loginInfo.getToken());
        UserUtils.getInstance().setUserId(loginInfo.getId());
        UserUtils.getInstance().setTelephone(loginInfo.getPhone());
        startActivity(MainActivity.class);
        // MainActivity is started before the tracked activities are closed.
        ActivityController.finishAll();
    }

    @Override
    public void onUnbindPhoneCallback(String openid) {
        // The server found no phone number for this WeChat openid, so the user is sent to bind one
        // first.
        BindTelephoneActivity.goIntent(this,openid);
    }

    private void getCode() {
        // Only emptiness is checked; the format of the number is left to the server.
        if (TextUtils.isEmpty(binding.telephone.getText())) {
            showToast(R.string.please_enter_your_telephone);
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone", binding.telephone.getText().toString());
        mPresenter.getCode(paramsMap);
    }

    private void passwordLogin() {
        if (TextUtils.isEmpty(binding.telephone.getText())) {
            showToast(R.string.please_enter_your_telephone);
            return;
        }
        if (TextUtils.isEmpty(binding.password.getText())) {
            showToast(R.string.please_enter_your_password);
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone", binding.telephone.getText().toString());
        paramsMap.put("password", binding.password.getText().toString());
        mPresenter.passwordLogin(paramsMap);
    }

    private void verifyCodeLogin() {
        if (TextUtils.isEmpty(binding.telephone.getText())) {
            showToast(R.string.please_enter_your_telephone);
            return;
        }
        if (TextUtils.isEmpty(binding.verifyCode.getText())) {
            showToast(R.string.please_enter_your_verify_code);
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone", binding.telephone.getText().toString());
        paramsMap.put("code", binding.verifyCode.getText().toString());
        mPresenter.verifyCodeLogin(paramsMap);
    }

    /**
     * Sends a WeChat authorization request with the user-info scope. The answer comes back
     * asynchronously as the sticky SendAuth.Resp event handled by event().
     */
    private void wechatSendReq() {
        if (!WechatUtils.isWeiXinAppInstall()) {
            showToast(R.string.please_install_wechat_app);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "1";
        WechatUtils.getWechatApi().sendReq(req);
    }

    private void wechatLogin(SendAuth.Resp response) {
        Map<String, String> paramsMap = new HashMap<>();
        // response.code is the one-time WeChat authorization code. The server exchanges it and
        // either logs the user in or reports an unbound phone.
        paramsMap.put("code", response.code);
        paramsMap.put("flag","1");
        mPresenter.wechatLogin(paramsMap);
    }

    private void setLoginTypeUI() {
        if (loginType == 1) {
            binding.passwordView.setVisibility(View.VISIBLE);
            binding.verifyCodeView.setVisibility(View.GONE);
            binding.loginType.setText(R.string.change_verify_code_login);
        } else {
            binding.passwordView.setVisibility(View.GONE);
            binding.verifyCodeView.setVisibility(View.VISIBLE);
            binding.loginType.setText(R.string.change_password_login);
        }
    }

    private void setCheckboxUI(){
        if (isAgree){
            binding.checkbox.setImageResource(R.mipmap.ic_login_checkbox_checked);
        } else {
            binding.checkbox.setImageResource(R.mipmap.ic_login_checkbox_normal);
        }
    }
}
