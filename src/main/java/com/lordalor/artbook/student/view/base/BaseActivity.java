/*
 * Base activity that fixes the start-up order for every screen: the subclass sets its layout, the
 * activity registers with ActivityController, ButterKnife binds the views, and initView, initTitle
 * and loadData run in that order only if getIntentData accepts the intent. On destroy it undoes
 * the binding and the registration. It also implements IBaseView, so presenters can show loading,
 * toasts and a session-expired prompt through any subclass.
 */
package com.lordalor.artbook.student.view.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordalor.artbook.student.utils.ActivityController;
import com.lordalor.artbook.student.utils.ToastUtils;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.view.base.iview.IBaseView;
import com.lordalor.artbook.student.base.dialog.LoadingDialog;
import com.lordalor.artbook.student.base.dialog.TokenInvalidDialog;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    private Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the abstract overload that takes the Bundle, which must set the layout;
        // ButterKnife.bind below needs those views to exist already.
        setContentView(savedInstanceState);
        ActivityController.add(this);
        mUnbinder = ButterKnife.bind(this);
        // A false return skips all three setup steps and leaves the screen with only its layout.
        if (getIntentData()) {
            initView();
            initTitle();
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        ActivityController.remove(this);
        super.onDestroy();
    }

    protected void startActivity(Class<?> cls) {
        // A request code of -1 is negative, so Android starts the activity without delivering a
        // result back to onActivityResult.
        startActivity(cls, -1);
    }

    protected void startActivity(Class<?> cls, int requestCode) {
        Intent intent = new Intent(this, cls);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showDialog() {
        LoadingDialog.build(this);
    }

    @Override
    public void dismiss() {
        if (isDestroyed()) {
            return;
        }
        LoadingDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.showToast(this, getResources().getString(resId));
    }

    @Override
    public void onTokenInvalid() {
        UserUtils.getInstance().logout();
        TokenInvalidDialog.build(this);
    }

    protected abstract boolean getIntentData();

    protected abstract void setContentView(Bundle savedInstanceState);

    protected abstract void initView();

    protected void initTitle() {
    }

    protected abstract void loadData();
}
