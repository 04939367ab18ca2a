/*
 * Supports the strange-words screen with two requests: a grade dictionary lookup through the
 * system-dict model and a word list fetch through the strange-words model. Both replies are parsed
 * with Gson into BaseData holding a typed list and routed by their code to the
 * StrangeWordsActivity. The dictionary call shows the dialog and leaves it up when grades arrive,
 * dismissing it only on empty, failed or errored replies. The word fetch dismisses it as soon as
 * any reply arrives.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.ClassScheduleCard;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IStrangeWordsModel;
import com.lordalor.artbook.student.model.ISystemDictModel;
import com.lordalor.artbook.student.model.impl.StrangeWordsModelImpl;
import com.lordalor.artbook.student.model.impl.SystemDictModelImpl;
import com.lordalor.artbook.student.presenter.IStrangeWordsPresenter;
import com.lordalor.artbook.student.view.activity.StrangeWordsActivity;

import java.util.List;
import java.util.Map;

public class StrangeWordsPresenterImpl implements IStrangeWordsPresenter {

    private StrangeWordsActivity mView;
    private ISystemDictModel mDictModel;
    private IStrangeWordsModel mWordsModel;

    public StrangeWordsPresenterImpl(StrangeWordsActivity view) {
        mView = view;
        mDictModel = new SystemDictModelImpl();
        mWordsModel = new StrangeWordsModelImpl();
    }

    @Override
    public void selectGradeDict(Map<String, String> params) {
        mView.showDialog();
        mDictModel.selectDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<SystemDict>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());
                if (data.getCode() == RequestCode.SUCCESS) {
                    // Null and empty lists both count as no data; only a non-empty grade list
                    // reaches the view.
                    if (data.getData() != null && data.getData().size() > 0)
                        mView.onGetGradeSuccess(data.getData());
                    else {
                        mView.dismiss();
                        mView.showToast(R.string.no_grade_data);
                    }
                } else {
                    // Every non-success code, TOKEN_INVALID included, only shows the server
                    // message here.
                    mView.dismiss();
                    mView.showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    @Override
    public void selectStrangeWords(Map<String, String> params) {
        mView.showDialog();
        mWordsModel.selectStrangeWords(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The word list is parsed as ClassScheduleCard items and handed to the view's
                // class-schedule callback.
                BaseData<List<ClassScheduleCard>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<ClassScheduleCard>>>() {
                }.getType());
                // Success hands over the list, which may be null. TOKEN_INVALID goes to the view's
                // token handling, and any other code shows the server message.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onGetClassScheduleSuccess(data.getData());
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
