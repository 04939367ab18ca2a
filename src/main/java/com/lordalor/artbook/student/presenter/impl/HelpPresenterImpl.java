/*
 * Presenter for the help fragment: it loads the list of help questions through the system
 * dictionary model and passes it to the fragment, with the fragment's dialog shown while the
 * request runs.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.HelpQuestion;
import com.lordalor.artbook.student.model.ISystemDictModel;
import com.lordalor.artbook.student.model.impl.SystemDictModelImpl;
import com.lordalor.artbook.student.presenter.IHelpPresenter;
import com.lordalor.artbook.student.view.fragment.HelpFragment;

import java.util.List;

public class HelpPresenterImpl implements IHelpPresenter {

    private HelpFragment mView;
    private ISystemDictModel mSystemModel;

    public HelpPresenterImpl(HelpFragment mView) {
        this.mView = mView;
        mSystemModel = new SystemDictModelImpl();
    }

    @Override
    public void selectHelpQuestion() {
        // The dialog opened here is closed on both the reply path and the network-failure path.
        mView.showDialog();
        mSystemModel.selectHelpQuestion(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<HelpQuestion>> data = gson.fromJson(response.body(), new TypeToken<BaseData<List<HelpQuestion>>>(){}.getType());
                // The reply code is not checked, so any parsed data field, null included, goes to
                // the view; only network failures show an error toast.
                mView.onGetHelpQuestionSuccess(data.getData());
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
