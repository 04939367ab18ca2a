/*
 * Drives the profile screen: it loads the user's profile, saves edited fields, fetches grade
 * dictionary entries and school lists, and runs the avatar change. Each JSON request shows the
 * view's loading dialog, parses the reply body with Gson into a BaseData wrapper and branches on
 * its code. Three of them send TOKEN_INVALID to the view's onTokenInvalid, and all of them turn
 * transport errors into a network-error toast. The avatar change is a chain: chooseAvatar yields a
 * local file path, getQiniuToken returns a token together with that same path, and uploadAvatar
 * sends the file and reports the stored key. The dialog opened by getQiniuToken stays up through
 * the upload and is closed in the upload's completion handler.
 */
package com.lordalor.artbook.student.ui.presenter;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.LoginInfo;
import com.lordalor.artbook.student.bean.QiniuToken;
import com.lordalor.artbook.student.bean.School;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.bean.Userinfo;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.fragment.UserinfoFragment;
import com.lordalor.artbook.student.ui.model.FileModel;
import com.lordalor.artbook.student.ui.model.SystemModel;
import com.lordalor.artbook.student.ui.model.UserModel;
import com.lordalor.artbook.student.utils.GlideEngine;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserinfoPresenter extends BasePresenter {

    private UserinfoFragment mView;
    private UserModel mUserModel;
    private FileModel mFileModel;
    private SystemModel mDictModel;

    /**
     * Builds its own model instances; only the view is supplied, and every callback reports back
     * to it.
     */
    public UserinfoPresenter(UserinfoFragment view) {
        this.mView = view;
        mFileModel = new FileModel();
        mUserModel = new UserModel();
        mDictModel = new SystemModel();
    }

    /**
     * Requests the current profile and hands a non-null Userinfo to the view; a successful reply
     * without data gets the same failure text as an error code without a message.
     */
    public void selectUserinfo() {
        mView.showDialog();
        mUserModel.selectUserinfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The TypeToken keeps the generic Userinfo type so Gson fills getData() with a
                // Userinfo rather than a generic map.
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

                    // Any other code shows the server's message when it has one, falling back to
                    // the local failure text.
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
                // The dialog is dismissed here as well as in onSuccess, so it closes whichever way
                // the request ends.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * Opens the gallery, with a camera option, for a single image that is cropped to a 1:1 square
     * of 512 by 512 and compressed, and passes the chosen file's local path to the view through
     * onChooseAvatarSuccess.
     */
    public void chooseAvatar() {
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isUseCustomCamera(false)
                .isMaxSelectEnabledMask(false)
                .imageSpanCount(4)
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(1)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(".png")
                .isCompress(true)
                .isEnableCrop(true)
                .cropImageWideHigh(512, 512)
                .withAspectRatio(1,1)
                .synOrAsy(false)
                .cutOutQuality(100)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // isReturnEmpty(true) lets the selector call back with no items, so an
                        // empty or null list is ignored and the view is not called.
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            String filePath;
                            // Picks the file that reflects the processing done: cropped only gives
                            // the crop path, any compressed item gives the compress path,
                            // otherwise the original path. For example, an image both cropped and
                            // compressed takes the second branch and uses the compressed file.
                            if (media.isCut() && !media.isCompressed()) {
                                filePath = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                filePath = media.getCompressPath();
                            } else {
                                // Neither cropped nor compressed: use the original file.
                                filePath = media.getPath();
                            }

                            mView.onChooseAvatarSuccess(filePath);
                        }
                    }

                    // Cancelling the picker leaves the view unchanged.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Fetches an upload token for the file at filePath; on success the dialog is left open because
     * the upload that follows closes it.
     */
    public void getQiniuToken(String filePath) {
        mView.showDialog();
        mFileModel.getQiniuToken(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<QiniuToken> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<QiniuToken>>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // A success code alone is not enough: the token must be present and
                        // non-empty before it is handed on, otherwise the dialog is closed and the
                        // failure toast shown.
                        if (baseData.getData() != null && !TextUtils.isEmpty(baseData.getData().getToken())) {
                            // filePath is passed back unchanged, so the view receives the token
                            // and the file together, the two arguments uploadAvatar takes.
                            mView.onGetQiniuTokenSuccess(baseData.getData().getToken(), filePath);
                        } else {
                            mView.dismiss();
                            mView.showToast(R.string.get_qiniu_token_fail);
                        }
                        break;

                    // Unlike the success path, the error paths dismiss the dialog here, since no
                    // upload follows.
                    case RequestCode.TOKEN_INVALID:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;

                    default:
                        mView.dismiss();
                        if (!TextUtils.isEmpty(baseData.getMessage())) {
                            mView.showToast(baseData.getMessage());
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

    /**
     * Uploads the file with the given token through FileModel and reports the result from the
     * completion handler, which receives the stored key, a ResponseInfo and the JSON reply.
     */
    public void uploadAvatar(String token, String filePath) {
        mFileModel.uploadFile(token, filePath, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Closes the dialog that getQiniuToken opened, before any outcome is reported.
                mView.dismiss();
                if (info != null) {
                    if (info.isOK()) {
                        // The key returned by the upload is what the view receives to identify the
                        // new avatar.
                        mView.onUploadAvatarSuccess(key);
                    } else {
                        // A status code of -5 gets the token-invalid message; every other failed
                        // status gets the generic upload-failure message.
                        if (info.statusCode == -5) {
                            mView.showToast(R.string.qiniu_token_invalid);
                        } else {
                            mView.showToast(R.string.avatar_upload_filed);
                        }
                    }
                } else {
                    // A missing ResponseInfo is treated as a failed upload.
                    mView.showToast(R.string.avatar_upload_filed);
                }
            }
        }, null);
    }

    /**
     * Sends the edited fields in map to be saved; on success the reply is parsed as LoginInfo, a
     * toast confirms the save and the data goes to onSaveUserinfoSuccess.
     */
    public void updateUserinfo(Map<String, String> map) {
        mView.showDialog();
        mUserModel.saveUserinfo(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<LoginInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<LoginInfo>>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.save_success);
                        mView.onSaveUserinfoSuccess(baseData.getData());
                        break;

                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;

                    default:
                        mView.showToast(baseData.getMessage());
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

    /**
     * Loads dictionary entries for the given params; only SUCCESS delivers the list, and every
     * other code, TOKEN_INVALID included, ends in a toast of the server's message.
     */
    public void selectGradeDict(Map<String, String> params) {
        mView.showDialog();
        mDictModel.selectDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<SystemDict>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>(){}.getType());
                if (baseData.getCode() == RequestCode.SUCCESS) {
                    mView.onGetGradeSuccess(baseData.getData());
                } else {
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
     * Loads the school list for params; the parsed data is handed to onGetSchoolSuccess whatever
     * code the reply carries.
     */
    public void selectSchool(Map<String, String> params) {
        mView.showDialog();
        mDictModel.selectSchool(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<School>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<School>>>(){}.getType());
                mView.onGetSchoolSuccess(baseData.getData());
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
