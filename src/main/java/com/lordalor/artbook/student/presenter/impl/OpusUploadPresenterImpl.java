/*
 * Drives the opus upload screen from picking an image to submitting the opus. chooseImage opens
 * PictureSelector and hands each picked file path to the activity, and getQiniuToken fetches a
 * Qiniu upload token. uploadImages sends a list of paths one after another with that token and
 * returns their keys as one comma-separated string, then submitOpus posts the opus and
 * applyComment requests a comment. The progress dialog is left open on the success path of
 * getQiniuToken, of the last upload and of submitOpus, so the activity can chain these steps under
 * one dialog and must dismiss it itself; every failure path dismisses it here.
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
import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.bean.QiniuToken;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IFileUploadModel;
import com.lordalor.artbook.student.model.IOpusModel;
import com.lordalor.artbook.student.model.impl.FileUploadModelImpl;
import com.lordalor.artbook.student.model.impl.OpusModelImpl;
import com.lordalor.artbook.student.presenter.IOpusUploadPresenter;
import com.lordalor.artbook.student.utils.GlideEngine;
import com.lordalor.artbook.student.view.activity.OpusUploadActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OpusUploadPresenterImpl implements IOpusUploadPresenter {
    private IFileUploadModel mFileModel;
    private IOpusModel mOpusModel;
    private OpusUploadActivity mView;
    /**
     * Paths of the current upload batch; paths, sb and index are reset together by uploadImages
     * and advanced only by uploadImage's completion handler.
     */
    private List<String> paths;
    /**
     * Collects each uploaded key followed by a comma.
     */
    private StringBuffer sb;
    /**
     * Position in paths of the file currently being uploaded.
     */
    private int index;

    public OpusUploadPresenterImpl(OpusUploadActivity view){
        mView = view;
        mFileModel = new FileUploadModelImpl();
        mOpusModel = new OpusModelImpl();
    }

    @Override
    public void chooseImage() {
        // The picker reports through the listener given to forResult, so the activity needs no
        // onActivityResult handling for it.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                .isMaxSelectEnabledMask(true) // 选择数到了最大阀值列表是否启用蒙层效果
                .imageSpanCount(4) //显示多少列
                .isReturnEmpty(true)//在选择的模式为多图的情况下 没有图片时直接按确定会提示 传true直接关闭
                .closeAndroidQChangeWH(true) //Android Q版本以下是否使用新的宽高裁剪逻辑
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//Android Q版本以下是否使用新的视频宽高逻辑
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//指定横竖屏，不设置跟随传感器变化
                .selectionMode(PictureConfig.SINGLE)// 单选
                .isPreviewImage(true) //是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isCompress(true)// 是否压缩
                .compressQuality(60)// 图片压缩后输出质量 0~ 100
                .synOrAsy(false)//同步false或异步true压缩
                .cutOutQuality(100)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Each returned item produces one onChooseImageSuccess call; an empty or
                        // null result produces none.
                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia media = result.get(i);
                                // Picks the file to use: a cropped but uncompressed image uses the
                                // crop path, any compressed image uses the compressed path, and
                                // otherwise the original path is used. For example, cut true and
                                // compressed true gives getCompressPath(), while cut false and
                                // compressed false gives getPath().
                                String imgPath = media.isCut() && !media.isCompressed() ? media.getCutPath() : media.isCompressed() || (media.isCut() && media.isCompressed()) ? media.getCompressPath() : media.getPath();
                                mView.onChooseImageSuccess(imgPath);
                            }
                        }
                    }

                    // Cancelling the picker reports nothing to the view.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void getQiniuToken() {
        mView.showDialog();
        mFileModel.getQiniuToken(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<QiniuToken> data = gson.fromJson(response.body(),
                        new TypeToken<BaseData<QiniuToken>>(){}.getType());
                int code = data.getCode();
                switch (code){
                    case RequestCode.SUCCESS:
                        // A SUCCESS code still counts as failure when the data or its token is
                        // missing or empty.
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getToken())) {
                            // The dialog stays open here so the upload that follows runs under it.
                            mView.onGetQiniuTokenSuccess(data.getData().getToken());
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
                        // Falls back to a local message when the server sends none.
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
    public void uploadImages(String token, List<String> paths) {
        mView.showDialog();
        // The list is kept by reference and must hold at least one path, since get(0) on an empty
        // list throws.
        this.paths = paths;
        index = 0;
        sb = new StringBuffer();
        // Only the first upload is started here; each later one is started from the previous
        // completion.
        uploadImage(token, this.paths.get(index));
    }

    @Override
    public void submitOpus(Map<String, String> params) {
        mView.showDialog();
        mOpusModel.submitOpus(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<Opus> data = gson.fromJson(response.body(),new TypeToken<BaseData<Opus>>(){}.getType());
                int code = data.getCode();
                switch (code){
                    case RequestCode.SUCCESS:
                        // The dialog stays open on success; the activity decides when to close it.
                        mView.onSubmitOpusSuccess(data.getData());
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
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
    public void applyComment(Map<String, String> params) {
        mView.showDialog();
        mOpusModel.applyComment(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                int code = data.getCode();
                switch (code){
                    case RequestCode.SUCCESS:
                        mView.onApplyCommentSuccess();
                        break;
                    case RequestCode.COMMENT_TIMES_NOT_ENOUGH:
                        mView.onCommentTimesNotEnough();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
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

    /**
     * Uploads one file and, on success, either moves to the next path or reports the joined keys;
     * it relies on paths, sb and index having been set by uploadImages.
     */
    public void uploadImage(String token, String path){
        mFileModel.uploadFile(token, path, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info != null) {
                    if (info.isOK()) {
                        // Keys are appended in upload order, which matches the order of paths.
                        sb.append(key + ",");
                        index++;
                        if (index >= paths.size()) {
                            // Drops the trailing comma: keys a and b give "a,b," of length 4, and
                            // substring(0, 3) yields "a,b".
                            mView.onImageUploadCallback(sb.substring(0, sb.length() - 1));
                        } else {
                            // Starting the next upload from inside the completion keeps uploads
                            // strictly sequential.
                            uploadImage(token, paths.get(index));
                        }
                    }else {
                        // -5: upload token invalid
                        if (info.statusCode == -5){
                            // Any failure stops the batch, so later paths are not attempted and
                            // the partial keys stay in sb until the next uploadImages call.
                            mView.dismiss();
                            mView.showToast(R.string.qiniu_token_invalid);
                        } else {
                            mView.dismiss();
                            mView.showToast(R.string.image_upload_filed);
                        }
                    }
                } else {
                    // A missing ResponseInfo is handled as an ordinary upload failure.
                    mView.dismiss();
                    mView.showToast(R.string.image_upload_filed);
                }
            }
        }, null);
    }
}
