/*
 * Fetches two message lists for the system-message fragment and marks messages as read. Each list
 * method shows a dialog, calls the message model, dismisses the dialog, and parses the JSON with
 * Gson into a BaseData of SystemMessage. It routes TOKEN_INVALID to onTokenInvalid before handing
 * the list to its own view callback. On a network failure each list method shows a toast and
 * passes null to that callback. readMessage passes a type and position back to the view so it can
 * tell which list and row were read.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.SystemMessage;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IMessageModel;
import com.lordalor.artbook.student.model.impl.MessageModelImpl;
import com.lordalor.artbook.student.presenter.IMessageSystemPresenter;
import com.lordalor.artbook.student.view.fragment.MessageSystemFragment;

import java.util.List;
import java.util.Map;

public class MessageSystemPresenterImpl implements IMessageSystemPresenter {
    private MessageSystemFragment mView;
    private IMessageModel mMessageModel;

    public MessageSystemPresenterImpl(MessageSystemFragment fragment) {
        mView = fragment;
        mMessageModel = new MessageModelImpl();
    }

    @Override
    public void selectSupportMessage(Map<String,String> params) {
        mView.showDialog();
        mMessageModel.selectSystemNotice(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<SystemMessage>> b = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<SystemMessage>>>() {
                }.getType());
                if (b.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // Any code other than TOKEN_INVALID passes the data, possibly null, to
                    // onGetSupportMessageSuccess.
                    mView.onGetSupportMessageSuccess(b.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // null tells the view the support list failed to load, through the same callback
                // used for success.
                mView.onGetSupportMessageSuccess(null);
            }
        });
    }

    @Override
    public void selectSystemNotice(Map<String,String> params) {
        mView.showDialog();
        mMessageModel.selectSystemNotice(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<SystemMessage>> b = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<SystemMessage>>>() {
                }.getType());
                if (b.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // Any code other than TOKEN_INVALID passes the data, possibly null, to
                    // onGetSystemNoticeSuccess.
                    mView.onGetSystemNoticeSuccess(b.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // null tells the view the notice list failed to load, through the same callback
                // used for success.
                mView.onGetSystemNoticeSuccess(null);
            }
        });
    }

    @Override
    public void readMessage(Map<String,String> params,int type,int position) {
        mMessageModel.readMessage(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData b = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (b.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else if (b.getCode() == RequestCode.SUCCESS) {
                    mView.onReadMessageSuccess(type,position);
                }
            }
        });
    }
}
