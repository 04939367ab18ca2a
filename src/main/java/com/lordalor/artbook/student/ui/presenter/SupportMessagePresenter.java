/*
 * Fetches a message list through MessageModel for SupportMessageFragment and marks single messages
 * read. The list request reuses the model's selectSystemNotice call with the caller's params.
 * onGetSupportMessageSuccess is called on every outcome except TOKEN_INVALID, with null on a
 * network error, so the fragment receives replies and failures through one callback.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.SystemMessage;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.fragment.SupportMessageFragment;
import com.lordalor.artbook.student.ui.model.MessageModel;

import java.util.List;
import java.util.Map;

public class SupportMessagePresenter extends BasePresenter {
    private SupportMessageFragment mView;
    private MessageModel messageModel;

    public SupportMessagePresenter(SupportMessageFragment view) {
        this.mView = view;
        this.messageModel = new MessageModel();
    }

    public void selectSupportMessage(Map<String, String> params){
        mView.showDialog();
        messageModel.selectSystemNotice(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<SystemMessage>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<SystemMessage>>>(){}.getType());
                // Only TOKEN_INVALID is singled out. Every other code, failure codes included,
                // hands getData() to the view, and that can be null.
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.onGetSupportMessageSuccess(baseData.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Passing null after the toast means the fragment still gets exactly one list
                // callback for this request.
                mView.onGetSupportMessageSuccess(null);
            }
        });
    }

    /**
     * No dialog is shown for this request. position is not sent to the server; it is carried
     * unchanged to onReadMessageSuccess once the reply reports SUCCESS. Other codes and network
     * errors lead to no view call.
     */
    public void readMessage(Map<String, String> params, int position){
        messageModel.readMessage(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else if (baseData.getCode() == RequestCode.SUCCESS) {
                    mView.onReadMessageSuccess(position);
                }
            }
        });
    }
}
