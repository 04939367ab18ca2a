/*
 * Runs the settings screen: it shows the stored phone number and the cache size, and offers
 * dialogs to change the phone number or password, clear the cache, log out, and open the two
 * agreement pages. Row clicks go through onClick to the dialog builders. The dialogs check their
 * fields and pass maps to the presenter through getCode, changeTelephone and changePassword. The
 * presenter answers through the ISettingsView callbacks, which refresh labels, drive the SMS
 * countdown and dismiss dialogs. The field smsCodeType, set by getCode, decides which dialog's
 * get-code button the countdown callbacks update. mPresenter is only assigned in loadData, so
 * every presenter call, including the one in onDestroy, needs loadData to have run first.
 */
package com.lordalor.artbook.student.view.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.LoginInfo;
import com.lordalor.artbook.student.presenter.ISettingPresenter;
import com.lordalor.artbook.student.presenter.impl.SettingPresenterImpl;
import com.lordalor.artbook.student.utils.ActivityController;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.view.activity.AboutUsActivity;
import com.lordalor.artbook.student.view.activity.LoginActivity;
import com.lordalor.artbook.student.view.activity.WebViewActivity;
import com.lordalor.artbook.student.view.base.BaseFragment;
import com.lordalor.artbook.student.view.iview.ISettingsView;
import com.lordalor.artbook.student.view.widget.dialog.ApplicationDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置
 */

public class SettingFragment extends BaseFragment implements ISettingsView {

    /**
     * Values stored in smsCodeType to record which dialog asked for the latest SMS code; the
     * send-success and timer callbacks branch on them.
     */
    private static final int SEND_SMS_CODE_TYPE_CHANGE_TELEPHONE = 1;
    private static final int SEND_SMS_CODE_TYPE_CHANGE_PASSWORD = 2;

    @BindView(R.id.cache_size)
    TextView mCacheSizeTv;
    @BindView(R.id.telephone)
    TextView mTelephoneTv;

    /**
     * Assigned only in loadData; before that it is null and any presenter call here would throw.
     */
    private ISettingPresenter mPresenter;
    /**
     * Starts at 0, which matches neither constant, so timer callbacks change nothing until getCode
     * has run; after that it keeps the last requested type.
     */
    private int smsCodeType;

    private ApplicationDialog mClearCacheSuccessTipDialog;
    private ApplicationDialog mLogoutDialog;

