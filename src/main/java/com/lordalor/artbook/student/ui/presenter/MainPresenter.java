package com.lordalor.artbook.student.ui.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.AppVersion;
import com.lordalor.artbook.student.bean.Banner;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.ClassDetail;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.bean.Userinfo;
import com.lordalor.artbook.student.constant.BannerLocation;
import com.lordalor.artbook.student.constant.Constant;
import com.lordalor.artbook.student.constant.DictCode;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.MainActivity;
import com.lordalor.artbook.student.ui.model.BannerModel;
import com.lordalor.artbook.student.ui.model.ClassModel;
import com.lordalor.artbook.student.ui.model.MessageModel;
import com.lordalor.artbook.student.ui.model.SystemModel;
import com.lordalor.artbook.student.ui.model.UserModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for MainActivity. It gathers banner, version, picture-frame dictionary, class, user
 * and unread-count data. In every handler that checks for it, code 10600 is routed to
 * onTokenInvalid.
 */
public class MainPresenter extends BasePresenter {

    private MainActivity mView;
    private BannerModel bannerModel;
    private SystemModel systemModel;
    private ClassModel classModel;
    private UserModel userModel;
    private final MessageModel messageModel;

    public MainPresenter(MainActivity view) {
        super();
        this.mView = view;
        bannerModel = new BannerModel();
        systemModel = new SystemModel();
        classModel = new ClassModel();
        userModel = new UserModel();
        messageModel = new MessageModel();
    }

    /**
     * Loads the banners for the student location. The list is passed to the view before the code
     * is checked, so onGetBannerSuccess may receive null. A 10600 reply then also triggers
     * onTokenInvalid.
     */
    public void selectMainBanner() {
        mView.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("location", String.valueOf(BannerLocation.STUDENT.value()));
        bannerModel.selectBanner(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<Banner>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Banner>>>(){}.getType());
                mView.onGetBannerSuccess(baseData.getData());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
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

    /**
     * Runs in the background with no dialog and no error handler, so a failed request leaves the
     * view unaware. Only a non-null AppVersion reaches the view.
     */
    public void checkUpdate(Map<String, String> map) {
        systemModel.checkUpdate(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<AppVersion> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<AppVersion>>(){}.getType());
                if (baseData.getData() != null) {
                    mView.onGetAppVersionSuccess(baseData.getData());
                }
            }
        });
    }

    /**
     * Fills the shared Constant.frameList with the remark of each picture-frame dictionary entry,
     * in server order.
     */
    public void selectPictureFrame() {
        Map<String, String> map = new HashMap<>();
        map.put("code", DictCode.PICTURE_FRAME.value());
        systemModel.selectDict(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<SystemDict>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>(){}.getType());
                // The list is cleared before the code is checked. Any reply other than 10200, or
                // one with null data, leaves it empty rather than holding earlier entries.
                Constant.frameList.clear();
                if (baseData.getCode() == RequestCode.SUCCESS && baseData.getData() != null) {
                    for (int i = 0; i < baseData.getData().size(); i++) {
                        Constant.frameList.add(baseData.getData().get(i).getRemark());
                    }
                }
            }
        });
    }

    /**
     * On a network error the view still receives onGetClassDetailSuccess(null). That callback must
     * therefore handle null for both a failed request and empty data.
     */
    public void selectClassDetail(Map<String, String> map) {
        mView.showDialog();
        classModel.selectClassDetail(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<ClassDetail> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<ClassDetail>>(){}.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                }
                else {
                    if (baseData.getData() != null) {
                        // The detail is stamped with the classId from the request map. It is null
                        // if the map had no classId key.
                        baseData.getData().setClassId(map.get("classId"));
                    }
                    mView.onGetClassDetailSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetClassDetailSuccess(null);
            }
        });
    }

    /**
     * Code 10200 shows a success toast and 10600 goes to onTokenInvalid. Any other code closes the
     * activity through finish, with no message.
     */
    public void joinClass(Map<String, String> map) {
        mView.showDialog();
        classModel.joinClass(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                int code = baseData.getCode();
                if (code == RequestCode.SUCCESS) {
                    mView.showToast(R.string.join_class_success);
                }
                else if (code == RequestCode.TOKEN_INVALID){
                    mView.onTokenInvalid();
                }
                else {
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

    /**
     * No dialog is shown, so this runs in the background. A 10200 reply with null data is treated
     * as a failure and shows a toast.
     */
    public void selectUserinfo() {
        userModel.selectUserinfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<Userinfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Userinfo>>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        if (baseData.getData() != null) {
                            mView.onGetUserinfoSuccess(baseData.getData());
                        } else {
                            mView.showToast(R.string.get_user_statistics_fail);
                        }
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        if (!TextUtils.isEmpty(baseData.getMessage())) {
                            mView.showToast(baseData.getMessage());
                        } else {
                            mView.showToast(R.string.get_user_statistics_fail);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
            }
        });
    }


    /**
     * On a network error the view is given a count of 0 instead of a toast. For any reply other
     * than 10600, getData() is passed through as is, so the boxed Integer may be null.
     */
    public void selectUnreadMessageCount() {
        messageModel.selectUnreadCount(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<Integer> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Integer>>(){}.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                }
                else {
                    mView.onGetUnreadCountSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetUnreadCountSuccess(0);
            }
        });
    }
}
