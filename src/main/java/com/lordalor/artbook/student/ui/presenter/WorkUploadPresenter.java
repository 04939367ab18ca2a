/*
 * Handles adding a work: picking images, getting a Qiniu upload token, uploading several images
 * one after another, and submitting the work. chooseImage reports each picked file's path to the
 * view separately, and getQiniuToken returns a token with the dialog left open. uploadImages then
 * sends the paths in order: uploadImage calls itself from its completion handler until every path
 * is sent or one fails, and it collects the returned keys into one comma-separated string for
 * onImageUploadCallback. The fields sb, index and paths hold the state of that single upload run
 * and are reset by each uploadImages call. submitOpus posts the final form and reports the created
 * Opus.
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
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.bean.QiniuToken;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.WorkUploadActivity;
import com.lordalor.artbook.student.ui.model.FileModel;
import com.lordalor.artbook.student.ui.model.OpusModel;
import com.lordalor.artbook.student.utils.GlideEngine;

import java.util.List;
import java.util.Map;

public class WorkUploadPresenter extends BasePresenter {

    private WorkUploadActivity mView;
    private FileModel mFileModel;
    private OpusModel mOpusModel;
    /**
     * Accumulates the uploaded keys for the current run, each followed by a comma.
     */
    private StringBuffer sb;
    /**
     * Position in paths of the image being uploaded; after the last success it equals
     * paths.size().
     */
    private int index;
    /**
     * The list handed to uploadImages; it is read again by every completion handler in the run.
     */
    private List<String> paths;

    public WorkUploadPresenter(WorkUploadActivity view) {
        this.mView = view;
        mFileModel = new FileModel();
        mOpusModel = new OpusModel();
    }

    /**
     * Opens the gallery, with a camera option, for images only, compressed at quality 60 and not
     * cropped, and calls onChooseImageSuccess once per returned item in list order.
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
                .selectionMode(1)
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
                        // isReturnEmpty(true) allows an empty callback, which this check turns
                        // into no view calls.
                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia media = result.get(i);
                                String filePath;
                                // With cropping off here, an item normally takes the compress
                                // path, and one the library left uncompressed falls back to its
                                // real path.
                                if (media.isCut() && !media.isCompressed()) {
                                    filePath = media.getCutPath();
                                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                    filePath = media.getCompressPath();
                                } else {
                                    // Neither cropped nor compressed: use the original file.
                                    filePath = media.getRealPath();
                                }

                                mView.onChooseImageSuccess(filePath);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Fetches an upload token; on success it leaves the dialog open for the upload that follows
     * and hands only the token to the view.
     */
    public void getQiniuToken() {
        mView.showDialog();
        mFileModel.getQiniuToken(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<QiniuToken> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<QiniuToken>>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // Requires a non-empty token; otherwise the dialog is closed and a failure
                        // toast shown.
                        if (baseData.getData() != null && !TextUtils.isEmpty(baseData.getData().getToken())) {
                            mView.onGetQiniuTokenSuccess(baseData.getData().getToken());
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
     * Starts an upload run: it stores the list, resets the index to 0 and clears the key buffer,
     * then uploads the first path. The list must therefore hold at least one entry.
     */
    public void uploadImages(String token, List<String> paths) {
        mView.showDialog();
        this.paths = paths;
        index = 0;
        sb = new StringBuffer();
        uploadImage(token, this.paths.get(index));
    }

    /**
     * Posts the work form in params; success hands the created Opus to onSubmitOpusSuccess, and
     * other codes show the server's message.
     */
    public void submitOpus(Map<String, String> params) {
        mView.showDialog();
        mOpusModel.submitOpus(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<Opus> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Opus>>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onSubmitOpusSuccess(baseData.getData());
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
     * Uploads one file and, from its completion handler, either moves on to the next path or
     * finishes; the dialog is dismissed here only on failure, leaving success handling to the
     * view.
     */
    public void uploadImage(String token, String filePath) {
        mFileModel.uploadFile(token, filePath, (key, info, response) -> {
            if (info != null) {
                if (info.isOK()) {
                    // Each key is appended with a trailing comma, so keys a and b build up as
                    // "a,b,".
                    sb.append(key + ",");

                    index++;
                    // All images uploaded: hand back the comma-separated keys.
                    if (index >= paths.size()) {
                        // Drops the final comma, so "a,b," becomes "a,b" before it is handed to
                        // the view; the dialog stays open at this point.
                        mView.onImageUploadCallback(sb.substring(0, sb.length() - 1));
                        return;
                    }

                    // Upload the next image.
                    uploadImage(token, paths.get(index));
                } else {
                    // A status of -5 gets the token-invalid message, and other failed statuses the
                    // generic image-failure message. Either way the run stops, and keys already
                    // uploaded are not reported.
                    if (info.statusCode == -5) {
                        mView.dismiss();
                        mView.showToast(R.string.qiniu_token_invalid);
                    } else {
                        mView.dismiss();
                        mView.showToast(R.string.image_upload_filed);
                    }
                }
            } else {
                // A missing ResponseInfo also stops the run as a failed upload.
                mView.dismiss();
                mView.showToast(R.string.image_upload_filed);
            }
        }, null);
    }
}
