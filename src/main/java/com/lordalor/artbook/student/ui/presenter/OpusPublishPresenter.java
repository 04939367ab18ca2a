/*
 * Drives the artwork publish screen. It picks a single image from the gallery or camera, gets an
 * upload token, uploads a list of local image paths one after another, then submits the work and
 * requests a comment on it. getQiniuToken comes first, because its token is what uploadImages and
 * uploadImage pass to the file model. The uploads chain through callbacks and share the fields
 * paths, sb and index, so only one upload sequence can be tracked at a time. Each server reply is
 * parsed by Gson into BaseData and routed by its code to a callback on the activity, with the
 * progress dialog shown before each request.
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
import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.bean.QiniuToken;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.OpusPublishActivity;
import com.lordalor.artbook.student.ui.model.FileModel;
import com.lordalor.artbook.student.ui.model.OpusModel;
import com.lordalor.artbook.student.utils.GlideEngine;

import java.util.List;
import java.util.Map;

public class OpusPublishPresenter extends BasePresenter {

    private OpusPublishActivity mView;
    private FileModel fileModel;
    private OpusModel opusModel;

    /**
     * Upload progress shared between uploadImages and the chained uploadImage callbacks: paths is
     * the queue, index is the position of the file now uploading, and sb collects each returned
     * key followed by a comma.
     */
    private List<String> paths;
    private StringBuffer sb;
    private int index;

    public OpusPublishPresenter(OpusPublishActivity view) {
        mView = view;
        fileModel = new FileModel();
        opusModel = new OpusModel();
    }

    /**
     * Opens the picture selector for images only, in single selection mode, with a camera entry
     * and compression at quality 60; each chosen item is reported to the view as one file path.
     */
    public void chooseImage() {

        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isUseCustomCamera(false)
                .isWithVideoImage(false)
                .isMaxSelectEnabledMask(true)
                .imageSpanCount(4)
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(".png")
                .isCompress(true)
                .compressQuality(60)
                .synOrAsy(false)
                .cutOutQuality(100)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {

                        // A null or empty result reports nothing to the view, and cancelling does
                        // nothing either.
                        if (result != null && result.size() > 0) {

                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia media = result.get(i);

                                String path;
                                // Picks the file that reflects the last processing step: a cropped
                                // but uncompressed image uses its crop path, any compressed image
                                // (cropped or not) uses the compressed file, and an untouched
                                // image falls back to its real path.
                                if (media.isCut() && !media.isCompressed()) {
                                    // 裁剪过
                                    path = media.getCutPath();
                                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                    path = media.getCompressPath();
                                } else {
                                    // 原图
                                    path = media.getRealPath();
                                }
                                // The view is called once per item in the result, in list order.
                                mView.onChooseImageSuccess(path);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * First step of publishing: fetches an upload token and, when the reply carries a non-empty
     * token, hands it with the images straight to uploadImages while the dialog stays up.
     */
    public void getQiniuToken(final List<String> images) {
        mView.showDialog();
        fileModel.getQiniuToken(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<QiniuToken> data = gson.fromJson(response.body(), new TypeToken<BaseData<QiniuToken>>() {
                }.getType());
                int code = data.getCode();
                switch (code) {
                    case RequestCode.TOKEN_INVALID:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.SUCCESS:
                        // A success code alone is not enough; a missing data object or an empty
                        // token is handled as a token failure with the get_qiniu_token_fail text.
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getToken())) {
                            uploadImages(data.getData().getToken(), images);
                        } else {
                            mView.dismiss();
                            mView.showToast(R.string.get_qiniu_token_fail);
                        }
                        break;
                    default:
                        mView.dismiss();
                        // Prefers the server's message and falls back to the local string when it
                        // is empty or null.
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

    /**
     * Resets the shared progress and starts the chain with the first path; later files are
     * uploaded from uploadImage's callback, so uploads run one at a time in list order. The list
     * needs at least one entry, because paths.get(0) is read at once.
     */
    public void uploadImages(String token, List<String> paths) {
        mView.showDialog();
        this.paths = paths;
        this.index = 0;
        sb = new StringBuffer();
        uploadImage(token, this.paths.get(index));
    }

    public void uploadImage(String token, String path) {
        fileModel.uploadFile(token, path, (key, info, response) -> {
            if (null != info) {
                if (info.isOK()) {
                    // Each key is appended with a comma, then the next path is uploaded with the
                    // same token; for keys a and b, sb holds "a,b," after the second upload.
                    sb.append(key).append(",");
                    index ++;
                    if (index < paths.size()) {
                        uploadImage(token, paths.get(index));
                    } else {
                        // After the last file the trailing comma is cut, so "a,b," becomes "a,b".
                        // The dialog is left open on this path, while the failure branches below
                        // dismiss it.
                        mView.onImageUploadCallback(sb.substring(0, sb.length() - 1));
                    }
                } else {
                    // A failure stops the chain at the current file, and keys already collected in
                    // sb are not reported. A status of -5 gets the qiniu_token_invalid message;
                    // any other failure gets the generic upload message.
                    if (info.statusCode == -5) {
                        mView.dismiss();
                        mView.showToast(R.string.qiniu_token_invalid);
                    } else {
                        mView.dismiss();
                        mView.showToast(R.string.image_upload_filed);
                    }
                }
            } else {
                mView.dismiss();
                mView.showToast(R.string.image_upload_filed);
            }
        }, null);
    }

    /**
     * Submits the work with the given params. On success the created Opus goes to the view without
     * dismissing the dialog, while token-invalid replies, other codes and network errors all
     * dismiss it.
     */
    public void submitOpus(Map<String, String> params) {
        mView.showDialog();
        opusModel.submitOpus(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<Opus> data = gson.fromJson(response.body(), new TypeToken<BaseData<Opus>>() {
                }.getType());
                int code = data.getCode();
                switch (code) {
                    case RequestCode.TOKEN_INVALID:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.SUCCESS:
                        mView.onSubmitOpusSuccess(data.getData());
                        break;
                    default:
                        mView.dismiss();
                        // Unlike the token request, no fallback string is used here, so the server
                        // message is shown as received.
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

    /**
     * Requests a comment on a work; the dialog is dismissed as soon as any reply arrives, before
     * the code is examined.
     */
    public void applyComment(Map<String, String> params) {
        mView.showDialog();
        opusModel.applyComment(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                int code = data.getCode();
                switch (code) {
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.SUCCESS:
                        mView.onApplyCommentSuccess();
                        break;
                    // An insufficient balance and too few remaining comment times both lead to the
                    // same view callback.
                    case RequestCode.BALANCE_NOT_ENOUGH:
                    case RequestCode.COMMENT_TIMES_NOT_ENOUGH:
                        mView.onCommentTimesNotEnough();
                        break;
                    default:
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
}
