/*
 * Backs the main screen. It fetches banners, app-update info, picture-frame dictionary entries and
 * class details, joins a class and saves location, each through its own model with an OkGo string
 * callback whose JSON body Gson parses into BaseData. Requests that show the progress dialog
 * dismiss it in both onSuccess and onError. checkUpdate, selectPictureFrame and submitLocation
 * show no dialog and override only onSuccess. selectPictureFrame writes into the static
 * Constant.frameList instead of calling the view, so its result is read from that list.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.AppVersion;
import com.lordalor.artbook.student.bean.Banner;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.ClassDetail;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.constant.Constant;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IBannerModel;
import com.lordalor.artbook.student.model.IClassModel;
import com.lordalor.artbook.student.model.ISystemDictModel;
import com.lordalor.artbook.student.model.IUserModel;
import com.lordalor.artbook.student.model.impl.BannerModelImpl;
import com.lordalor.artbook.student.model.impl.ClassModelImpl;
import com.lordalor.artbook.student.model.impl.SystemDictModelImpl;
import com.lordalor.artbook.student.model.impl.UserModelImpl;
import com.lordalor.artbook.student.presenter.IMainPresenter;
import com.lordalor.artbook.student.view.activity.MainActivity;

import java.util.List;
import java.util.Map;

public class MainPresenterImpl implements IMainPresenter {
    private MainActivity mView;
    private IBannerModel mBannerModel;
    private ISystemDictModel mSystemModel;
    private IClassModel mClassModel;
    /**
     * Used only by submitLocation.
     */
    private IUserModel userModel;

    public MainPresenterImpl(MainActivity view) {
        mView = view;
        mBannerModel = new BannerModelImpl();
        mSystemModel = new SystemDictModelImpl();
        mClassModel = new ClassModelImpl();
        userModel = new UserModelImpl();
    }

    @Override
    public void selectMainBanner(Map<String,String> params) {
        mView.showDialog();
        mBannerModel.selectBanner(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<Banner>> b = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Banner>>>() {
                }.getType());
                mView.onGetBannerSuccess(b.getData());
                if (b.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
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
    public void checkUpdate(Map<String,String> params) {
        mSystemModel.checkUpdate(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only a non-null AppVersion reaches the view; the result code is not checked.
                BaseData<AppVersion> b = new Gson().fromJson(response.body(), new TypeToken<BaseData<AppVersion>>() {
                }.getType());
                if (b.getData() != null) {
                    mView.onGetAppVersionSuccess(b.getData());
                }
            }
        });
    }

    @Override
    public void selectPictureFrame(Map<String,String> params) {
        mSystemModel.selectDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<SystemDict>> b = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());
                // The list is cleared before the code check, so a failure code or missing data
                // leaves it empty rather than holding earlier entries.
                Constant.frameList.clear();
                if (b.getCode() == RequestCode.SUCCESS) {
                    if (b.getData() != null) {
                        for (int i = 0; i < b.getData().size(); i++) {
                            // Only each entry's remark is kept, in server order; for example,
                            // three dictionary rows give three strings.
                            Constant.frameList.add(b.getData().get(i).getRemark());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void selectClassDetail(Map<String,String> params) {
        mView.showDialog();
        mClassModel.selectClassDetail(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<ClassDetail> b = new Gson().fromJson(response.body(), new TypeToken<BaseData<ClassDetail>>() {
                }.getType());
                if (b.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    if (b.getData() != null) {
                        // The requested classId is copied onto the result, so the ClassDetail
                        // given to the view carries the id it asked for.
                        b.getData().setClassId(params.get("classId"));
                    }
                    // Every code other than TOKEN_INVALID reaches the view, including a response
                    // with null data.
                    mView.onGetClassDetailSuccess(b.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // On a network failure the view also receives null, so it handles a failed load
                // through the same callback as a successful one.
                mView.onGetClassDetailSuccess(null);
            }
        });
    }

    @Override
    public void joinClass(Map<String,String> params) {
        mView.showDialog();
        mClassModel.joinClass(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData b = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // SUCCESS confirms the join with a fixed string, TOKEN_INVALID goes to
                // onTokenInvalid, and any other code shows the server's message.
                switch (b.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.join_class_success);
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(b.getMessage());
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

    @Override
    public void submitLocation(Map<String, String> params) {
        // The response is not inspected; the empty onSuccess discards it.
        userModel.saveUserinfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }
}
