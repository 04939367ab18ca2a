/*
 * Runs the feedback screen's dictionary lookup, picture picking, picture upload and form
 * submission, and reports each outcome to the fragment through its callbacks. The steps fit
 * together as a chain: chooseImage yields local paths, getQiniuToken yields the token that
 * uploadImages needs, and uploadImages reports the stored keys joined with commas, which a form
 * can then carry to submitFeedback. The upload keeps its progress in three fields that
 * uploadImages resets. Each request opens a loading dialog, and every failure branch dismisses it
 * before showing a toast.
 */
package com.lordalor.artbook.student.ui.presenter;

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
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.QiniuToken;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.fragment.FeedbackFragment;
import com.lordalor.artbook.student.ui.model.FileModel;
import com.lordalor.artbook.student.ui.model.SystemModel;
import com.lordalor.artbook.student.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedbackPresenter extends BasePresenter {

    private FeedbackFragment mView;
    private SystemModel mDictModel;
    private FileModel mFileModel;
    /**
     * Set to 0 by uploadImages and advanced only after a successful upload, so it also counts the
     * pictures already stored.
     */
    private int index;//当前上传到第多少张图了
    /**
     * Holds the caller's list itself, not a copy, so changing that list during an upload changes
     * what gets sent.
     */
    private List<String> paths;//当前选中的所有图片
    /**
     * Collects each returned key followed by a comma; the final comma is cut off when the keys are
     * reported.
     */
    private StringBuffer sb;//用于存储所有图片的url

    public FeedbackPresenter(FeedbackFragment v) {
        this.mView = v;
        mDictModel = new SystemModel();
        mFileModel = new FileModel();
    }

    /**
     * 查询用户反馈类型字典
     */
    public void selectFeedbackType(Map<String, String> params) {
        mView.showDialog();
        mDictModel.selectDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // The TypeToken carries the full generic type, so Gson can build SystemDict items
                // instead of plain maps.
                BaseData<List<SystemDict>> data = gson.fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());
                // Only the success code hands the list to the view; any other code, token expiry
                // included, just shows the server message.
                if (data.getCode() == RequestCode.SUCCESS) {
                    mView.onGetFeedbackTypeSuccess(data.getData());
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

    /**
     * Only a success code with a non-empty token reaches onGetQiniuTokenSuccess, and that is the
     * one path here that leaves the loading dialog open.
     */
    public void getQiniuToken() {
        mView.showDialog();
        mFileModel.getQiniuToken(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<QiniuToken> data = gson.fromJson(response.body(), new TypeToken<BaseData<QiniuToken>>() {
                }.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // A success code with no data or an empty token is treated as a failure.
                        if (data.getData() == null || TextUtils.isEmpty(data.getData().getToken())) {
                            mView.dismiss();
                            mView.showToast(R.string.get_qiniu_token_fail);
                        } else {
                            mView.onGetQiniuTokenSuccess(data.getData().getToken());
                        }
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
                        if (TextUtils.isEmpty(data.getMessage())) {
                            mView.showToast(R.string.get_qiniu_token_fail);
                        } else {
                            mView.showToast(data.getMessage());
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
     * 提交图片
     *
     * @param token 七牛云token
     * @param paths 图片的本地路径数组
     */
    public void uploadImages(String token, List<String> paths) {
        // The dialog opened here stays up across every picture; only a failure dismisses it, so on
        // success it is still showing when the keys reach the view.
        mView.showDialog();
        this.paths = paths;
        // Resetting the counter and buffer lets a second submission start clean; without it, keys
        // from an earlier run would be reported again.
        index = 0;
        sb = new StringBuffer();
        // The list must hold at least one path, since the first element is read directly.
        uploadImage(token, this.paths.get(index));
    }

    /**
     * 递归上传文件
     *
     * @param path 图片本地路径
     */
    public void uploadImage(String token, String path) {
        // Each callback starts the next upload only after the previous one finished, so pictures
        // go out strictly in order and the keys in sb follow the order of paths; the same token is
        // reused for all of them.
        mFileModel.uploadFile(token, path, (key, info, res) -> {
            if (info != null) {
                if (info.isOK()) {//上传成功
                    // With three pictures whose keys are a, b and c, sb grows to "a,b,c," and
                    // index to 3.
                    sb.append(key + ",");
                    index++;
                    // When index reaches the list size the trailing comma is dropped, so that
                    // example reports "a,b,c".
                    if (index >= paths.size()) {//上传完毕
                        mView.onFeedbackImageUploadSuccess(sb.substring(0, sb.length() - 1));
                    } else {//递归
                        uploadImage(token, paths.get(index));
                    }
                } else {//上传失败
                    // One specific status code gets the token-invalid message and any other failed
                    // status the generic one; either way the chain stops and keys already stored
                    // are not reported.
                    if (info.statusCode == -5) {
                        mView.dismiss();
                        mView.showToast(R.string.qiniu_token_invalid);
                    } else {
                        mView.dismiss();
                        mView.showToast(R.string.image_upload_fail);
                    }
                }
            } else {
                mView.dismiss();
                mView.showToast(R.string.image_upload_fail);
            }
        }, null);
    }

    /**
     * 提交反馈
     */
    public void submitFeedback(Map<String, String> params) {
        mView.showDialog();
        mDictModel.submitFeedback(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // Success shows a tip before calling the view; token expiry goes to
                // onTokenInvalid; any other code shows the server message, or a local failure text
                // when that message is empty.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.feedback_submit_success_tip);
                        mView.onSubmitFeedbackSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        if (TextUtils.isEmpty(data.getMessage())) {
                            mView.showToast(R.string.operate_fail);
                        } else {
                            mView.showToast(data.getMessage());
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

    //选择图片
    public void chooseImage(int maxCount) {
        // Opens the gallery for multiple images, capped at maxCount, with a camera option and
        // compression turned on; the picked media arrive in onResult.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isUseCustomCamera(false)
                .isWithVideoImage(true)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(maxCount)
                .imageSpanCount(4)
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(PictureMimeType.PNG)
                .isCompress(true)
                .compressQuality(60)
                .synOrAsy(false)
                .cutOutQuality(100)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty result still reaches the view, as an empty list.
                        List<String> paths = new ArrayList<>();
                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia localMedia = result.get(i);
                                String path;
                                // Takes the file the picker produced last: the cropped file when
                                // only cropping happened, the compressed file whenever compression
                                // happened, otherwise the original, so an image both cropped and
                                // compressed reports its compressed path.
                                if (localMedia.isCut() && !localMedia.isCompressed()) {
                                    // 裁剪过
                                    path = localMedia.getCutPath();
                                } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                    path = localMedia.getCompressPath();
                                } else {
                                    // 原图
                                    path = localMedia.getPath();
                                }
                                paths.add(path);
                            }
                        }
                        mView.onChooseImageSuccess(paths);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
