/*
 * Loads three things for TeamFragment: the current user's info, another user's info looked up by
 * id, and the team member list. None of the three touches a dialog or shows a toast. Each parses
 * the reply into a typed BaseData and sends TOKEN_INVALID to onTokenInvalid. Everything else goes
 * to a per-request view callback, which also gets null on a network error, so one callback covers
 * success, failure codes and no connection.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.TeamMember;
import com.lordalor.artbook.student.bean.Userinfo;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.fragment.TeamFragment;
import com.lordalor.artbook.student.ui.model.TeamModel;
import com.lordalor.artbook.student.ui.model.UserModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamPresenter extends BasePresenter {
    private TeamFragment mView;
    private UserModel userModel;
    private TeamModel teamModel;

    public TeamPresenter(TeamFragment view) {
        this.mView = view;
        this.userModel = new UserModel();
        this.teamModel = new TeamModel();
    }

    /**
     * Takes no params; which user is loaded is decided inside UserModel.selectUserinfo.
     */
    public void selectUserinfo(){
        userModel.selectUserinfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<Userinfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Userinfo>>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // A failure code still reaches onGetUserinfoSuccess, carrying whatever
                        // getData() holds, possibly null.
                        mView.onGetUserinfoSuccess(baseData.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetUserinfoSuccess(null);
            }
        });
    }

    /**
     * The request map is built here, so callers pass only the id. A null userId is stored as a
     * null value, which HashMap allows.
     */
    public void selectOtherUserinfo(String userId){
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        userModel.selectOtherUserinfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<Userinfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Userinfo>>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // This result goes to onGetPidUserinfoSuccess rather than
                        // onGetUserinfoSuccess, keeping the two user lookups on separate view
                        // callbacks.
                        mView.onGetPidUserinfoSuccess(baseData.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetPidUserinfoSuccess(null);
            }
        });
    }

    /**
     * params are forwarded to TeamModel unchanged.
     */
    public void selectMyTeam(Map<String, String> params){
        teamModel.selectMyTeam(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<TeamMember>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<TeamMember>>>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // The whole BaseData wrapper is passed, not just the list, so the fragment
                        // receives code and message together with the members.
                        mView.onGetTeamMemberSuccess(baseData);
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error the fragment gets null in place of a wrapper, so it must tell
                // null apart from a wrapper whose list is null.
                mView.onGetTeamMemberSuccess(null);
            }
        });
    }
}
