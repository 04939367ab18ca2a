/*
 * Loads the list of direct team members for DirectMemberActivity through TeamModel and hands it to
 * onGetDictMemberSuccess. No loading dialog is used, and only TOKEN_INVALID is routed elsewhere.
 * Every other reply passes on its data field as a result.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.TeamMember;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.DirectMemberActivity;
import com.lordalor.artbook.student.ui.model.TeamModel;

import java.util.List;
import java.util.Map;

public class DirectMemberPresenter extends BasePresenter {

    private DirectMemberActivity mView;
    private TeamModel teamModel;

    public DirectMemberPresenter(DirectMemberActivity directMemberActivity) {
        mView = directMemberActivity;
        teamModel = new TeamModel();
    }

    /**
     * 查询直属成员列表
     *
     * @param params
     */
    public void selectMember(Map<String, String> params) {
        teamModel.selectMember(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply is parsed as a list of TeamMember, so a reply whose data field is
                // absent yields null.
                BaseData<List<TeamMember>> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<TeamMember>>>() {}.getType());
                int code = baseData.getCode();
                if (code == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetDictMemberSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure shows no toast here and only calls the result method with
                // null, so the screen must treat null as a failed load.
                mView.onGetDictMemberSuccess(null);
            }
        });
    }
}
