/*
 * Shows a student's profile on a two-page ViewPager: a summary page and an edit page. Both pages
 * are filled from the login info cached in UserUtils. Edits are sent as one-key parameter maps
 * through updateUserinfo to the presenter. The presenter's callbacks come back through the
 * IUserinfoView methods here, and onSaveUserinfoSuccess stores the new info and refills both
 * pages. An avatar change is a chain: chooseAvatar, then onChooseAvatarSuccess, then a token
 * request, then the upload, and finally updateUserinfo with the returned URL.
 */
package com.lordalor.artbook.student.view.fragment;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.LoginInfo;
import com.lordalor.artbook.student.bean.School;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.bean.Userinfo;
import com.lordalor.artbook.student.constant.DictCode;
import com.lordalor.artbook.student.presenter.IUserinfoPresenter;
import com.lordalor.artbook.student.presenter.impl.UserinfoPresenterImpl;
import com.lordalor.artbook.student.utils.DateUtils;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.view.adapter.GradeAdapter;
import com.lordalor.artbook.student.view.adapter.SchoolAdapter;
import com.lordalor.artbook.student.ui.adapter.ViewPagerAdapter;
import com.lordalor.artbook.student.view.base.BaseFragment;
import com.lordalor.artbook.student.view.iview.IUserinfoView;
import com.lordalor.artbook.student.view.widget.GenderView;
import com.lordalor.artbook.student.view.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.view.widget.wheelpicker.widget.WheelDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class UserinfoFragment extends BaseFragment implements IUserinfoView {

    private static final int RC_CAMERA_AND_EXTERNAL = 11;
    /**
     * All four permissions must be held before the avatar picker is opened; if any is missing, the
     * whole set is requested again.
     */
    private String[] perms = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * The fields from here to mBestTimesTv belong to page 0 (summary); the fields from
     * mEditAvatarIv to mGradeAndSchoolTv belong to page 1 (edit). initView assigns them, and
     * fillPage writes them.
     */
    private ImageView mAvatarIv;
    private ImageView mGenderIv;
    private TextView mNameAndIdTv;
    private TextView mGradeTv;
    private TextView mSchoolNameTv;
    private TextView mStudyDayTv;
    private TextView mSupportCountTv;
    private TextView mBestTimesTv;
    private ImageView mEditAvatarIv;
    private TextView mNameTv;
    private GenderView mGenderView;
    private TextView mAgeTv;
    private TextView mGradeAndSchoolTv;
    /**
     * mChooseBirthdayDialog holds whichever of the birthday or grade/school dialogs was built
     * last, because both builders assign it.
     */
    private ApplicationDialog mInputDialog;
    private ApplicationDialog mChooseBirthdayDialog;
    private ApplicationDialog mChooseSchoolNameDialog;

    private IUserinfoPresenter mPresenter;
    private InputMethodManager inputManager;
    /**
     * Stays null until the grade dictionary has been fetched once; onClick uses null as the signal
     * to fetch instead of opening the dialog.
     */
    private List<SystemDict> mGradeList;
    /**
     * The adapter and mSchoolList are created together in buildChooseSchoolNameDialog and share
     * one list; onGetSchoolSuccess refills that list in place.
     */
    private SchoolAdapter mSchoolAdapter;
    private List<School> mSchoolList;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_userinfo, container, false);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // The pages are added in order, so index 0 is the summary page and index 1 is the edit
        // page, which matches the setCurrentItem calls in onClick.
        List<View> views = new ArrayList<>();

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_userinfo_left, mViewPager, false);
        mAvatarIv = view.findViewById(R.id.avatar);
        mGenderIv = view.findViewById(R.id.gender_type);
        mNameAndIdTv = view.findViewById(R.id.name_and_id);
        mGradeTv = view.findViewById(R.id.grade);
        mSchoolNameTv = view.findViewById(R.id.school_name);
        mStudyDayTv = view.findViewById(R.id.study_day);
        mSupportCountTv = view.findViewById(R.id.support_count);
        mBestTimesTv = view.findViewById(R.id.best_times);
        view.findViewById(R.id.edit).setOnClickListener(this::onClick);
        views.add(view);

        view = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_userinfo_right, mViewPager, false);
        mEditAvatarIv = view.findViewById(R.id.avatar);
        mNameTv = view.findViewById(R.id.name);
        mGenderView = view.findViewById(R.id.gender_view);
        // Each gender change is sent to the server straight away as the "sex" parameter; nothing
        // else confirms it first.
        mGenderView.setOnGenderChangeListener(new GenderView.OnGenderChangeListener() {
            @Override
            public void onChange(int gender) {
                Map<String, String> params = new HashMap<>();
                params.put("sex", String.valueOf(gender));
                updateUserinfo(params);
            }
        });
        mAgeTv = view.findViewById(R.id.age);
        mGradeAndSchoolTv = view.findViewById(R.id.grade_and_school);
        view.findViewById(R.id.userinfo_back).setOnClickListener(this::onClick);
        view.findViewById(R.id.nickname_view).setOnClickListener(this::onClick);
        view.findViewById(R.id.birthday_view).setOnClickListener(this::onClick);
        view.findViewById(R.id.grade_and_school_view).setOnClickListener(this::onClick);
        view.findViewById(R.id.edit_avatar).setOnClickListener(this::onClick);
        views.add(view);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(views);
        mViewPager.setAdapter(viewPagerAdapter);
        // With only two pages, this limit keeps both pages built at all times, so the views cached
        // in the fields stay attached while the user swipes.
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected void loadData() {
        // The presenter must exist before selectUserStatistics runs on the next lines.
        // inputManager is used later by the nickname dialog.
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mPresenter = new UserinfoPresenterImpl(this);
        fillPage();
        selectUserStatistics();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit:
                mViewPager.setCurrentItem(1, true);
                break;
            case R.id.userinfo_back:
                mViewPager.setCurrentItem(0, true);
                break;
            case R.id.nickname_view:
                buildInputDialog(mNameTv.getText().toString());
                break;
            case R.id.birthday_view:
                buildChooseBirthdayDialog();
                break;
            case R.id.grade_and_school_view:
                // On the first click the grade list is fetched, and the dialog then opens from
                // onGetGradeSuccess. Later clicks open the dialog at once with the cached list.
                if (mGradeList == null) {
                    selectGradeDict();
                } else {
                    buildGradeSchoolUpdateDialog();
                }
                break;
            case R.id.edit_avatar:
                chooseAvatar();
                break;
        }
    }

    /**
     * Refills both pages from the login info held by UserUtils. A missing grade type is shown as
     * empty text.
     */
    private void fillPage() {
        LoginInfo userinfo = UserUtils.getInstance().getUserinfo();
        Glide.with(this)
                .load("http://cdn.artbook.example/" + userinfo.getAvatar())
                .placeholder(R.mipmap.ic_launcher)
                .into(mAvatarIv);
        // Sex 1 shows the boy icon and 0 shows the girl icon; any other value leaves the previous
        // icon in place.
        if(UserUtils.getInstance().getUserinfo().getSex() == 1) {
            mGenderIv.setImageResource(R.mipmap.ic_gender_type_boy);
        } else if(UserUtils.getInstance().getUserinfo().getSex() == 0) {
            mGenderIv.setImageResource(R.mipmap.ic_gender_type_girl);
        }
        // The display name and student id go into one view, separated by a run of spaces and a
        // label.
        mNameAndIdTv.setText(userinfo.getDisplayName() + "     学号：" + userinfo.getId());
        mGradeTv.setText(userinfo.getGradeType() == null ? "" : userinfo.getGradeType().getItemText());
        mSchoolNameTv.setText(userinfo.getSchoolName());

        Glide.with(this)
                .load("http://cdn.artbook.example/" + userinfo.getAvatar())
                .placeholder(R.mipmap.ic_avatar_add)
                .into(mEditAvatarIv);
        mNameTv.setText(userinfo.getDisplayName());
        mGenderView.setGender(UserUtils.getInstance().getUserinfo().getSex());

        // The age is worked out from the stored birthday by DateUtils and placed into a string
        // resource.
        mAgeTv.setText(String.format(getResources().getString(R.string.age_number_with_blank),
                String.valueOf(DateUtils.getAgeByBirthday(userinfo.getBirthday()))));
        // The grade text (empty when the grade type is null) and the school name are joined by two
        // spaces.
        mGradeAndSchoolTv.setText((userinfo.getGradeType() == null ? "" : userinfo.getGradeType().getItemText())
                + "  " + userinfo.getSchoolName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onGetUserStatisticsSuccess(Userinfo userinfo) {
        // Only the three statistics views on the summary page are taken from this response; the
        // rest of the page still comes from the cached login info.
        mStudyDayTv.setText(String.valueOf(userinfo.getStudyDay()));
        mSupportCountTv.setText(String.valueOf(userinfo.getLikeCount()));
        mBestTimesTv.setText(String.valueOf(userinfo.getGoodCount()));
    }

    @Override
    public void onChooseAvatarSuccess(String avatarPath) {
        // First step after a picture is picked: the path is passed on so an upload token can be
        // fetched for it.
        getQiniuToken(avatarPath);
    }

    @Override
    public void onGetQiniuTokenSuccess(String avatarPath, String token) {
        uploadAvatar(avatarPath, token);
    }

    @Override
    public void onUploadAvatarSuccess(String avatarUrl) {
        // Last step of the avatar chain: the uploaded URL is saved as the user's "avatar" field.
        Map<String, String> params = new HashMap<>();
        params.put("avatar", avatarUrl);
        updateUserinfo(params);
    }

    @Override
    public void onSaveUserinfoSuccess(LoginInfo userinfo) {
        // Storing the returned info first means fillPage, which reads from UserUtils, shows the
        // saved values.
        UserUtils.getInstance().setUserinfo(userinfo);
        fillPage();
    }

    @Override
    public void onGetGradeSuccess(List<SystemDict> gradeList) {
        // A fresh, non-null list is made even when the result is null or empty. An empty result
        // opens no dialog, but the next click skips the fetch and opens the dialog with an empty
        // grid.
        mGradeList = new ArrayList<>();
        if (gradeList != null) {
            mGradeList.addAll(gradeList);
        }
        if(mGradeList.size() > 0) {
            buildGradeSchoolUpdateDialog();
        }
    }

    @Override
    public void onGetSchoolSuccess(List<School> schoolList) {
        // This relies on buildChooseSchoolNameDialog having run, since the list and adapter are
        // created there. Clearing and refilling the same list keeps the adapter pointed at it.
        mSchoolList.clear();
        if(schoolList != null) {
            mSchoolList.addAll(schoolList);
        }
        mSchoolAdapter.notifyDataSetChanged();
    }

    /**
     * 查询统计信息
     */
    private void selectUserStatistics() {
        mPresenter.selectUserStatistics();
    }

    private void getQiniuToken(String avatarPath) {
        mPresenter.getQiniuToken(avatarPath);
    }

    private void uploadAvatar(String avatarPath, String token) {
        mPresenter.uploadAvatar(avatarPath, token);
    }

    private void updateUserinfo(Map<String, String> params) {
        mPresenter.updateUserinfo(params);
    }

    private void selectGradeDict() {
        Map<String, String> params = new HashMap<>();
        // The dictionary is asked for by its "code" parameter, set to the grade-type code.
        params.put("code", DictCode.GRADE_TYPE.value());
        mPresenter.selectGradeDict(params);
    }

    private void selectSchool(String name) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        mPresenter.selectSchool(params);
    }

    /**
     * 选择图片
     */
    @AfterPermissionGranted(RC_CAMERA_AND_EXTERNAL)
    private void chooseAvatar() {
        // If all permissions are held, the presenter opens the picker. Otherwise they are
        // requested, and a grant brings control back here through the annotation.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            mPresenter.chooseAvatar();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.choose_image_permissions_tip),
                    RC_CAMERA_AND_EXTERNAL, perms);
        }
    }

    /**
     * 修改名字dialog
     *
     * @param text 姓名
     */
    private void buildInputDialog(String text) {
        // A new dialog and view are built on every click, so nothing from a previous edit carries
        // over except the text passed in.
        View inputDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_view_input, null);
        EditText et = inputDialogView.findViewById(R.id.message_input);
        et.setText(text);
        et.setHint(R.string.please_enter_nickname);
        // The delay of 300 ms lets the dialog show before the field takes focus and the soft
        // keyboard is toggled open.
        et.postDelayed(new Runnable() {
            @Override
            public void run() {
                et.setFocusable(true);
                et.setFocusableInTouchMode(true);
                et.requestFocus();
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);
        inputDialogView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name shows a toast and leaves the dialog open; only a non-empty name
                // dismisses it and sends "displayName".
                if (TextUtils.isEmpty(et.getText())) {
                    showToast(R.string.please_enter_nickname);
                    return;
                }
                mInputDialog.dismiss();
                Map<String, String> params = new HashMap<>();
                params.put("displayName", et.getText().toString());
                updateUserinfo(params);
            }
        });
        mInputDialog = new ApplicationDialog.Builder(getActivity(), R.style.VideoCommentInputDialogStyle)
                .setContentView(inputDialogView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(false)
                .show();
    }

    /**
     * 选择生日dialog
     */
    private void buildChooseBirthdayDialog() {
        View inputDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_view_choose_birthday, null);
        WheelDatePicker mDatePicker = inputDialogView.findViewById(R.id.date_wheel_picker);
        // The wheel starts on the user's current birthday.
        mDatePicker.setDefaultCheck(UserUtils.getInstance().getUserinfo().getBirthday());
        inputDialogView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any date at or after the current moment is rejected with a toast, and the dialog
                // stays open.
                if(mDatePicker.getDate().getTime() >= System.currentTimeMillis()) {
                    showToast(R.string.please_choose_birthday);
                    return;
                }
                mChooseBirthdayDialog.dismiss();
                // The birthday is sent as "birthday" in the pattern yyyy-MM-dd.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Map<String, String> params = new HashMap<>();
                params.put("birthday", sdf.format(mDatePicker.getDate()));
                updateUserinfo(params);
            }
        });
        mChooseBirthdayDialog = new ApplicationDialog.Builder(getActivity())
                .setContentView(inputDialogView)
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * 选择学校和年级dialog
     */
    private void buildGradeSchoolUpdateDialog() {
        View gradeSchoolInputDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_view_grade_school_update, null);
        RecyclerView gradeRecyclerView = gradeSchoolInputDialogView.findViewById(R.id.grade_recycler_view);

        // This local view shadows the field of the same name; it belongs only to this dialog and
        // is updated by the school picker.
        TextView mSchoolNameTv = gradeSchoolInputDialogView.findViewById(R.id.school_name);
        mSchoolNameTv.setText(UserUtils.getInstance().getUserinfo().getSchoolName());

        // Grades are laid out three to a row. Tapping a grade only moves the checked mark; nothing
        // is sent until confirm.
        gradeRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        GradeAdapter mGradeAdapter = new GradeAdapter(mGradeList);
        mGradeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mGradeAdapter.setCheckedIndex(position);
            }
        });
        gradeRecyclerView.setAdapter(mGradeAdapter);
        // The stored grade's item value is compared with each dictionary entry's id as a string.
        // If the grade is null or nothing matches, the index stays -1 and no grade starts checked;
        // with more than one match, the last one wins.
        int checkedIndex = -1;
        if(UserUtils.getInstance().getUserinfo().getGradeType() != null && mGradeList.size() > 0) {
            for (int i = 0; i < mGradeList.size(); i++) {
                if (TextUtils.equals(UserUtils.getInstance().getUserinfo().getGradeType().getItemValue(),
                        String.valueOf(mGradeList.get(i).getId()))) {
                    checkedIndex = i;
                }
            }
        }
        mGradeAdapter.setCheckedIndex(checkedIndex);

        gradeSchoolInputDialogView.findViewById(R.id.school_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buildChooseSchoolNameDialog(mSchoolNameTv);
            }
        });
        gradeSchoolInputDialogView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both a checked grade and a non-empty school name are required; either gap shows
                // a toast and keeps the dialog open.
                if(mGradeAdapter.getCheckedIndex() == -1) {
                    showToast(R.string.please_choose_baby_grade);
                    return;
                }
                if(TextUtils.isEmpty(mSchoolNameTv.getText())) {
                    showToast(R.string.please_enter_school_name);
                    return;
                }
                // The field points to this grade/school dialog here, because the builder below
                // assigned it.
                mChooseBirthdayDialog.dismiss();
                Map<String, String> params = new HashMap<>();
                // The grade is sent as the checked dictionary entry's id. Both values go in one
                // update call.
                params.put("gradeType", String.valueOf(mGradeList.get(mGradeAdapter.getCheckedIndex()).getId()));
                params.put("schoolName", mSchoolNameTv.getText().toString());
                updateUserinfo(params);
            }
        });
        mChooseBirthdayDialog = new ApplicationDialog.Builder(getActivity())
                .setContentView(gradeSchoolInputDialogView)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * 选择学校
     * @param schoolNameTv 显示所选学校的控件
     */
    private void buildChooseSchoolNameDialog(TextView schoolNameTv) {
        View inputDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_view_choose_school_name, null);
        EditText mSchoolNameEt = inputDialogView.findViewById(R.id.school_name);
        mSchoolNameEt.setText(mSchoolNameTv.getText());
        RecyclerView schoolNameRecyclerView = inputDialogView.findViewById(R.id.school_name_recycler_view);
        schoolNameRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new list and adapter are created each time this dialog opens, so the previous search
        // results are dropped.
        mSchoolList = new ArrayList<>();
        mSchoolAdapter = new SchoolAdapter(mSchoolList);
        mSchoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a result only copies its name into the field; the grade dialog's view
                // changes only on confirm.
                mSchoolNameEt.setText(mSchoolList.get(position).getName());
            }
        });
        schoolNameRecyclerView.setAdapter(mSchoolAdapter);
        // Pressing Done with non-empty text starts a school search. Returning false lets the
        // editor's default handling of the action still run.
        mSchoolNameEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE &&
                    !TextUtils.isEmpty(mSchoolNameEt.getText())) {
                selectSchool(mSchoolNameEt.getText().toString());
            }
            return false;
        });
        inputDialogView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(mSchoolNameEt.getText())) {
                    showToast(R.string.please_enter_school_name);
                    return;
                }
                // The chosen name is written back to the view passed in from the grade/school
                // dialog. That dialog's own confirm then sends it.
                schoolNameTv.setText(mSchoolNameEt.getText());
                mChooseSchoolNameDialog.dismiss();
            }
        });
        mChooseSchoolNameDialog = new ApplicationDialog.Builder(getActivity())
                .setContentView(inputDialogView)
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }
}
