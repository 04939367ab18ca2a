/*
 * Entry screen offering login, registration and the service agreement. An agreement checkbox gates
 * both login and registration. The agreement flag is kept in the UserUtils singleton rather than
 * in the activity, so setCheckbox reads it when the screen starts and again after each toggle.
 */
package com.lordalor.artbook.student.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.activity.LoginActivity;
import com.lordalor.artbook.student.ui.activity.RegisterActivity;
import com.lordalor.artbook.student.ui.activity.WebViewActivity;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.view.base.BaseActivity;

public class LoginRegisterActivity extends BaseActivity {
    @BindView(R.id.checkbox)
    ImageView mCheckboxIv;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_register);
    }

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected void initView() {
        setCheckbox();
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.login_button, R.id.register_button, R.id.checkbox, R.id.agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                // Flips the stored flag, then redraws the icon from it, so the image follows
                // UserUtils rather than a local copy.
                UserUtils.getInstance().setAgree(!UserUtils.getInstance().isAgree());
                setCheckbox();
                break;
            case R.id.login_button:
                // Without agreement the click shows a tip and returns, so neither login nor
                // registration can be reached from this screen.
                if (!UserUtils.getInstance().isAgree()) {
                    showToast(getResources().getString(R.string.agreement_tip));
                    return;
                }
                startActivity(LoginActivity.class);
                break;
            case R.id.register_button:
                if (!UserUtils.getInstance().isAgree()) {
                    showToast(getResources().getString(R.string.agreement_tip));
                    return;
                }
                startActivity(RegisterActivity.class);
                break;
            case R.id.agreement:
                // The agreement page opens whatever the checkbox state is.
                WebViewActivity.goIntent(this, "http://service-host.example/service.html");
                break;
        }
    }

    /**
     * Maps the flag to the checked or the normal checkbox image. It is called from initView and
     * after each toggle.
     */
    private void setCheckbox() {
        if (UserUtils.getInstance().isAgree()) {
            mCheckboxIv.setImageResource(R.mipmap.ic_login_checkbox_checked);
        } else {
            mCheckboxIv.setImageResource(R.mipmap.ic_login_checkbox_normal);
        }
    }
}
