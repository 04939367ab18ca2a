/*
 * Fetches the help question list for the help fragment under a loading dialog. The result code is
 * never checked, so the view gets onGetHelpQuestionSuccess with the parsed data, or with null
 * after a network-error toast.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.HelpQuestion;
import com.lordalor.artbook.student.ui.fragment.HelpFragment;
import com.lordalor.artbook.student.ui.model.SystemModel;

import java.util.List;

public class HelpPresenter extends BasePresenter {

    private HelpFragment mView;
    private SystemModel mSystemModel;

    public HelpPresenter(HelpFragment v) {
        this.mView = v;
        mSystemModel = new SystemModel();
    }

    /**
     * 查询帮助与反馈列表
     */
    public void selectHelpQuestion() {
        mView.showDialog();
        mSystemModel.selectHelpQuestion(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<HelpQuestion>> data = gson.fromJson(response.body(), new TypeToken<BaseData<List<HelpQuestion>>>() {
                }.getType());
                // The data is passed whatever the code was, so a failure code reaches the view as
                // whatever data the body held.
                mView.onGetHelpQuestionSuccess(data.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null through the success callback marks the failed load.
                mView.onGetHelpQuestionSuccess(null);
            }
        });
    }
}
