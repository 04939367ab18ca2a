/*
 * Presenter behind the feedback fragment: it loads feedback categories from the dictionary model,
 * picks local images through PictureSelector, fetches a Qiniu upload token, uploads the chosen
 * images one at a time, and posts the feedback form. Every network call opens the view's dialog
 * first. On a reply, the parsed BaseData code chooses between a data callback, onTokenInvalid or a
 * toast. The image steps are joined only through view callbacks: the token reaches the view by
 * onGetQiniuTokenSuccess, and the joined upload keys reach it by onFeedbackImageUploadSuccess. The
 * fields paths, sb and index hold the state of a single upload run, which uploadImages and the
 * chained uploadImage completions share.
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
import com.lordalor.artbook.student.bean.QiniuToken;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IFeedbackModel;
import com.lordalor.artbook.student.model.IFileUploadModel;
import com.lordalor.artbook.student.model.ISystemDictModel;
import com.lordalor.artbook.student.model.impl.FeedbackModelImpl;
import com.lordalor.artbook.student.model.impl.FileUploadModelImpl;
import com.lordalor.artbook.student.model.impl.SystemDictModelImpl;
import com.lordalor.artbook.student.presenter.IFeedbackPresenter;
import com.lordalor.artbook.student.utils.GlideEngine;
import com.lordalor.artbook.student.view.fragment.FeedbackFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedbackPresenterImpl implements IFeedbackPresenter {

    private FeedbackFragment mView;
    private ISystemDictModel mDictModel;
    private IFileUploadModel mFileModel;
    private IFeedbackModel mFeedbackModel;
    /**
     * Local image paths of the current upload run; uploadImages sets it, and each uploadImage
     * completion reads it to find the next file.
     */
    private List<String> paths;
    /**
     * Collects the uploaded keys, each followed by a comma; it is recreated at the start of every
     * run.
     */
    private StringBuffer sb;
    /**
     * Position in paths of the file being uploaded; it also counts finished uploads, so when it
     * reaches paths.size() the run is complete.
     */
    private int index;

    /**
     * Each presenter builds its own dictionary, upload and feedback model instances.
     */
    public FeedbackPresenterImpl(FeedbackFragment mView) {
        this.mView = mView;
        mDictModel = new SystemDictModelImpl();
        mFileModel = new FileUploadModelImpl();
        mFeedbackModel = new FeedbackModelImpl();
    }

    @Override
    public void selectFeedbackType(Map<String, String> params) {
        mView.showDialog();
        mDictModel.selectDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // The anonymous TypeToken keeps the generic List<SystemDict> type, so Gson fills
                // the data with SystemDict objects instead of maps.
                BaseData<List<SystemDict>> data = gson.fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>(){}.getType());
                if (data.getCode() == RequestCode.SUCCESS) {
                    mView.onGetFeedbackTypeSuccess(data.getData());
                } else {
                    mView.showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network or HTTP failure closes the dialog and shows the generic network error,
                // since there is no server message to show.
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    @Override
    public void getQiniuToken() {
        // This method closes the dialog only on failure paths; after a valid token it stays open
        // while the view carries on.
        mView.showDialog();
        mFileModel.getQiniuToken(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<QiniuToken> data = gson.fromJson(response.body(), new TypeToken<BaseData<QiniuToken>>(){}.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // A success code alone is not enough: a null payload or an empty token
                        // string is treated as a failed fetch.
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getToken())) {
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
                        // Falls back to the local failure text when the server sends no message.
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
        // The list must not be empty, because paths.get(0) throws IndexOutOfBoundsException before
        // any upload starts.
        mView.showDialog();
        this.paths = paths; //图片集合
        index = 0; //上传索引
        // Each run gets a new buffer, so keys from an earlier run are not carried into this
        // result.
        sb = new StringBuffer();
        // Only the first file starts here. Each later file is started from the previous file's
        // completion handler, so uploads run one after another in list order.
        uploadImage(token, this.paths.get(index));
    }

    /**
     * 提交反馈
     */
    @Override
    public void submitFeedback(Map<String, String> params) {
        mView.showDialog();
        mFeedbackModel.submitFeedback(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog closes before parsing, so every reply branch below leaves it closed.
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // Success shows the confirmation toast first and then notifies the view.
                        mView.showToast(R.string.feedback_submit_success_tip);
                        mView.onSubmitFeedbackSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Uses the local failure text when the server message is empty or null.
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

    /**
     * 递归上传图片
     */
    public void uploadImage(String token, String path) {
        // Call this only after uploadImages has set paths, index and sb. The same token is passed
        // on to every following call, and the keys end up in the same order as paths.
        mFileModel.uploadFile(token, path, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info != null) {
                    if (info.isOK()) {
                        // A comma is appended after every key, and only the last one is cut off
                        // when the run finishes.
                        sb.append(key + ",");
                        index++;
                        // 判断是否全部上传完成
                        if (index >= paths.size()) {
                            mView.onFeedbackImageUploadSuccess(sb.substring(0, sb.length() - 1));
                        } else {
                            uploadImage(token, paths.get(index));
                        }
                    } else {
                        // Status code -5 has its own message and any other failed status gets the
                        // generic upload-failure message. In both cases the run stops there: the
                        // remaining files are not uploaded and the view gets no success call.
                        if (info.statusCode == -5) {
                            mView.dismiss();
                            mView.showToast(R.string.qiniu_token_invalid);
                        } else {
                            mView.dismiss();
                            mView.showToast(R.string.image_upload_fail);
                        }
                    }
                } else {
                    // A null ResponseInfo is handled the same way as a failed upload.
                    mView.dismiss();
                    mView.showToast(R.string.image_upload_fail);
                }
            }
        }, null);
    }

    @Override
    public void chooseImage(int maxSelectNum) {
        // Opens the gallery for images only, with multi-select up to maxSelectNum, the camera
        // button enabled and compression on. The selection comes back asynchronously in the
        // listener below.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isUseCustomCamera(false)//是否使用自定义相机
                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .isReturnEmpty(true)//未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// Activity方向 int
                .selectionMode(PictureConfig.MULTIPLE)// 单选或多选 int
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isCompress(true)// 是否压缩 true or false
                .compressQuality(60)// 图片压缩后输出质量 0~ 100
                .synOrAsy(false)//同步true或异步false 压缩
                .cutOutQuality(100)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Builds one file path per picked item, in the order PictureSelector
                        // returns them.
                        List<String> choosedImages = new ArrayList<>(); //选择结果
                        // A null or empty result still reaches the view below, as an empty list,
                        // because isReturnEmpty lets the user confirm with nothing selected.
                        if (null != result && result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia media = result.get(i);
                                String path;
                                // The first test requires !isCompressed, so an image that was
                                // cropped and then compressed falls to the second branch. The last
                                // branch takes items that were neither cropped nor compressed.
                                if (media.isCut() && !media.isCompressed()) {
                                    // 裁剪过
                                    path = media.getCutPath();
                                } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                    path = media.getCompressPath();
                                } else {
                                    // 原图
                                    path = media.getPath();
                                }
                                choosedImages.add(path);
                            }

                        }
                        // 返回选择结果
                        mView.onChooseImageSuccess(choosedImages);
                    }

                    // Cancelling makes no view call at all, unlike an empty confirm, which still
                    // calls onChooseImageSuccess with an empty list.
                    @Override
                    public void onCancel() {

                    }
                });
    }
}
