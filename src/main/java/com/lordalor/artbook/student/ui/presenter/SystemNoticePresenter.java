/*
 * Loads the notice list through MessageModel for SystemNoticeFragment and marks single notices
 * read. The list path shows and dismisses the dialog and calls onGetSystemNoticeSuccess on every
 * outcome but TOKEN_INVALID. It passes null when the network fails, so the fragment deals with
 * success, failure codes and no connection in one place. The read path is silent: no dialog and no
 * toast.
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
import com.lordalor.artbook.student.ui.fragment.SystemNoticeFragment;
import com.lordalor.artbook.student.ui.model.MessageModel;

import java.util.List;
import java.util.Map;

public class SystemNoticePresenter extends BasePresenter {
    private SystemNoticeFragment mView;
    private MessageModel messageModel;

    public SystemNoticePresenter(SystemNoticeFragment view) {
        this.mView = view;
        this.messageModel = new MessageModel();
    }

    public void selectSystemNotice(Map<String, String> params){
        mView.showDialog();
        messageModel.selectSystemNotice(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<SystemMessage>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<SystemMessage>>>(){}.getType());
                // Any code but TOKEN_INVALID reaches the view with getData(), so an error reply
                // arrives looking like an empty or null list.
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.onGetSystemNoticeSuccess(baseData.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // The toast comes first; then null keeps the contract that each list request ends
                // in one onGetSystemNoticeSuccess call.
                mView.onGetSystemNoticeSuccess(null);
            }
        });
    }

    /**
     * The row index stays on the client and is echoed to onReadMessageSuccess only for SUCCESS.
     * TOKEN_INVALID goes to onTokenInvalid, and anything else is dropped without feedback.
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
