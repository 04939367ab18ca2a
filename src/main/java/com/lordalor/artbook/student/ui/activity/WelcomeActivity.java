/*
 * Runs the launch screen: a user who is not logged in must accept the user agreement and privacy
 * policy in a dialog before anything else happens, while a logged-in user skips that step.
 * Accepting, either at once or from a second prompt shown after declining, sets up the app's
 * third-party plugins and starts a two-second countdown. When the countdown ends it opens the main
 * or login screen and closes this one. Declining the second prompt closes the activity instead.
 * Both dialogs are kept in one shared dialog field, which each button dismisses before moving on.
 */
package com.lordalor.artbook.student.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.lordalor.artbook.student.App;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.databinding.WelcomeActivityBinding;
import com.lordalor.artbook.student.databinding.WelcomeAgreementDialogViewBinding;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.utils.UserUtils;

public class WelcomeActivity extends BaseActivity<WelcomeActivityBinding, BasePresenter> {

    /**
     * Countdown that hands off to the next screen; it is started only after the agreement step is
     * passed.
     */
    private Timer mTimer;

    /**
     * Whichever agreement dialog is showing; the second prompt overwrites this reference, so the
     * buttons dismiss the latest dialog.
     */
    private ApplicationDialog mPrivateAgreementDialog;

