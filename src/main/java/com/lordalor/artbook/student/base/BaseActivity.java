/*
 * Base screen that inflates its view binding by reflection, registers with ActivityController and
 * runs a fixed startup: getIntentData gates initView, initTitle, presenter creation and loadData,
 * in that order. IBaseView calls go to the shared static loading and token dialogs and to
 * ToastUtils, and on destroy the screen leaves ActivityController and any EventBus registration.
 */
package com.lordalor.artbook.student.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.lordalor.artbook.student.base.dialog.LoadingDialog;
import com.lordalor.artbook.student.base.dialog.TokenInvalidDialog;
import com.lordalor.artbook.student.base.iview.IBaseView;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.utils.ActivityController;
import com.lordalor.artbook.student.utils.ToastUtils;
import com.lordalor.artbook.student.utils.UserUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends ViewBinding, P extends BasePresenter> extends AppCompatActivity implements IBaseView {
    protected T binding;
    protected BaseActivity mActivity;
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView; it is resolved from the generic
        // superclass, so a subclass that does not extend BaseActivity directly with its binding
        // type leaves binding null here.
        initBiding();
        setContentView(binding.getRoot());
        mActivity = this;
        ActivityController.add(this);
        // When getIntentData returns false the layout still shows but no hook runs and mPresenter
        // stays null; initView and initTitle also run before the presenter is assigned.
        if (getIntentData()) {
            initView();
            initTitle();
            mPresenter = getPresenter();
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        ActivityController.remove(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    // Inflates the view binding given as the first type argument via its static inflate method
    protected void initBiding() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
                // Index 0 is the binding type T; the presenter type at index 1 is not read.
                Class<T> tClass = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
                Method method = tClass.getMethod("inflate", LayoutInflater.class);
                binding = (T) method.invoke(null, getLayoutInflater());
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    protected void startActivity(Class<?> cls) {
        // A request code of -1 makes startActivityForResult act like a plain start, with nothing
        // delivered to onActivityResult.
        startActivity(cls, -1);
    }

    protected void startActivity(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    public void showDialog() {
        LoadingDialog.build(this);
    }

    @Override
    public void dismiss() {
        // The loading dialog is held statically, so a response arriving after this screen is
        // destroyed must not touch it.
        if (isDestroyed()) {
            return;
        }
        LoadingDialog.dismiss();
    }

    @Override
    public void showToast(String value) {
        ToastUtils.showToast(this, value);
    }

    @Override
    public void showToast(int value) {
        ToastUtils.showToast(this, getResources().getString(value));
    }

    @Override
    public void onTokenInvalid() {
        // Logout runs on every call, even when the token dialog is already showing and build adds
        // none.
        UserUtils.getInstance().logout();
        TokenInvalidDialog.build(this);
    }

    protected P getPresenter() {
        return null;
    }

    protected boolean getIntentData() {
        return true;
    }

    protected void initTitle() {

    }

    protected void loadData() {

    }

    protected abstract void initView();
}