    /**
     * Both the dialog fields and the get-code button fields are overwritten each time a dialog is
     * built, so the callbacks always act on the most recently built dialog.
     */
    private ApplicationDialog mChangeTelephoneDialog;
    private TextView mChangeTelephoneGetCodeTv;
    private ApplicationDialog mChangePasswordDialog;
    private TextView mChangePasswordGetCodeTv;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup group) {
        return inflater.inflate(R.layout.fragment_setting, group, false);
    }

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected void initView() {
        // Reads the phone from the stored login info and assumes getUserinfo returns an object; a
        // null there would throw here.
        mTelephoneTv.setText(UserUtils.getInstance().getUserinfo().getPhone());
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {
        // The presenter is created first because selectCacheSize on the next line calls through
        // it.
        mPresenter = new SettingPresenterImpl(this);
        selectCacheSize();
    }

    @Override
    public void onDestroy() {
        // Cancels any running SMS countdown, so no tick or finish callback reaches this fragment
        // after it is destroyed.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    /**
     * Each row is matched by view id. The phone and password rows open dialogs, and logout asks
     * for confirmation first. The cache row starts clearing at once, with no prompt.
     */
    @OnClick({R.id.telephone_view, R.id.password_view, R.id.cache_view, R.id.about_us, R.id.logout_button, R.id.user_agreement, R.id.private_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.telephone_view:
                buildChangeTelephoneDialog();
                break;
            case R.id.password_view:
                buildChangePasswordDialog();
                break;
            case R.id.cache_view:
                clearCache();
                break;
            case R.id.about_us:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.logout_button:
                buildLogoutDialog();
                break;
            case R.id.user_agreement:
                WebViewActivity.goIntent(getActivity(), "http://app.example/service.html");
                break;
            case R.id.private_agreement:
                WebViewActivity.goIntent(getActivity(), "http://app.example/protect.html");
                break;
        }
    }

    @Override
    public void onGetCacheSizeSuccess(String cacheSize) {
        mCacheSizeTv.setText(cacheSize);
    }

    @Override
    public void onClearCacheSuccess() {
        // Queries the size again so the label shows the value after clearing, then shows the tip
        // dialog.
        selectCacheSize();
        buildClearCacheSuccessTipDialog();
    }

    @Override
    public void onSendSMSCodeSuccess() {
        // Disables only the get-code button of the dialog that asked for the code. The button
        // stays disabled until onTimerFinish re-enables it.
        if (smsCodeType == SEND_SMS_CODE_TYPE_CHANGE_TELEPHONE) {
            if (mChangeTelephoneGetCodeTv != null) {
                mChangeTelephoneGetCodeTv.setEnabled(false);
            }
        } else if (smsCodeType == SEND_SMS_CODE_TYPE_CHANGE_PASSWORD) {
            if (mChangePasswordGetCodeTv != null) {
                mChangePasswordGetCodeTv.setEnabled(false);
            }
        }
        // The countdown starts even if the matching button is null, for example when smsCodeType
        // is still 0.
        mPresenter.startTimer();
    }

    @Override
    public void onTimerTick(long seconds) {
        if (smsCodeType == SEND_SMS_CODE_TYPE_CHANGE_TELEPHONE) {
            if (mChangeTelephoneGetCodeTv != null) {
                // Shows the remaining seconds in the button, for example 59 formatted into the
                // timer_surplus_with_blank string.
                mChangeTelephoneGetCodeTv.setText(String.format(getResources().getString(R.string.timer_surplus_with_blank), String.valueOf(seconds)));
            }
        } else if (smsCodeType == SEND_SMS_CODE_TYPE_CHANGE_PASSWORD) {
            if (mChangePasswordGetCodeTv != null) {
                mChangePasswordGetCodeTv.setText(String.format(getResources().getString(R.string.timer_surplus_with_blank), String.valueOf(seconds)));
            }
        }
    }

    @Override
    public void onTimerFinish() {
        // Besides the presenter's end-of-timer call, changeTelephone and changePassword call this
        // directly after cancelling the timer, so the button is usable again at once.
        if (smsCodeType == SEND_SMS_CODE_TYPE_CHANGE_TELEPHONE) {
            if (mChangeTelephoneGetCodeTv != null) {
                mChangeTelephoneGetCodeTv.setEnabled(true);
                mChangeTelephoneGetCodeTv.setText(R.string.get_verify_code);
            }
        } else if (smsCodeType == SEND_SMS_CODE_TYPE_CHANGE_PASSWORD) {
            if (mChangePasswordGetCodeTv != null) {
                mChangePasswordGetCodeTv.setEnabled(true);
                mChangePasswordGetCodeTv.setText(R.string.get_verify_code);
            }
        }
    }

    @Override
    public void onChangeTelephoneSuccess(String telephone) {
        mTelephoneTv.setText(telephone);

        // Writes the new phone into the stored login info, so later uses of initView and the
        // password dialog show the updated number.
        LoginInfo userinfo = UserUtils.getInstance().getUserinfo();
        userinfo.setPhone(telephone);
        UserUtils.getInstance().setUserinfo(userinfo);

        if (mChangeTelephoneDialog != null) {
            mChangeTelephoneDialog.dismiss();
        }
    }

    @Override
    public void onChangePasswordSuccess() {
        if (mChangePasswordDialog != null) {
            mChangePasswordDialog.dismiss();
        }
    }

    /**
     * 获取缓存大小
     */
    private void selectCacheSize() {
        mPresenter.selectCacheSize();
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        mPresenter.clearCache();
    }

    /**
     * 获取验证码
     */
    private void getCode(String phone, int type) {
        // The type must be stored before the request so that onSendSMSCodeSuccess knows which
        // button to disable.
        smsCodeType = type;
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        mPresenter.getCode(map);
    }

    /**
     * 修改手机号
     */
    private void changeTelephone(String phone, String code) {
        // Stops the countdown and restores the get-code button before submitting, whatever the
        // server answers later.
        mPresenter.timerCancel();
        onTimerFinish();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        mPresenter.changeTelephone(map);
    }

    /**
     * 修改密码
     */
    private void changePassword(String code, String password) {
        // Resets the countdown as changeTelephone does; the request map holds only the code and
        // the new password.
        mPresenter.timerCancel();
        onTimerFinish();
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("password", password);
        mPresenter.changePassword(map);
    }

    private void buildChangeTelephoneDialog() {
        // A new view is inflated on each tap, so every open builds a fresh dialog with new
        // listeners instead of reusing the previous one.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_view_change_telephone, null);
        mChangeTelephoneGetCodeTv = view.findViewById(R.id.get_code);
        EditText mTelephoneEt = view.findViewById(R.id.telephone);
        EditText mVerifyCodeEt = view.findViewById(R.id.verify_code);
        TextView mConfirmButtonTv = view.findViewById(R.id.confirm);
        mTelephoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only changes the look: the confirm background switches to the active style
                // when both fields are non-empty. The click listener still checks both fields
                // itself.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(mVerifyCodeEt.getText())) {
                    mConfirmButtonTv.setBackgroundResource(R.mipmap.ic_logout_button_background);
                } else {
                    mConfirmButtonTv.setBackgroundResource(R.mipmap.ic_confirm_button_back);
                }
            }
        });
        mVerifyCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone field's watcher, with the roles of the two fields swapped, so
                // typing in either field updates the button.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(mTelephoneEt.getText())) {
                    mConfirmButtonTv.setBackgroundResource(R.mipmap.ic_logout_button_background);
                } else {
                    mConfirmButtonTv.setBackgroundResource(R.mipmap.ic_confirm_button_back);
                }
            }
        });
        mChangeTelephoneGetCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is requested for the number typed in this dialog, with type
                // SEND_SMS_CODE_TYPE_CHANGE_TELEPHONE.
                if (TextUtils.isEmpty(mTelephoneEt.getText())) {
                    showToast(R.string.please_enter_your_telephone);
                    return;
                }
                getCode(mTelephoneEt.getText().toString(), SEND_SMS_CODE_TYPE_CHANGE_TELEPHONE);
            }
        });
        mConfirmButtonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the phone first and then the code, showing a toast for the first empty
                // field and sending nothing.
                if (TextUtils.isEmpty(mTelephoneEt.getText())) {
                    showToast(R.string.please_enter_your_telephone);
                    return;
                }
                if (TextUtils.isEmpty(mVerifyCodeEt.getText())) {
                    showToast(R.string.please_enter_your_verify_code);
                    return;
                }
                changeTelephone(mTelephoneEt.getText().toString(), mVerifyCodeEt.getText().toString());
            }
        });
        // The width comes from the d_400dp dimension, the height wraps its content, and the dialog
        // can be cancelled.
        mChangeTelephoneDialog = new ApplicationDialog.Builder(getActivity())
                .setContentView(view)
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    private void buildChangePasswordDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_view_change_password, null);
        // This local variable hides the field of the same name. It shows the stored phone number
        // as read-only text.
        TextView mTelephoneTv = view.findViewById(R.id.telephone);
        mTelephoneTv.setText(UserUtils.getInstance().getUserinfo().getPhone());
        EditText mVerifyCodeEt = view.findViewById(R.id.verify_code);
        mChangePasswordGetCodeTv = view.findViewById(R.id.get_code);
        EditText mPasswordEt = view.findViewById(R.id.password);
        TextView mConfirmButtonTv = view.findViewById(R.id.confirm);
        mVerifyCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(mPasswordEt.getText())) {
                    mConfirmButtonTv.setBackgroundResource(R.mipmap.ic_logout_button_background);
                } else {
                    mConfirmButtonTv.setBackgroundResource(R.mipmap.ic_confirm_button_back);
                }
            }
        });
        mPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(mVerifyCodeEt.getText())) {
                    mConfirmButtonTv.setBackgroundResource(R.mipmap.ic_logout_button_background);
                } else {
                    mConfirmButtonTv.setBackgroundResource(R.mipmap.ic_confirm_button_back);
                }
            }
        });
        mChangePasswordGetCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code goes to the stored phone number, not to any typed input, so this click
                // has no empty-field check.
                getCode(UserUtils.getInstance().getUserinfo().getPhone(), SEND_SMS_CODE_TYPE_CHANGE_PASSWORD);
            }
        });
        mConfirmButtonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the code first and then the new password, stopping at the first empty
                // field.
                if (TextUtils.isEmpty(mVerifyCodeEt.getText())) {
                    showToast(R.string.please_enter_your_verify_code);
                    return;
                }
                if (TextUtils.isEmpty(mPasswordEt.getText())) {
                    showToast(R.string.please_enter_your_new_password);
                    return;
                }
                changePassword(mVerifyCodeEt.getText().toString(), mPasswordEt.getText().toString());
            }
        });
        mChangePasswordDialog = new ApplicationDialog.Builder(getActivity())
                .setContentView(view)
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * 清理缓存成功弹窗
     */
    private void buildClearCacheSuccessTipDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_view_clear_cache_success, null);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mClearCacheSuccessTipDialog is assigned below, before show returns, so it is
                // already set by the time a click can run this.
                mClearCacheSuccessTipDialog.dismiss();
            }
        });
        mClearCacheSuccessTipDialog = new ApplicationDialog.Builder(getActivity())
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * 退出登录弹窗
     */
    private void buildLogoutDialog() {
        // Reuses the delete-address dialog layout and replaces its title with the logout prompt.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_view_delete_address, null);
        ((TextView) view.findViewById(R.id.title)).setText(R.string.logout_tip);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLogoutDialog.dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog, clears the stored login, starts the login screen, and then
                // asks ActivityController to finish the activities it tracks.
                mLogoutDialog.dismiss();
                UserUtils.getInstance().logout();
                startActivity(LoginActivity.class);
                ActivityController.finishAll();
            }
        });
        mLogoutDialog = new ApplicationDialog.Builder(getActivity())
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }
}