    @Override
    protected void initView() {
        // Must be created before the agreement check, because a logged-in user reaches
        // initThirdPlugins at once and that calls start on this timer; the 2000 ms total is what
        // matters, since ticks do nothing.
        mTimer = new Timer(2000, 1000);
        isShowPrivateAgreement();
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from launching the next screen after this activity
        // is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Login status decides the path: not logged in shows the agreement dialog and waits for a
     * button, while logged in goes on without asking.
     */
    private void isShowPrivateAgreement() {
        if (!UserUtils.getInstance().isLogin()) {
            buildPrivateAgreementDialog();
        } else {
            initThirdPlugins();
        }
    }

    /**
     * 勾选隐私政策对话框 不同意 再次提示
     */
    private void buildSecondAskDialog() {
        // Uses the same layout as the first dialog, but the button labels are rewritten below to
        // offer exit or agree.
        WelcomeAgreementDialogViewBinding layoutBinding = WelcomeAgreementDialogViewBinding.inflate(getLayoutInflater());

        SpannableStringBuilder firstPartBuilder = new SpannableStringBuilder();
        firstPartBuilder.append("进入应用前，您需先同意");
        // The text view is built by appending pieces, so the order of these append calls is the
        // reading order.
        layoutBinding.content.append(firstPartBuilder);


        SpannableStringBuilder userAgreementBuilder = new SpannableStringBuilder();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#1FB3E2"));
        userAgreementBuilder.append("《用户协议》");
        // The click span and the colour span cover the whole link text, from 0 to its length;
        // EXCLUSIVE_EXCLUSIVE keeps them from spreading onto text appended after it.
        userAgreementBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.goIntent(WelcomeActivity.this, "https://agreements.example/service.html");
            }
        }, 0, userAgreementBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreementBuilder.setSpan(foregroundColorSpan, 0, userAgreementBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutBinding.content.append(userAgreementBuilder);


        SpannableStringBuilder connectorBuilder = new SpannableStringBuilder();
        connectorBuilder.append("和");
        layoutBinding.content.append(connectorBuilder);

        SpannableStringBuilder privateAgreementBuilder = new SpannableStringBuilder();
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#1FB3E2"));
        privateAgreementBuilder.append("《隐私政策》");
        privateAgreementBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.goIntent(WelcomeActivity.this, "https://agreements.example/protect.html");
            }
        }, 0, privateAgreementBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privateAgreementBuilder.setSpan(foregroundColorSpan2, 0, privateAgreementBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutBinding.content.append(privateAgreementBuilder);

        SpannableStringBuilder lastPartBuilder = new SpannableStringBuilder();
        lastPartBuilder.append("，否则将退出应用，如果您同意，请点击下方按钮开始接受我们的服务。");
        // Without LinkMovementMethod the text view does not pass taps to the ClickableSpan
        // objects, so the links would not open.
        layoutBinding.content.setMovementMethod(LinkMovementMethod.getInstance());
        layoutBinding.content.append(lastPartBuilder);
        layoutBinding.close.setText("退出应用");
        layoutBinding.agree.setText("同意");
        // Declining a second time closes the activity; the timer was never started on this path,
        // so no next screen follows.
        layoutBinding.close.setOnClickListener(v -> {
            if (mPrivateAgreementDialog != null && mPrivateAgreementDialog.isShowing()) {
                mPrivateAgreementDialog.dismiss();
            }
            finish();
        });
        // Agreeing here does the same as agreeing in the first dialog.
        layoutBinding.agree.setOnClickListener(v -> {
            if (mPrivateAgreementDialog != null && mPrivateAgreementDialog.isShowing()) {
                mPrivateAgreementDialog.dismiss();
            }
            initThirdPlugins();
        });
        // Not cancelable, so back or an outside tap cannot dismiss it and the user must press a
        // button; height wraps the content, unlike the first dialog.
        mPrivateAgreementDialog = new ApplicationDialog.Builder(WelcomeActivity.this, R.style.dialog_scale_anim)
                .setContentView(layoutBinding.getRoot())
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_300dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * 用户协议和隐私政策
     */
    private void buildPrivateAgreementDialog() {
        WelcomeAgreementDialogViewBinding layoutBinding = WelcomeAgreementDialogViewBinding.inflate(getLayoutInflater());


        SpannableStringBuilder firstPartBuilder = new SpannableStringBuilder();
        firstPartBuilder.append("请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于；为了向您提供选择头像、保存图片等功能，我们需要向您获取手机储存权限。您可以在“设置”中查看、变更和删除对本应用的授权。\n" +
                "您可阅读");
        layoutBinding.content.append(firstPartBuilder);


        SpannableStringBuilder userAgreementBuilder = new SpannableStringBuilder();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#1FB3E2"));
        userAgreementBuilder.append("《用户协议》");
        userAgreementBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.goIntent(WelcomeActivity.this, "https://agreements.example/service.html");
            }

        }, 0, userAgreementBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreementBuilder.setSpan(foregroundColorSpan, 0, userAgreementBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutBinding.content.append(userAgreementBuilder);


        SpannableStringBuilder connectorBuilder = new SpannableStringBuilder();
        connectorBuilder.append("和");
        layoutBinding.content.append(connectorBuilder);


        SpannableStringBuilder privateAgreementBuilder = new SpannableStringBuilder();
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#1FB3E2"));
        privateAgreementBuilder.append("《隐私政策》");
        privateAgreementBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.goIntent(WelcomeActivity.this, "https://agreements.example/protect.html");
            }
        }, 0, privateAgreementBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privateAgreementBuilder.setSpan(foregroundColorSpan2, 0, privateAgreementBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutBinding.content.append(privateAgreementBuilder);

        SpannableStringBuilder lastPartBuilder = new SpannableStringBuilder();
        lastPartBuilder.append("了解详细信息，如您同意，请点击“同意”开始使用并接受我们的服务。");
        layoutBinding.content.setMovementMethod(LinkMovementMethod.getInstance());
        layoutBinding.content.append(lastPartBuilder);

        // Declining the first dialog does not exit; it opens the stricter second prompt, which
        // replaces mPrivateAgreementDialog.
        layoutBinding.close.setOnClickListener(v -> {
            if (mPrivateAgreementDialog != null && mPrivateAgreementDialog.isShowing()) {
                mPrivateAgreementDialog.dismiss();
            }
            buildSecondAskDialog();
        });
        layoutBinding.agree.setOnClickListener(v -> {
            if (mPrivateAgreementDialog != null && mPrivateAgreementDialog.isShowing()) {
                mPrivateAgreementDialog.dismiss();
            }
            initThirdPlugins();
        });
        // Full-height form of the same non-cancelable dialog; the field is set here so the button
        // handlers above can dismiss it.
        mPrivateAgreementDialog = new ApplicationDialog.Builder(WelcomeActivity.this, R.style.dialog_scale_anim)
                .setContentView(layoutBinding.getRoot())
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_300dp), ViewGroup.LayoutParams.MATCH_PARENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * 初始化第三方插件
     */
    private void initThirdPlugins() {
        // Plugin setup runs only after consent or for a logged-in user, and the countdown starts
        // right after it.
        App.getApp().initThirdPlugins();
        mTimer.start();
    }

    /**
     * 跳转主页
     */
    private void goMain() {
        // Login is read again at hand-off time to choose the destination; finish removes this
        // screen so back does not return to it.
        if (UserUtils.getInstance().isLogin()) {
            startActivity(MainActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }
        finish();
    }

    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Ticks are unused; only the end of the countdown matters.
         */
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            goMain();
        }
    }

}
