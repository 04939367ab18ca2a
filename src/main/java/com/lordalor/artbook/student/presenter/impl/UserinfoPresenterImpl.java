/*
 * Drives the user-profile screen: loads user statistics, grade and school dictionaries, saves
 * edited profile fields, and runs the avatar flow of picking a local image, fetching an upload
 * token and uploading the file. Each server call shows the dialog, parses the body with Gson into
 * BaseData of the expected type and calls back into the fragment. The avatar steps are chained by
 * the view: chooseAvatar reports a local path, getQiniuToken returns that path along with the
 * token, and uploadAvatar then sends the file and reports the stored key. The dialog opened by
 * getQiniuToken stays up on success and is only closed in uploadAvatar's completion handler, so
 * the two calls belong together in that order.
 */
package com.lordalor.artbook.student.presenter.impl;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.LoginInfo;
import com.lordalor.artbook.student.bean.QiniuToken;
import com.lordalor.artbook.student.bean.School;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.bean.Userinfo;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IFileUploadModel;
import com.lordalor.artbook.student.model.ISystemDictModel;
import com.lordalor.artbook.student.model.IUserModel;
import com.lordalor.artbook.student.model.impl.FileUploadModelImpl;
import com.lordalor.artbook.student.model.impl.SystemDictModelImpl;
import com.lordalor.artbook.student.model.impl.UserModelImpl;
import com.lordalor.artbook.student.presenter.IUserinfoPresenter;
import com.lordalor.artbook.student.utils.GlideEngine;
import com.lordalor.artbook.student.view.fragment.UserinfoFragment;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserinfoPresenterImpl implements IUserinfoPresenter {

    private UserinfoFragment mView;
    /**
     * Supplies both the upload token request and the file upload itself.
     */
    private IFileUploadModel mFileModel;
    private IUserModel mUserModel;
    /**
     * Serves both the grade dictionary and the school list.
     */
    private ISystemDictModel mDictModel;

    public UserinfoPresenterImpl(UserinfoFragment mView) {
        this.mView = mView;
        this.mFileModel = new FileUploadModelImpl();
        this.mUserModel = new UserModelImpl();
        this.mDictModel = new SystemDictModelImpl();
    }

    @Override
    public void selectUserStatistics() {
        mView.showDialog();
        mUserModel.selectUserinfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<Userinfo> data = new Gson().fromJson(response.body(), (Type) new TypeToken<BaseData<Userinfo>>() {
                }.getType());
                // The dialog was already closed above, so each branch only chooses between the
                // view callback, the token-invalid handler and a toast.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // A SUCCESS code without a body still counts as a failure and shows the
                        // statistics-failed message.
                        if (data.getData() != null) {
                            mView.onGetUserStatisticsSuccess(data.getData());
                        } else {
                            mView.showToast(R.string.get_user_statistics_fail);
                        }
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // An empty or null server message falls back to the local
                        // statistics-failed text, so the user never sees a blank toast.
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            mView.showToast(data.getMessage());
                        } else {
                            mView.showToast(R.string.get_user_statistics_fail);
                        }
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
    public void chooseAvatar() {
        // Opens the gallery picker for a single image, with a camera button and preview, then
        // crops it square and compresses it before returning; the result comes back asynchronously
        // through the listener below.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isUseCustomCamera(false)//是否使用自定义相机
                .isMaxSelectEnabledMask(false)//是否显示蒙层
                .imageSpanCount(4)// 每行显示个数int
                .isReturnEmpty(true)//如果没有照片则返回空
                .closeAndroidQChangeWH(true)// Android Q 版本下是否需要改变图片宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q()) // Android Q版本以下是否需要改变视频宽高
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置屏幕方向 0：ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE; 1： ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果 默认true
                .imageFormat(".png")//拍照保存图片格式后缀
                .isCompress(true)// 是否压缩
                .isEnableCrop(true)// 是否裁剪
                .cropImageWideHigh(512, 512)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .withAspectRatio(1, 1)// 裁剪比例如16:9 3:2 3:4 1:1 可自定义
                .synOrAsy(false)//设置同步或异步
                .cutOutQuality(100)// 裁剪压缩质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // isReturnEmpty(true) lets the picker return an empty list, which is
                        // ignored here like null; with single selection only the first item is
                        // read.
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            String path = null;
                            // Chooses the newest file: cropped only gives the crop path, any
                            // compressed result gives the compress path, otherwise the original
                            // path. For example, isCut true and isCompressed true fail the first
                            // test and take the compress path.
                            if (media.isCut() && !media.isCompressed()) {
                                // 裁剪过
                                path = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                path = media.getCompressPath();
                            } else {
                                // 原图地址
                                path = media.getPath();
                            }
                            // Only a local path is reported; fetching a token and uploading are
                            // left to the view.
                            mView.onChooseAvatarSuccess(path);
                        }
                    }

                    // Cancelling the picker changes nothing and shows no message.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void getQiniuToken(String localPath) {
        // On the success path with a token, this dialog is left open for the upload that follows
        // and is closed in uploadAvatar.
        mView.showDialog();
        mFileModel.getQiniuToken(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<QiniuToken> data = new Gson().fromJson(response.body(), (Type) new TypeToken<BaseData<QiniuToken>>() {
                }.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // The token must be present and non-empty; a SUCCESS code without one is
                        // treated as a failed token fetch.
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getToken())) {
                            // localPath is passed back unchanged so the view can start the upload
                            // with both the file and its token.
                            mView.onGetQiniuTokenSuccess(data.getData().getToken(), localPath);
                        } else {
                            mView.dismiss();
                            mView.showToast(R.string.get_qiniu_token_fail);
                        }
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            mView.showToast(data.getMessage());
                        } else {
                            mView.showToast(R.string.get_qiniu_token_fail);
                        }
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
    public void uploadAvatar(String path, String token) {
        // Shows no dialog of its own but dismisses on completion, relying on the one left open by
        // getQiniuToken.
        mFileModel.uploadFile(path, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                mView.dismiss();
                // A null info is treated like any other failed upload.
                if (info != null) {
                    if (info.isOK()) {
                        // The returned key is the only upload result handed on to the view.
                        mView.onUploadAvatarSuccess(key);
                    } else {
                        // A status code of -5 gets the token-invalid message; every other failing
                        // status gets the generic upload-failed text.
                        if (info.statusCode == -5) {
                            mView.showToast(R.string.qiniu_token_invalid);
                        } else {
                            mView.showToast(R.string.avatar_upload_filed);
                        }
                    }
                } else {
                    mView.showToast(R.string.avatar_upload_filed);
                }
            }
        }, null);
    }

    @Override
    public void updateUserinfo(Map<String, String> map) {
        mView.showDialog();
        mUserModel.saveUserinfo(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The save response carries a LoginInfo rather than a Userinfo.
                BaseData<LoginInfo> data = new Gson().fromJson(response.body(), (Type) new TypeToken<BaseData<LoginInfo>>() {
                }.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // The success toast is shown before the view callback; getData() is passed
                        // on without a null check.
                        mView.showToast(R.string.save_success);
                        mView.onSaveUserinfoSuccess(data.getData());
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Unlike the statistics request, there is no local fallback here when the
                        // server message is empty.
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

    @Override
    public void selectGradeDict(Map<String, String> map) {
        mView.showDialog();
        mDictModel.selectDict(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<SystemDict>> data = new Gson().fromJson(response.body(), (Type) new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());
                // Only SUCCESS reaches the view; TOKEN_INVALID is not special here and just shows
                // the server message like any other failure.
                if (data.getCode() == RequestCode.SUCCESS) {
                    mView.onGetGradeSuccess(data.getData());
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

    @Override
    public void selectSchool(Map<String, String> map) {
        mView.showDialog();
        mDictModel.selectSchool(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<School>> data = new Gson().fromJson(response.body(), (Type) new TypeToken<BaseData<List<School>>>() {
                }.getType());
                // The result code is not checked at all: whatever getData() holds, possibly null
                // on a failure code, goes straight to the view.
                mView.onGetSchoolSuccess(data.getData());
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
