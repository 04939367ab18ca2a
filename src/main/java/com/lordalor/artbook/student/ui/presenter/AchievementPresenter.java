/*
 * Loads what the achievement fragment needs: the current user's profile through UserModel and a
 * member list through TeamModel. The two requests run independently and show no loading dialog.
 * Both callbacks treat every reply except TOKEN_INVALID as a success and pass its data on as is.
 * Both report a network failure by calling the same success method with null, so the fragment has
 * to treat null as the failed or empty case.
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
import com.lordalor.artbook.student.ui.fragment.AchievementFragment;
import com.lordalor.artbook.student.ui.model.TeamModel;
import com.lordalor.artbook.student.ui.model.UserModel;

import java.util.List;
import java.util.Map;

public class AchievementPresenter extends BasePresenter {

    private TeamModel teamModel;
    private AchievementFragment mView;
    private UserModel userModel;

    public AchievementPresenter(AchievementFragment view){
        this.mView=view;
        teamModel =new TeamModel();
        userModel =new UserModel();
    }

    //获取当前用户信息
    public void selectUserinfo(){
        userModel.selectUserinfo(new StringCallback(){

            @Override
            public void onSuccess(Response<String> response) {
                BaseData<Userinfo> result = new Gson().fromJson(response.body(), new TypeToken<BaseData<Userinfo>>(){}.getType());
                // Any code other than TOKEN_INVALID, including server error codes, reaches
                // onGetUserinfoSuccess with whatever data the reply carried.
                if (result.getCode()!=RequestCode.TOKEN_INVALID) {
                    mView.onGetUserinfoSuccess(result.getData());
                }else{
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Null here stands for a network failure; no toast is shown.
                mView.onGetUserinfoSuccess(null);
            }
        });
    }

    /**
     * Uses the same reply handling as selectUserinfo, but the data is a list of TeamMember and the
     * query comes from the caller's map.
     */
    public void selectMember(Map<String,String> param){
        teamModel.selectMember(param,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<TeamMember>> result = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<TeamMember>>>(){}.getType());
                if (result.getCode()!=RequestCode.TOKEN_INVALID) {
                    mView.onGetDictMemberSuccess(result.getData());
                }else{
                    mView.onTokenInvalid();
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetDictMemberSuccess(null);
            }
        });
    }
}
