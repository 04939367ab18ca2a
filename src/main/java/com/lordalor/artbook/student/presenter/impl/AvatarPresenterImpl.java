/*
 * Changes the avatar in three steps that hand data to each other through view callbacks. First a
 * single image is picked and cropped from the gallery or camera. Next an upload token is fetched
 * from the server. Finally the file is uploaded with that token, so getQiniuToken must finish
 * before uploadAvatar has the content it needs. chooseAvatar returns a local path, getQiniuToken
 * returns the token with that same path, and uploadAvatar returns the stored key. The loading
 * dialog opened by getQiniuToken stays up into the upload and is closed by a failed token step or
 * by the upload completion handler.
 */
package com.lordalor.artbook.student.presenter.impl;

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
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.QiniuToken;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.model.FileModel;
import com.lordalor.artbook.student.presenter.IAvatarPresenter;
import com.lordalor.artbook.student.utils.GlideEngine;
import com.lordalor.artbook.student.view.activity.AvatarActivity;

import java.util.List;

import org.json.JSONObject;

public class AvatarPresenterImpl implements IAvatarPresenter {

    private AvatarActivity mView;

    /**
     * A FileModel provides both the token request and the file upload.
     */
    private FileModel mFileModel;

    public AvatarPresenterImpl(AvatarActivity view) {
        mView = view;
        mFileModel = new FileModel();
    }

    @Override
    public void chooseAvatar() {
        // The selector is set up for single selection with a 1:1 crop to 512 by 512, compression,
        // and a camera button; only the first entry of the result is ever used.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isMaxSelectEnabledMask(false)//是否显示蒙层
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)// 如果图片有旋转角度则对换宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                .selectionMode(1)// 单选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isCompress(true)// 是否压缩
                .isEnableCrop(true)// 是否裁剪
                .cropImageWideHigh(512, 512)// 裁剪宽高
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .synOrAsy(false)// 同步true或异步false 压缩
                .cutOutQuality(100)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty result, which isReturnEmpty allows, is ignored, and the
                        // view gets no callback.
                        if (result != null && result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            //选中图片的路径
                            String compressPath;
                            // There are three cases. Cropped but not compressed uses the crop
                            // path. Neither cropped nor compressed uses the original path. Any
                            // compressed image, cropped or not, uses the compression path. For
                            // example, isCut true and isCompressed true fails the first two tests
                            // and ends at getCompressPath.
                            if (localMedia.isCut() && !localMedia.isCompressed()) {
                                //1. 裁剪
                                compressPath = localMedia.getCutPath();
                            } else if (!localMedia.isCompressed() && (!localMedia.isCut() || !localMedia.isCompressed())) {
                                //2. 原图
                                compressPath = localMedia.getPath();
                            } else {
                                //3. 压缩
                                compressPath = localMedia.getCompressPath();
                            }
                            mView.onChooseAvatarSuccess(compressPath);
                        }
                    }

                    // Cancelling the picker does nothing, and no view callback fires.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * localPath is captured only so it can be handed back with the token.
     */
    @Override
    public void getQiniuToken(final String localPath) {
        mView.showDialog();
        mFileModel.getQiniuToken(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only the branch that passes on a usable token leaves the dialog open, because
                // the upload still follows; every other branch dismisses it.
                BaseData<QiniuToken> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<QiniuToken>>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // A SUCCESS code still counts as a failure when the data, or its token
                        // string, is null or empty.
                        if (baseData.getData() != null && !TextUtils.isEmpty(baseData.getData().getToken())) {
                            mView.onGetQiniuTokenSuccess(baseData.getData().getToken(), localPath);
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

    @Override
    public void uploadAvatar(String content, String filePath) {
        // No dialog is opened here; the completion handler dismisses the one left open by
        // getQiniuToken.
        mFileModel.uploadFile(content, filePath, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                mView.dismiss();
                // A null ResponseInfo gets the same generic upload-failure toast as an unexpected
                // status. A status code of -5 gets its own token message instead.
                if (info != null) {
                    if (info.isOK()) {
                        // The view receives the key reported by the upload, not the local path.
                        mView.onUploadAvatarSuccess(key);
                    } else if (info.statusCode == -5) {
                        mView.showToast(R.string.qiniu_token_invalid);
                    } else {
                        mView.showToast(R.string.avatar_upload_filed);
                    }
                } else {
                    mView.showToast(R.string.avatar_upload_filed);
                }
            }
        }, null);
    }
}
