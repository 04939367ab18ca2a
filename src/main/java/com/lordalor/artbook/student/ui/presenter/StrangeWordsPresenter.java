/*
 * Loads grade choices through SystemModel's dictionary call and a list through StrangeWordsModel,
 * passing each result to StrangeWordsActivity. Both methods show the activity's dialog first.
 * selectStrangeWords dismisses it on every reply. selectGradeDict dismisses it only on a failure
 * branch and leaves it shown when grades are handed to the view. The two requests share nothing
 * but the view and the two models built in the constructor.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.ClassScheduleCard;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.StrangeWordsActivity;
import com.lordalor.artbook.student.ui.model.StrangeWordsModel;
import com.lordalor.artbook.student.ui.model.SystemModel;

import java.util.List;
import java.util.Map;

public class StrangeWordsPresenter extends BasePresenter {
    private StrangeWordsActivity mView;
    private SystemModel mDictModel;
    private StrangeWordsModel mWordsModel;
    public StrangeWordsPresenter(StrangeWordsActivity view) {
        this.mView = view;
        mDictModel = new SystemModel();
        mWordsModel = new StrangeWordsModel();
    }

    /**
     * The grade reply has three outcomes. A non-empty list goes to onGetGradeSuccess, an empty or
     * null list gives the no-grade toast, and a non-success code gives the server message.
     */
    public void selectGradeDict(Map<String, String> params){
        mView.showDialog();
        mDictModel.selectDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<SystemDict>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>(){}.getType());
                if (baseData.getCode() == RequestCode.SUCCESS) {
                    // Both null and size 0 count as no data, so onGetGradeSuccess only ever
                    // receives a list with at least one entry.
                    if (baseData.getData() != null && baseData.getData().size() > 0) {
                        mView.onGetGradeSuccess(baseData.getData());
                    } else {
                        mView.dismiss();
                        mView.showToast(R.string.no_grade_data);
                    }
                } else {
                    // TOKEN_INVALID has no branch of its own here; it lands in this toast like any
                    // other non-success code.
                    mView.dismiss();
                    mView.showToast(baseData.getMessage());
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

    public void selectStrangeWords(Map<String, String> params) {
        mView.showDialog();
        mWordsModel.selectStrangeWords(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // On SUCCESS the parsed list is passed as is, so it is null when the reply has no
                // data field.
                BaseData<List<ClassScheduleCard>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<ClassScheduleCard>>>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onGetClassScheduleSuccess(baseData.getData());
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            // A network failure closes the dialog and shows a fixed toast; the view gets no list
            // callback in this case.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
