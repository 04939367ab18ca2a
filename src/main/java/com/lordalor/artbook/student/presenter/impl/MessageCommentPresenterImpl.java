/*
 * Loads comment messages into the comment-message fragment and marks single messages as read. Each
 * response body is parsed with Gson into BaseData, and TOKEN_INVALID is routed to onTokenInvalid
 * before any other handling. The list request shows and dismisses a progress dialog and passes
 * null to the view on a network failure. The read request runs without a dialog.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.CommentMessage;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IMessageModel;
import com.lordalor.artbook.student.model.impl.MessageModelImpl;
import com.lordalor.artbook.student.presenter.IMessageCommentPresenter;
import com.lordalor.artbook.student.view.fragment.MessageCommentFragment;

import java.util.List;
import java.util.Map;

public class MessageCommentPresenterImpl implements IMessageCommentPresenter {
    private MessageCommentFragment mView;
    private IMessageModel mMessageModel;

    public MessageCommentPresenterImpl(MessageCommentFragment fragment) {
        mView = fragment;
        mMessageModel = new MessageModelImpl();
    }

    @Override
    public void selectCommentMessage(Map<String,String> params) {
        mView.showDialog();
        mMessageModel.selectCommentMessage(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<CommentMessage>> b = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<CommentMessage>>>() {
                }.getType());
                if (b.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // Any other code, success or not, passes the list, possibly null, to the view.
                    mView.onGetCommentMessageSuccess(b.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // The same callback gets null on a network failure, so the view handles both
                // outcomes in one place.
                mView.onGetCommentMessageSuccess(null);
            }
        });
    }

    @Override
    public void readMessage(Map<String,String> params,int position) {
        mMessageModel.readMessage(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData b = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (b.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else if (b.getCode() == RequestCode.SUCCESS) {
                    mView.onReadMessageSuccess(position);
                }
            }
        });
    }
}
