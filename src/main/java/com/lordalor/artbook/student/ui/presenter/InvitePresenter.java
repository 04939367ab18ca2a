/*
 * Loads the poster image for the invite screen from the system dictionary. The request parameters
 * are built here, asking for the share-picture dictionary code, and only the first returned entry
 * is reported to the activity. A non-success code or a network error shows a toast and leaves the
 * success callback uncalled.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.constant.DictCode;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.InviteActivity;
import com.lordalor.artbook.student.ui.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvitePresenter extends BasePresenter {

    private InviteActivity mView;
    private SystemModel mDictModel;

    public InvitePresenter(InviteActivity v) {
        this.mView = v;
        mDictModel = new SystemModel();
    }

    /**
     * 查询分享图片
     */
    public void selectSharePoster() {
        mView.showDialog();
        // The caller supplies no parameters; the dictionary code is fixed here.
        Map<String, String> params = new HashMap<>();
        params.put("code", DictCode.PICTURE_SHARE.value());
        mDictModel.selectDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<SystemDict>> data = gson.fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());
                if (data.getCode() == RequestCode.SUCCESS) {
                    // A null or empty list gives the view null, so it must cope with a missing
                    // poster; with several entries only the first is used, so a list of three
                    // yields entry 0.
                    mView.onGetSharePosterSuccess(data.getData() == null || data.getData().size() <= 0 ?
                            null : data.getData().get(0));
                } else {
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
}
