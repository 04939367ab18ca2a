/*
 * Loads the course-category dictionary and four kinds of course list for the timetable screen, and
 * hands each parsed result to a matching callback on that screen. Every public method follows one
 * path: show the loading dialog, pass the caller's parameter map and an anonymous StringCallback
 * to a model, parse the response body with Gson into BaseData around the expected list type, then
 * route by result code. The four course-list methods single out only TOKEN_INVALID and pass null
 * to the view after a network error. The category lookup also checks for SUCCESS and for an empty
 * list.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.Course;
import com.lordalor.artbook.student.bean.MyCourse;
import com.lordalor.artbook.student.bean.OfflineCourse;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.ICourseModel;
import com.lordalor.artbook.student.model.ISystemDictModel;
import com.lordalor.artbook.student.model.impl.CourseModelImpl;
import com.lordalor.artbook.student.model.impl.SystemDictModelImpl;
import com.lordalor.artbook.student.presenter.ITimetablePresenter;
import com.lordalor.artbook.student.view.activity.TimetableActivity;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class TimetablePresenterImpl implements ITimetablePresenter {

    /**
     * Screen that receives every result; all callbacks below call into it, so it must still accept
     * calls when a response arrives.
     */
    private TimetableActivity mView;
    private ISystemDictModel mDictModel;
    private ICourseModel mCourseModel;

    /**
     * Both models are built here rather than passed in, so every request from this presenter goes
     * through these two concrete implementations.
     */
    public TimetablePresenterImpl(TimetableActivity view) {
        mView = view;
        mDictModel = new SystemDictModelImpl();
        mCourseModel = new CourseModelImpl();
    }

    @Override
    public void selectCourseClassify(Map<String, String> params) {
        // The dialog is dismissed on every branch below except a non-empty success, where it stays
        // up while the list goes to onGetCourseClassifySuccess; closing it on that path is left to
        // the view.
        mView.showDialog();
        mDictModel.selectDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken keeps the generic type BaseData<List<SystemDict>> at run
                // time, which Gson needs to build SystemDict elements instead of generic maps.
                BaseData<List<SystemDict>> data = new Gson().fromJson(response.body(), (Type) new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // A null list and an empty list are handled alike: both close the dialog
                        // and show the no-data message instead of calling the view with nothing to
                        // show.
                        if (data.getData() != null && data.getData().size() > 0) {
                            mView.onGetCourseClassifySuccess(data.getData());
                        } else {
                            mView.dismiss();
                            mView.showToast(R.string.no_data);
                        }
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    // Any other code shows the server's own message text as it arrives.
                    default:
                        mView.dismiss();
                        mView.showToast(data.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Reached on transport failure, not on a non-success result code; those arrive
                // through onSuccess.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    @Override
    public void selectCourse(Map<String, String> params) {
        mView.showDialog();

        mCourseModel.selectCourse(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before parsing, so the dialog closes for every response that reaches
                // onSuccess, whatever its code.
                mView.dismiss();
                BaseData<List<Course>> data = new Gson().fromJson(response.body(), (Type) new TypeToken<BaseData<List<Course>>>() {
                }.getType());
                // Only TOKEN_INVALID is singled out; SUCCESS and every other code alike pass
                // getData() through, so the view may receive null or an empty list on a failure
                // code.
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetCourseSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // On network failure the view still gets its result callback, with null, so
                // onGetCourseSuccess must accept null.
                mView.onGetCourseSuccess(null);
            }
        });
    }

    @Override
    public void selectOfflineCourse(Map<String, String> params) {
        mView.showDialog();
        // Same flow as selectCourse, but through the offline-course request and parsed into
        // OfflineCourse elements.
        mCourseModel.selectOfflineCourse(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<OfflineCourse>> data = new Gson().fromJson(response.body(), (Type) new TypeToken<BaseData<List<OfflineCourse>>>() {
                }.getType());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetOfflineCourseSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // As in selectCourse, a network failure reaches the view as a null list.
                mView.onGetOfflineCourseSuccess(null);
            }
        });
    }

    @Override
    public void selectExperienceCourse(Map<String, String> map) {
        mView.showDialog();

        // Sends the same model request as selectCourse; only the parameter map the caller supplies
        // and the view callback that receives the list differ.
        mCourseModel.selectCourse(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<Course>> data = new Gson().fromJson(response.body(), (Type) new TypeToken<BaseData<List<Course>>>() {
                }.getType());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetExperienceCourseSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null on failure, so onGetExperienceCourseSuccess must accept null too.
                mView.onGetExperienceCourseSuccess(null);
            }
        });
    }

    @Override
    public void selectMyCourse(Map<String, String> map) {
        mView.showDialog();

        // Uses the separate my-course request and parses into MyCourse elements; the routing below
        // matches the other course lists.
        mCourseModel.selectMyCourse(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<MyCourse>> data = new Gson().fromJson(response.body(), (Type) new TypeToken<BaseData<List<MyCourse>>>() {
                }.getType());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetMyCourseSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // As with the other lists, the view receives null after a network error.
                mView.onGetMyCourseSuccess(null);
            }
        });
    }


}
