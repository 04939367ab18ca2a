/*
 * Fragment counterpart of BaseActivity: onCreateView inflates the binding named by the first
 * generic argument and records the host activity, then onViewCreated runs getIntentData, initView,
 * initTitle, presenter creation and loadData in order. The IBaseView methods route loading
 * dialogs, toasts and token expiry through the host activity held in mActivity, and onDestroy
 * drops any EventBus registration.
 */
package com.lordalor.artbook.student.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.lordalor.artbook.student.base.dialog.LoadingDialog;
import com.lordalor.artbook.student.base.dialog.TokenInvalidDialog;
import com.lordalor.artbook.student.base.iview.IBaseView;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.utils.ToastUtils;
import com.lordalor.artbook.student.utils.UserUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends ViewBinding, P extends BasePresenter> extends Fragment implements IBaseView {
    protected T binding;
    protected P mPresenter;
    protected Activity mActivity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the view binding given as the first type argument via its static inflate method
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
                Class<T> tClass = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
                // The three-argument inflate takes layout params from container, and false is
                // passed because the fragment manager attaches the returned root itself.
                Method method = tClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                binding = (T) method.invoke(null, getLayoutInflater(), container, false);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // mActivity is set only here, so the dialog, toast and token methods depend on
        // onCreateView having run.
        mActivity = getActivity();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning false skips all four hooks, leaving the inflated view without setup and
        // mPresenter null.
        if (getIntentData()) {
            initView();
            initTitle();
            // Assigned after initView and initTitle, so those hooks see a null presenter.
            mPresenter = getPresenter();
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering in onDestroy rather than onDestroyView keeps a registration alive while
        // the view is recreated for the same fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected void startActivity(Class<?> cls) {
        // -1 means no result is returned to onActivityResult.
        startActivity(cls, -1);
    }

    protected void startActivity(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }

    @Override
    public void showDialog() {
        LoadingDialog.build(mActivity);
    }

    @Override
    public void dismiss() {
        // The loading dialog is static and shared; skipping here avoids acting on it once the host
        // activity is gone.
        if (mActivity.isDestroyed()) {
            return;
        }
        LoadingDialog.dismiss();
    }

    @Override
    public void showToast(String value) {
        ToastUtils.showToast(mActivity, value);
    }

    @Override
    public void showToast(int value) {
        ToastUtils.showToast(mActivity, getResources().getString(value));
    }

    @Override
    public void onTokenInvalid() {
        UserUtils.getInstance().logout();
        TokenInvalidDialog.build(mActivity);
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
