/*
 * Drives the course section screen. It initializes the course and loads its detail, its chapters
 * and a chapter's comments through CourseModel, marks comments read through OpusModel, and fetches
 * two system dictionary lists through SystemModel. All replies are parsed as BaseData and routed
 * to CourseSectionActivity. initCourse, selectCourseDetail and selectAnimAndSound close the
 * loading dialog only on failure and leave it open on success. selectGiftSilverConfig opens no
 * dialog but closes one, so these calls depend on later steps to dismiss it.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.Course;
import com.lordalor.artbook.student.bean.CourseChapter;
import com.lordalor.artbook.student.bean.OpusComment;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.constant.DictCode;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.CourseSectionActivity;
import com.lordalor.artbook.student.ui.model.CourseModel;
import com.lordalor.artbook.student.ui.model.OpusModel;
import com.lordalor.artbook.student.ui.model.SystemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseSectionPresenter extends BasePresenter {

    private CourseSectionActivity mView;
    private CourseModel mCourseModel;
    private SystemModel mDictModel;
    private OpusModel mOpusModel;

    public CourseSectionPresenter(CourseSectionActivity activity) {
        mView = activity;
        mCourseModel = new CourseModel();
        mDictModel = new SystemModel();
        mOpusModel = new OpusModel();
    }

    /**
     * 初始化课程
     *
     * @param params
     */
    public void initCourse(Map<String, String> params) {
        mView.showDialog();
        mCourseModel.initCourse(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is not dismissed here on SUCCESS; only the token, other-code and
                // network-error paths close it. Whatever follows onCourseInitSuccess therefore
                // starts with the dialog still showing.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                int code = baseData.getCode();
                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.onCourseInitSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            // A network failure closes the dialog and shows a toast but calls no view method, so
            // onCourseInitSuccess never runs for it.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 查询课程详情
     *
     * @param params
     */
    public void selectCourseDetail(Map<String, String> params) {
        mView.showDialog();
        mCourseModel.selectCourseDetail(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // As in initCourse, SUCCESS leaves the dialog open, and the failure branches close
                // it before reporting.
                BaseData<Course> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Course>>() {}.getType());
                int code = baseData.getCode();
                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.onGetCourseDetailSuccess(baseData.getData());
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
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
     * 查询课程的章节详情
     *
     * @param params
     */
    public void selectCourseChapter(Map<String, String> params) {
        mView.showDialog();
        mCourseModel.selectCourseChapter(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<CourseChapter>> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<CourseChapter>>>() {}.getType());
                int code = baseData.getCode();
                // Any code but TOKEN_INVALID delivers the chapter list, so a failure reply reaches
                // the view as the parsed data field, possibly null, rather than as a message.
                if (code == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetCourseChapterSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null follows the toast so the chapter callback runs on this path as well.
                mView.onGetCourseChapterSuccess(null);
            }
        });
    }

    /**
     * 查询评论区信息
     *
     * @param params
     */
    public void selectChapterComment(Map<String, String> params) {
        mView.showDialog();
        mCourseModel.selectChapterComment(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<OpusComment> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<OpusComment>>() {}.getType());
                int code = baseData.getCode();
                // Unlike selectCourseChapter, only SUCCESS delivers the comment data. Other codes
                // show the reply's message, and a network error gives no view callback.
                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.onGetChapterCommentSuccess(baseData.getData());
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
     * 查询动态银币和音效银币
     *
     * @param position 评论区列表的索引
     */
    public void selectAnimAndSound(int position) {
        // The dialog opened here is closed on every failure branch below but not when both entries
        // are found, which leaves it open. selectGiftSilverConfig closes a dialog without opening
        // one.
        mView.showDialog();
        Map<String, String> dictParams = new HashMap<>();
        // The request is keyed only by the SEND_SILVER_DYNAMIC dictionary code; no user or course
        // parameter is sent.
        dictParams.put("code", DictCode.SEND_SILVER_DYNAMIC.value());
        mDictModel.selectDict(dictParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<SystemDict>> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<SystemDict>>>() {}.getType());
                int code = baseData.getCode();
                // The reply must be SUCCESS and hold exactly two entries. A list of three, even
                // one that includes both wanted ids, falls to the else branch and shows the
                // reply's message.
                if (code == RequestCode.SUCCESS && baseData.getData().size() == 2) {
                    SystemDict anim = null, sound = null;
                    // Entries are picked by id: 116 fills anim, 117 fills sound, and any other id
                    // is ignored. With ids 116 and 117 both are set and the view is called. With
                    // ids 116 and 116, sound stays null and the fixed failure toast is shown.
                    for (SystemDict dict : baseData.getData()) {
                        if (dict.getId() == 116) {
                            anim = dict;
                        } else if (dict.getId() == 117) {
                            sound = dict;
                        }
                    }
                    if (anim != null && sound != null) {
                        // position is passed through unchanged, so the result stays tied to the
                        // comment list index the caller gave.
                        mView.onGetAnimAndSoundSuccess(anim, sound, position);
                    } else {
                        mView.dismiss();
                        mView.showToast("\u83b7\u53d6\u52a8\u6001\u548c\u97f3\u6548\u5931\u8d25");
                    }

                } else {
                    mView.dismiss();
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
     * 查询赠送银币数量配置
     *
     * @param anim
     * @param sound
     * @param position 评论区列表的索引
     */
    public void selectGiftSilverConfig(SystemDict anim, SystemDict sound, int position) {
        // No dialog is shown here, yet onSuccess dismisses one first; this pairs with the dialog
        // selectAnimAndSound leaves open when both entries are found.
        Map<String, String> dictParams = new HashMap<>();
        dictParams.put("code", DictCode.SEND_SILVER_NUM.value());
        mDictModel.selectDict(dictParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<SystemDict>> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<SystemDict>>>() {}.getType());
                int code = baseData.getCode();
                // There is no TOKEN_INVALID case, so an invalid token only shows the reply's
                // message. On SUCCESS, anim, sound and position are handed back unchanged along
                // with the fetched list.
                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.onGetSilverConfigSuccess(anim, sound, baseData.getData(), position);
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
     * 读取评论区消息
     *
     * @param id
     * @param position 评论区列表的索引
     */
    public void readComment(int id, int position) {
        // The id is sent as its decimal string, so an id of 42 goes out as "42".
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        // No dialog is shown and there is no onError override, so the read mark is sent quietly.
        // Codes other than SUCCESS and TOKEN_INVALID are dropped.
        mOpusModel.readComment(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());
                int code = baseData.getCode();
                switch (code) {
                    case RequestCode.SUCCESS:
                        // Only the list index goes back to the view; the comment id is not
                        // returned.
                        mView.onReadCommentSuccess(position);
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                }
            }
        });
    }
}
