/*
 * Presenter for the course progress screen that loads course detail and chapters and a chapter's
 * comments, buys a chapter, and marks a comment read. It also fetches the two dictionary lists
 * used for sending silver. Every reply is parsed with Gson into BaseData, and TOKEN_INVALID goes
 * to the view's onTokenInvalid wherever it is checked. The loading dialog is not always closed by
 * the request that opened it. selectCourseDetail leaves it up on success, and selectAnimAndSound
 * leaves it up when it finds both entries. selectGiftSilverConfig dismisses without showing one,
 * so when these run in sequence one dialog spans both requests.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.Course;
import com.lordalor.artbook.student.bean.CourseChapter;
import com.lordalor.artbook.student.bean.OpusComment;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.constant.DictCode;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.ICourseModel;
import com.lordalor.artbook.student.model.IOpusModel;
import com.lordalor.artbook.student.model.ISystemDictModel;
import com.lordalor.artbook.student.model.impl.CourseModelImpl;
import com.lordalor.artbook.student.model.impl.OpusModelImpl;
import com.lordalor.artbook.student.model.impl.SystemDictModelImpl;
import com.lordalor.artbook.student.presenter.ICourseProgressPresenter;
import com.lordalor.artbook.student.view.activity.CourseProgressActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  课程进度相关操作
 *
 */

public class CourseProgressPresenterImpl implements ICourseProgressPresenter {

    /**
     * The dictionary model serves both silver lookups, and the opus model only marks comments
     * read.
     */
    private CourseProgressActivity mView;
    private ICourseModel mCourseModel;
    private ISystemDictModel mDictModel;
    private IOpusModel mOpusModel;

    public CourseProgressPresenterImpl(CourseProgressActivity view) {
        mView = view;
        mCourseModel = new CourseModelImpl();
        mDictModel = new SystemDictModelImpl();
        mOpusModel = new OpusModelImpl();
    }

    @Override
    public void selectCourseDetail(Map<String, String> params) {
        mView.showDialog();
        mCourseModel.selectCourseDetail(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson=new Gson();
                BaseData<Course>data=gson.fromJson(response.body(),
                        new TypeToken<BaseData<Course>>(){}.getType());
                int code=data.getCode();
                // On SUCCESS the dialog is left showing; only the TOKEN_INVALID and failure
                // branches dismiss it here.
                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.onGetCourseDetailSuccess(data.getData());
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
    public void selectCourseChapter(Map<String, String> params) {
        mView.showDialog();
        mCourseModel.selectCourseChapter(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson=new Gson();
                BaseData<List<CourseChapter>>data=gson.fromJson(response.body(),
                        new TypeToken<BaseData<List<CourseChapter>>>(){}.getType());
                int code=data.getCode();
                // Non-TOKEN_INVALID codes pass the possibly null list on, and a network error
                // passes null, so the view gets one callback for every outcome except an expired
                // token.
                if (code==RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetCourseChapterSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetCourseChapterSuccess(null);
            }
        });
    }

    @Override
    public void selectChapterComment(Map<String,String>params) {
        mView.showDialog();
        mCourseModel.selectChapterComment(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson=new Gson();
                BaseData<OpusComment>data=gson.fromJson(response.body(),
                        new TypeToken<BaseData<OpusComment>>(){}.getType());
                int code=data.getCode();
                // Unlike the chapter list, a failure code here shows the server message and does
                // not call the success method.
                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.onGetChapterCommentSuccess(data.getData());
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

    @Override
    public void buyChapter(Map<String, String> params, int position) {
        mView.showDialog();
        mCourseModel.buyChapter(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson=new Gson();
                BaseData data=gson.fromJson(response.body(),
                        new TypeToken<BaseData>(){}.getType());
                int code=data.getCode();
                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.onBuyChapterSuccess(position);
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

    @Override
    public void selectAnimAndSound(final int position) {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        // The dictionary is queried by the SEND_SILVER_DYNAMIC code, whose reply has to hold both
        // the anim and the sound entry.
        params.put("code", DictCode.SEND_SILVER_DYNAMIC.value());
        mDictModel.selectDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<List<SystemDict>> data = gson.fromJson(response.body(),
                        new TypeToken<BaseData<List<SystemDict>>>() {
                        }.getType());
                int code = data.getCode();
                // The reply counts only when it is SUCCESS with exactly two entries. Any other
                // size goes to the else branch and shows the server message, even if the right ids
                // are among the entries.
                if (code == RequestCode.SUCCESS&&data.getData().size()==2) {
                    SystemDict anim = null, sound = null;
                    // Entries are picked by id, not by order: 116 becomes anim and 117 becomes
                    // sound. For example, ids [117, 116] still yield both, while ids [116, 116]
                    // leave sound null and lead to the fixed failure toast below.
                    for (SystemDict dict : data.getData()) {
                        if (dict.getId() == 116) {
                            anim = dict;
                        } else if (dict.getId() == 117) {
                            sound = dict;
                        }
                    }
                    if (anim != null && sound != null) {
                        // The dialog is not dismissed on this path, so it stays up when the silver
                        // config request follows.
                        mView.onGetAnimAndSoundSuccess(anim, sound, position);
                    } else {
                        mView.dismiss();
                        mView.showToast("获取动态和音效失败");
                    }
                } else {
                    mView.dismiss();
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
    public void selectGiftSilverConfig(final SystemDict anim,final SystemDict sound,final int position) {
        // No showDialog here; this request closes the dialog that selectAnimAndSound left open
        // when the two run back to back.
        Map<String, String> params = new HashMap<>();
        params.put("code", DictCode.SEND_SILVER_NUM.value());
        mDictModel.selectDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<SystemDict>> data = gson.fromJson(response.body(),
                        new TypeToken<BaseData<List<SystemDict>>>() {
                        }.getType());
                int code = data.getCode();
                if (code == RequestCode.SUCCESS) {
                    // anim, sound and position come from the method's final arguments captured by
                    // the callback, and are returned together with the SEND_SILVER_NUM entries.
                    mView.onGetSilverConfigSuccess(anim, sound, data.getData(),position);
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
    public void readComment(int id,final int position) {
        // The comment id is sent as a string parameter, and no dialog is shown for this request.
        Map<String,String>params=new HashMap<>();
        params.put("id", String.valueOf(id));
        mOpusModel.readComment(params, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Gson gson=new Gson();
                BaseData data=gson.fromJson(response.body(),
                        new TypeToken<BaseData>(){}.getType());
                int code=data.getCode();
                // Only SUCCESS and TOKEN_INVALID reach the view; any other code is dropped without
                // a message.
                switch (code) {
                    case RequestCode.SUCCESS://成功
                        mView.onReadCommentSuccess(position);
                        break;
                    case RequestCode.TOKEN_INVALID://token过期
                        mView.onTokenInvalid();
                        break;

                }
            }
        });
    }

}
