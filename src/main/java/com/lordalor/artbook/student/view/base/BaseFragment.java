/*
 * Fragment counterpart of the base activity: onCreateView gets the root view from the subclass,
 * binds ButterKnife to it, and runs initView, initTitle and loadData only when getIntentData
 * returns true, then hands that root to the framework. Unlike the activity, it does not register
 * with ActivityController, and initTitle has no default body. All five IBaseView methods go
 * through getActivity(), so they depend on the fragment being attached.
 */
package com.lordalor.artbook.student.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordalor.artbook.student.utils.ToastUtils;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.view.base.iview.IBaseView;
import com.lordalor.artbook.student.base.dialog.LoadingDialog;
import com.lordalor.artbook.student.base.dialog.TokenInvalidDialog;

public abstract class BaseFragment extends Fragment implements IBaseView {

    private View rootView;

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass inflates and returns the layout, which ButterKnife binds against and which
        // becomes the fragment's view.
        rootView = setContentView(inflater, container);
        mUnbinder = ButterKnife.bind(this, rootView);
        if (getIntentData()) {
            initView();
            initTitle();
            loadData();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        mUnbinder.unbind();
        super.onDestroy();
    }

    protected void startActivity(Class<?> cls) {
        // A request code of -1 means no result comes back to onActivityResult.
        startActivity(cls, -1);
    }

    protected void startActivity(Class<?> cls, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showDialog() {
        LoadingDialog.build(getActivity());
    }

    @Override
    public void dismiss() {
        // getActivity() is null once the fragment is detached, so both checks must pass before the
        // dismissal runs.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        LoadingDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(getActivity(), message);
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.showToast(getActivity(), getResources().getString(resId));
    }

    @Override
    public void onTokenInvalid() {
        UserUtils.getInstance().logout();
        TokenInvalidDialog.build(getActivity());
    }

    protected abstract boolean getIntentData();

    protected abstract View setContentView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    protected abstract void initTitle();

    protected abstract void loadData();
}
