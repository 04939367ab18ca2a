/*
 * Drives a settings screen: it shows the stored telephone and the cache size, and turns taps on
 * its rows into dialogs, screen launches or presenter calls. Requests go to a SettingPresenter
 * built with this fragment as its ISettingsView, and the view methods here update the layout or
 * dismiss the open dialog. The change-telephone and change-password dialogs share one countdown
 * timer from the presenter. smsCodeType is set on each code request and decides which dialog's
 * get-code button the timer's ticks and finish act on. Submitting either dialog stops the timer
 * and resets that button before the change is sent.
 */
package com.lordalor.artbook.student.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseFragment;
import com.lordalor.artbook.student.databinding.CacheClearSuccessDialogViewBinding;
import com.lordalor.artbook.student.databinding.ChangePasswordDialogViewBinding;
import com.lordalor.artbook.student.databinding.ChangeTelephoneDialogViewBinding;
import com.lordalor.artbook.student.databinding.DeleteDialogViewBinding;
import com.lordalor.artbook.student.databinding.SettingFragmentBinding;
import com.lordalor.artbook.student.ui.activity.AboutUsActivity;
import com.lordalor.artbook.student.ui.activity.LoginActivity;
import com.lordalor.artbook.student.ui.activity.WebViewActivity;
import com.lordalor.artbook.student.ui.fragment.iview.ISettingsView;
import com.lordalor.artbook.student.ui.presenter.SettingPresenter;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.utils.ActivityController;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class SettingFragment extends BaseFragment<SettingFragmentBinding, SettingPresenter> implements ISettingsView {

    /**
     * Get-code buttons of the most recently built telephone and password dialogs; each stays null
     * until its dialog is first shown, which is why every timer callback checks for null.
     */
    private TextView mChangeTelephoneGetCodeTv;
    private TextView mChangePasswordGetCodeTv;

    /**
     * Each reference is replaced whenever its dialog is rebuilt; the dialogs' own buttons dismiss
     * through these fields, which they read only when clicked, after the builder chain has
     * assigned them.
     */
    private ApplicationDialog mChangeTelephoneDialog;
    private ApplicationDialog mChangePasswordDialog;
    private ApplicationDialog mDestroyAccountDialog;
    private ApplicationDialog mLogoutDialog;
    private ApplicationDialog mClearCacheSuccessTipDialog;

    /**
     * Values stored in smsCodeType to route timer updates to one dialog's button.
     */
    private static final int SEND_SMS_CODE_TYPE_CHANGE_TELEPHONE = 1;
    private static final int SEND_SMS_CODE_TYPE_CHANGE_PASSWORD = 2;
    /**
     * Stays 0 until the first code request, so before then the timer callbacks change neither
     * button.
     */
    private int smsCodeType;

    @Override
    protected void initView() {
        // Shows the telephone kept in UserUtils; onChangeTelephoneSuccess later updates both the
        // label and UserUtils together.
        binding.telephone.setText(UserUtils.getInstance().getTelephone());

        // Every row shares onClick, which branches on the clicked view's id.
        binding.telephoneView.setOnClickListener(this::onClick);
        binding.passwordView.setOnClickListener(this::onClick);
        binding.cacheView.setOnClickListener(this::onClick);
        binding.aboutUs.setOnClickListener(this::onClick);
        binding.confirm.setOnClickListener(this::onClick);
        binding.userAgreement.setOnClickListener(this::onClick);
        binding.privateAgreement.setOnClickListener(this::onClick);
        binding.destroyAccount.setOnClickListener(this::onClick);
    }

    /**
     * Dispatches row taps by view id; the agreement rows open fixed pages in WebViewActivity, and
     * any id not listed does nothing.
     */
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
            case R.id.confirm:
                buildLogoutDialog();
                break;
            case R.id.user_agreement:
                WebViewActivity.goIntent(getActivity(), "https://app.example/service.html");
                break;
            case R.id.private_agreement:
                WebViewActivity.goIntent(getActivity(), "https://app.example/protect.html");
                break;
            case R.id.destroy_account:
                buildDestroyAccountDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected SettingPresenter getPresenter() {
        // Hands this fragment to the presenter as its ISettingsView.
        return new SettingPresenter(this);
    }

    @Override
    protected void loadData() {
        // Only the cache size is fetched here; the telephone is already filled from UserUtils in
        // initView.
        selectCacheSize();
    }

    @Override
    public void onDestroy() {
        // Cancels the shared countdown before the base class tears the fragment down.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    public void onGetCacheSizeSuccess(String cacheSize) {
        binding.cacheSize.setText(cacheSize);
    }

    @Override
    public void onClearCacheSuccess() {
        // Re-queries the size so the row reflects the cleared cache, then shows the success tip.
        selectCacheSize();
        buildClearCacheSuccessTipDialog();
    }

    @Override
    public void onSendSMSCodeSuccess() {
        // Disables only the button of the dialog that asked for the code, so it cannot be tapped
        // again during the countdown; the timer starts in every case.
        if (smsCodeType == SEND_SMS_CODE_TYPE_CHANGE_TELEPHONE) {
            if (mChangeTelephoneGetCodeTv != null) {
                mChangeTelephoneGetCodeTv.setEnabled(false);
            }
        } else if (smsCodeType == SEND_SMS_CODE_TYPE_CHANGE_PASSWORD) {
            if (mChangePasswordGetCodeTv != null) {
                mChangePasswordGetCodeTv.setEnabled(false);
            }
        }

        mPresenter.startTimer();
    }

    @Override
    public void onTimerTick(long seconds) {
        if (smsCodeType == SEND_SMS_CODE_TYPE_CHANGE_TELEPHONE) {
            if (mChangeTelephoneGetCodeTv != null) {
                // The label becomes the timer_surplus_with_blank string filled with the seconds
                // value passed in by the tick.
                mChangeTelephoneGetCodeTv.setText(String.format(getResources().getString(R.string.timer_surplus_with_blank), seconds));
            }
        } else if (smsCodeType == SEND_SMS_CODE_TYPE_CHANGE_PASSWORD) {
            if (mChangePasswordGetCodeTv != null) {
                mChangePasswordGetCodeTv.setText(String.format(getResources().getString(R.string.timer_surplus_with_blank), seconds));
            }
        }
    }

    @Override
    public void onTimerFinish() {
        // Re-enables the button and restores its get-code label; changeTelephone and
        // changePassword also call this directly to reset the button early.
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
        binding.telephone.setText(telephone);
        // Storing the number means later password dialogs display it and request their codes for
        // it.
        UserUtils.getInstance().setTelephone(telephone);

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

    @Override
    public void onLogoutCallback() {
        // Reached directly from the logout dialog's confirm button, not through the presenter.
        UserUtils.getInstance().logout();
        startActivity(LoginActivity.class);
        ActivityController.finishAll();
    }

    private void selectCacheSize() {
        mPresenter.selectCacheSize();
    }

    private void clearCache() {
        mPresenter.clearCache();
    }

    /**
     * Records which dialog asked before sending, so onSendSMSCodeSuccess and the timer callbacks
     * know which button to update; only the phone number goes into the request.
     */
    private void getCode(String telephone, int type) {
        smsCodeType = type;
        Map<String, String> params = new HashMap<>(1);
        params.put("phone", telephone);
        mPresenter.getCode(params);
    }

    private void changeTelephone(String telephone, String code) {
        // Cancelling and then calling onTimerFinish re-enables the get-code button and restores
        // its label before the change request is sent.
        mPresenter.timerCancel();
        onTimerFinish();

        Map<String, String> params = new HashMap<>(2);
        params.put("phone", telephone);
        params.put("code", code);
        mPresenter.changeTelephone(params);
    }

    /**
     * Same timer reset as changeTelephone; this request carries only the code and the new
     * password, with no telephone.
     */
    private void changePassword(String code, String newPassword) {
        mPresenter.timerCancel();
        onTimerFinish();

        Map<String, String> params = new HashMap<>(2);
        params.put("code", code);
        params.put("password", newPassword);
        mPresenter.changePassword(params);
    }

    /**
     * Builds a fresh dialog on every tap; its get-code button replaces the stored one, so timer
     * updates go to the newest dialog.
     */
    private void buildChangeTelephoneDialog() {
        ChangeTelephoneDialogViewBinding dialogBinding = ChangeTelephoneDialogViewBinding.inflate(LayoutInflater.from(mActivity));

        mChangeTelephoneGetCodeTv = dialogBinding.getCode;
        mChangeTelephoneGetCodeTv.setOnClickListener(v -> {
            // Both buttons check only that the fields are non-empty; the number's format is not
            // checked here.
            if (TextUtils.isEmpty(dialogBinding.telephone.getText())) {
                showToast(R.string.please_enter_your_telephone);
                return;
            }

            getCode(dialogBinding.telephone.getText().toString(), SEND_SMS_CODE_TYPE_CHANGE_TELEPHONE);
        });
        dialogBinding.confirm.setOnClickListener(v -> {
            if (TextUtils.isEmpty(dialogBinding.telephone.getText())) {
                showToast(R.string.please_enter_your_telephone);
                return;
            }

            if (TextUtils.isEmpty(dialogBinding.verifyCode.getText())) {
                showToast(R.string.please_enter_your_verify_code);
                return;
            }

            changeTelephone(dialogBinding.telephone.getText().toString(), dialogBinding.verifyCode.getText().toString());
        });

        // The dialog is 400dp wide, as tall as its content, and can be cancelled.
        mChangeTelephoneDialog = new ApplicationDialog.Builder(getActivity())
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    private void buildChangePasswordDialog() {
        ChangePasswordDialogViewBinding dialogBinding = ChangePasswordDialogViewBinding.inflate(LayoutInflater.from(mActivity));

        // This field is only for display: the get-code listener reads the number from UserUtils,
        // so edits here are not used.
        dialogBinding.telephone.setText(UserUtils.getInstance().getTelephone());

        mChangePasswordGetCodeTv = dialogBinding.getCode;
        mChangePasswordGetCodeTv.setOnClickListener(v -> getCode(UserUtils.getInstance().getTelephone(), SEND_SMS_CODE_TYPE_CHANGE_PASSWORD));
        dialogBinding.confirm.setOnClickListener(v -> {
            // Checks run in order, so an empty code is reported before an empty password.
            if (TextUtils.isEmpty(dialogBinding.verifyCode.getText())) {
                showToast(R.string.please_enter_your_verify_code);
                return;
            }

            if (TextUtils.isEmpty(dialogBinding.password.getText())) {
                showToast(R.string.please_enter_your_new_password);
                return;
            }

            changePassword(dialogBinding.verifyCode.getText().toString(), dialogBinding.password.getText().toString());
        });

        mChangePasswordDialog = new ApplicationDialog.Builder(getActivity())
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    private void buildClearCacheSuccessTipDialog() {
        CacheClearSuccessDialogViewBinding dialogBinding = CacheClearSuccessDialogViewBinding.inflate(LayoutInflater.from(mActivity));

        // The field is read at click time, after the assignment below has run.
        dialogBinding.confirm.setOnClickListener(v -> mClearCacheSuccessTipDialog.dismiss());

        mClearCacheSuccessTipDialog = new ApplicationDialog.Builder(getActivity())
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    private void buildLogoutDialog() {
        DeleteDialogViewBinding dialogBinding = DeleteDialogViewBinding.inflate(LayoutInflater.from(mActivity));

        // Logout and account destruction reuse this delete-dialog layout and differ only in title
        // and confirm action.
        dialogBinding.title.setText(R.string.logout_tip);
        dialogBinding.cancel.setOnClickListener(v -> mLogoutDialog.dismiss());
        dialogBinding.confirm.setOnClickListener(v -> {
            // Dismisses first, then logs out locally through onLogoutCallback with no server
            // request.
            mLogoutDialog.dismiss();
            onLogoutCallback();
        });

        mLogoutDialog = new ApplicationDialog.Builder(getActivity())
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    private void buildDestroyAccountDialog() {
        DeleteDialogViewBinding dialogBinding = DeleteDialogViewBinding.inflate(LayoutInflater.from(mActivity));

        dialogBinding.title.setText(R.string.destroy_account_tip);
        dialogBinding.cancel.setOnClickListener(v -> mDestroyAccountDialog.dismiss());
        dialogBinding.confirm.setOnClickListener(v -> {
            // Dismisses, then hands destruction to the presenter; no method in this fragment
            // reacts to its result.
            mDestroyAccountDialog.dismiss();
            mPresenter.destroyAccount();
        });

        mDestroyAccountDialog = new ApplicationDialog.Builder(getActivity())
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }
}
