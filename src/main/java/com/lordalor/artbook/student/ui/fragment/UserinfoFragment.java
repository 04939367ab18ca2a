/*
 * Shows the signed-in student's profile as two pages in a ViewPager: a summary page with stats,
 * avatar and an invite-code box, and an editing page reached through its edit button. Every edit
 * goes through updateUserinfo to the presenter. onSaveUserinfoSuccess then posts a refresh event
 * and calls selectUserinfo again, so onGetUserinfoSuccess repaints both pages. A new avatar passes
 * through chooseAvatar (after a permission check), then a Qiniu token fetch, then the upload, and
 * its result key is saved like any other field. Grade options load lazily into mGradeList, and the
 * school search fills a list and adapter that only the school dialog creates.
 */
package com.lordalor.artbook.student.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseFragment;
import com.lordalor.artbook.student.bean.LoginInfo;
import com.lordalor.artbook.student.bean.School;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.bean.Userinfo;
import com.lordalor.artbook.student.constant.DictCode;
import com.lordalor.artbook.student.databinding.ChooseBirthdayDialogViewBinding;
import com.lordalor.artbook.student.databinding.UserinfoFragmentBinding;
import com.lordalor.artbook.student.databinding.UserinfoLeftItemViewBinding;
import com.lordalor.artbook.student.databinding.UserinfoRightItemViewBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.ShareIntroduceActivity;
import com.lordalor.artbook.student.ui.adapter.GradeAdapter;
import com.lordalor.artbook.student.ui.adapter.SchoolAdapter;
import com.lordalor.artbook.student.ui.adapter.ViewPagerAdapter;
import com.lordalor.artbook.student.ui.fragment.iview.IUserinfoView;
import com.lordalor.artbook.student.ui.presenter.UserinfoPresenter;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.utils.DateUtils;
import com.lordalor.artbook.student.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class UserinfoFragment extends BaseFragment<UserinfoFragmentBinding, UserinfoPresenter> implements IUserinfoView {
    private static final int RC_CAMERA_AND_EXTERNAL = 11;
    /**
     * hasPermissions checks all three together, so chooseAvatar goes ahead only when every one of
     * them is granted.
     */
    private String[] perms = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Kept as fields because onGetUserinfoSuccess refills both pages after every load, long after
     * initView has built them.
     */
    private UserinfoLeftItemViewBinding leftItemViewBinding;
    private UserinfoRightItemViewBinding rightItemViewBinding;

    @Override
    protected void initView() {

        // The order of adding sets the page indexes: the left view is page 0 and the right view is
        // page 1, which the setCurrentItem calls in onClick depend on.
        List<View> viewList = new ArrayList<>();

        // The pager is passed so the root's layout params can be resolved. With attachToRoot false
        // the view is not attached here and reaches the pager only through viewList.
        leftItemViewBinding = UserinfoLeftItemViewBinding.inflate(getLayoutInflater(), binding.viewPager, false);
        leftItemViewBinding.edit.setOnClickListener(this::onClick);
        leftItemViewBinding.bindInviteCode.setOnClickListener(this::onClick);
        leftItemViewBinding.shareDateDesc.setOnClickListener(this::onClick);
        viewList.add(leftItemViewBinding.getRoot());

        rightItemViewBinding = UserinfoRightItemViewBinding.inflate(getLayoutInflater(), binding.viewPager, false);
        // A gender change is saved at once with no confirm step; the value is sent as text, so 1
        // becomes "1".
        rightItemViewBinding.genderView.setOnGenderChangeListener(gender -> {
            Map<String, String> params = new HashMap<>();
            params.put("sex", String.valueOf(gender));
            updateUserinfo(params);
        });
        rightItemViewBinding.userinfoBack.setOnClickListener(this::onClick);
        rightItemViewBinding.nicknameView.setOnClickListener(this::onClick);
        rightItemViewBinding.birthdayView.setOnClickListener(this::onClick);
        rightItemViewBinding.gradeAndSchoolView.setOnClickListener(this::onClick);
        rightItemViewBinding.editAvatar.setOnClickListener(this::onClick);
        viewList.add(rightItemViewBinding.getRoot());

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(viewList);
        binding.viewPager.setAdapter(viewPagerAdapter);
        // Keeps both pages built while the other is showing, so both bindings stay valid when a
        // reload refreshes them.
        binding.viewPager.setOffscreenPageLimit(2);

    }

    @Override
    protected UserinfoPresenter getPresenter() {
        // The presenter gets this fragment as its IUserinfoView, and that is how the on...Success
        // callbacks below come back here.
        return new UserinfoPresenter(this);
    }

    @Override
    protected void loadData() {
        // The delayed runnable in buildInputDialog uses inputManager, so this must be set before
        // the nickname dialog can open.
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // First fetch of the profile; the result arrives in onGetUserinfoSuccess.
        mPresenter.selectUserinfo();
    }

    /**
     * One click handler for views on both pages, chosen by view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bindInviteCode:
                bindInviteCode();
                break;
            case R.id.shareDateDesc:
                startActivity(ShareIntroduceActivity.class);
                break;
            case R.id.userinfo_back:
                binding.viewPager.setCurrentItem(0, true);
                break;
            case R.id.nickname_view:
                // Pre-fills the dialog with the name currently shown on the editing page.
                buildInputDialog(rightItemViewBinding.name.getText().toString());
                break;
            case R.id.edit:
                binding.viewPager.setCurrentItem(1, true);
                break;
            case R.id.birthday_view:
                buildChooseBirthdayDialog();
                break;
            case R.id.grade_and_school_view:
                // Grades load on first use. When mGradeList is null this tap only fetches it, and
                // onGetGradeSuccess opens the dialog if the list is non-empty. Later taps reuse
                // the cached list, even an empty one.
                if (mGradeList == null) {
                    selectGradeDict();
                    break;
                }
                buildGradeSchoolUpdateDialog();
                break;
            case R.id.edit_avatar:
                chooseAvatar();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so EasyPermissions can run the method marked with this request code
        // once the permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * A field so that the confirm listener, created before the dialog exists, can dismiss it when
     * clicked.
     */
    private ApplicationDialog mInputDialog;
    private InputMethodManager inputManager;

    @Override
    public void onGetUserinfoSuccess(Userinfo userinfo) {
        // The invite-code box is hidden when the cached user (not the argument) is a salesman
        // (value 1) or already has a pid; otherwise it is shown.
        if (UserUtils.getInstance().getUserinfo().getIsSalesman() == 1 ||
                !TextUtils.isEmpty(UserUtils.getInstance().getUserinfo().getPid())) {
            leftItemViewBinding.inviteCodeView.setVisibility(View.GONE);
        } else {
            leftItemViewBinding.inviteCodeView.setVisibility(View.VISIBLE);
        }
        leftItemViewBinding.studyDay.setText(String.valueOf(userinfo.getStudyDay()));
        leftItemViewBinding.supportCount.setText(String.valueOf(userinfo.getLikeCount()));
        leftItemViewBinding.bestTimes.setText(String.valueOf(userinfo.getGoodCount()));

        // The expiry line shows only when receiveDate is non-empty, and is hidden otherwise so no
        // stale text remains.
        if (!TextUtils.isEmpty(userinfo.getReceiveDate())) {
            leftItemViewBinding.shareDateView.setVisibility(View.VISIBLE);
            leftItemViewBinding.shareDate.setText("推荐失效：" + userinfo.getReceiveDate());
        } else {
            leftItemViewBinding.shareDateView.setVisibility(View.GONE);
        }
        // The image URL is the fixed prefix plus the stored avatar key. The summary page uses the
        // launcher icon as its placeholder, and the editing page below uses the add-avatar icon.
        Glide.with(this)
                .load("http://cdn.example/" + userinfo.getAvatar())
                .placeholder(R.mipmap.ic_launcher)
                .into(leftItemViewBinding.avatar);
        // Sex 1 gives the boy icon, and 0 (read from the cached user) gives the girl icon; any
        // other value leaves the previous icon in place.
        if (userinfo.getSex() == 1) {
            leftItemViewBinding.genderType.setImageResource(R.mipmap.ic_gender_type_boy);
        } else if (UserUtils.getInstance().getUserinfo().getSex() == 0) {
            leftItemViewBinding.genderType.setImageResource(R.mipmap.ic_gender_type_girl);
        }
        // With an empty display name and id 42 this shows "用户42     学号：42"; otherwise the display
        // name comes before the same suffix.
        leftItemViewBinding.nameAndId.setText((TextUtils.isEmpty(userinfo.getDisplayName()) ?
                ("用户" + userinfo.getId()) : userinfo.getDisplayName()) + "     学号：" + userinfo.getId());
        // The grade label is shown only when a grade type exists.
        if (userinfo.getGradeType() != null) {
            leftItemViewBinding.grade.setText(userinfo.getGradeType().getItemText());
            leftItemViewBinding.grade.setVisibility(View.VISIBLE);
        } else {
            leftItemViewBinding.grade.setVisibility(View.GONE);
        }

        leftItemViewBinding.schoolName.setText(userinfo.getSchoolName());

        Glide.with(this)
                .load("http://cdn.example/" + userinfo.getAvatar())
                .placeholder(R.mipmap.ic_avatar_add)
                .into(rightItemViewBinding.avatar);
        rightItemViewBinding.name.setText(userinfo.getDisplayName());
        rightItemViewBinding.genderView.setGender(UserUtils.getInstance().getUserinfo().getSex());
        // Age comes from the birthday string through DateUtils. With no birthday the age text is
        // left as it was.
        if (!TextUtils.isEmpty(userinfo.getBirthday())) {
            rightItemViewBinding.age.setText(String.format(
                    getResources().getString(R.string.age_number_with_blank),
                    DateUtils.getAgeByBirthday(userinfo.getBirthday())));
        }
        // The grade and school name appear on one line with two spaces between them, and only when
        // a grade exists.
        if (userinfo.getGradeType() != null) {
            rightItemViewBinding.gradeAndSchool.setText(userinfo.getGradeType().getItemText() + "  " + userinfo.getSchoolName());
        }
    }

    @Override
    public void onChooseAvatarSuccess(String imagePath) {
        // Second step of the avatar chain: the local path goes to the presenter to fetch an upload
        // token.
        getQiniuToken(imagePath);
    }

    @Override
    public void onGetQiniuTokenSuccess(String imgPath, String token) {
        uploadAvatar(imgPath, token);
    }

    /**
     * Last step of the avatar chain: the uploaded key is saved as "avatar" through the same update
     * path as the other edits.
     */
    @Override
    public void onUploadAvatarSuccess(String avatar) {
        Map<String, String> params = new HashMap<>();
        params.put("avatar", avatar);
        updateUserinfo(params);
    }

    @Override
    public void onSaveUserinfoSuccess(LoginInfo data) {
        // Tells other subscribers the profile changed, then reloads so both pages here show the
        // saved values.
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_USERINFO);
        mPresenter.selectUserinfo();
    }

    /**
     * An empty invite code is refused with a toast and nothing is sent.
     */
    private void bindInviteCode() {
        if (TextUtils.isEmpty(leftItemViewBinding.inviteCode.getText())) {
            showToast("请输入邀请码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("inviteCode", leftItemViewBinding.inviteCode.getText().toString());
        updateUserinfo(params);
    }

    private void getQiniuToken(String imagePath) {
        mPresenter.getQiniuToken(imagePath);
    }

    private void uploadAvatar(String imgPath, String token) {
        mPresenter.uploadAvatar(imgPath, token);
    }

    private void updateUserinfo(Map<String, String> params) {
        mPresenter.updateUserinfo(params);
    }

    /**
     * The dictionary code selects the grade-type entries; the reply comes to onGetGradeSuccess.
     */
    private void selectGradeDict() {
        Map<String, String> params = new HashMap<>();
        params.put("code", DictCode.GRADE_TYPE.value());
        mPresenter.selectGradeDict(params);
    }

    private void selectSchool(String schoolName) {
        Map<String, String> params = new HashMap<>();
        params.put("name", schoolName);
        mPresenter.selectSchool(params);
    }

    /**
     * When the permissions are missing this requests them. After they are granted under this code,
     * EasyPermissions calls the method again, hasPermissions now passes and the picker opens.
     */
    @AfterPermissionGranted(RC_CAMERA_AND_EXTERNAL)
    private void chooseAvatar() {
        // Have permission, do the thing!
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            mPresenter.chooseAvatar();
        } else {
            // Ask for the camera and storage permissions
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.choose_image_permissions_tip), RC_CAMERA_AND_EXTERNAL, perms);
        }
    }

    @SuppressLint("InflateParams")
    private void buildInputDialog(String previousStr) {
        // Inflated with no parent because the dialog supplies the window, which is why the lint
        // warning is suppressed.
        View inputDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.input_dialog_view, null);
        EditText inputEt = inputDialogView.findViewById(R.id.message_input);
        inputEt.setText(previousStr);
        inputEt.setHint(R.string.please_enter_nickname);
        // The 300 ms delay lets the dialog appear before the field takes focus and the soft
        // keyboard is toggled on.
        inputEt.postDelayed(new Runnable() {
            public void run() {
                inputEt.setFocusable(true);
                inputEt.setFocusableInTouchMode(true);
                //请求获得焦点
                inputEt.requestFocus();
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);
        // An empty nickname gets a toast and the dialog stays open; otherwise it closes and
        // "displayName" is saved.
        inputDialogView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(inputEt.getText())) {
                    showToast(R.string.please_enter_nickname);
                    return;
                }
                mInputDialog.dismiss();
                Map<String, String> params = new HashMap<>();
                params.put("displayName", inputEt.getText().toString());
                updateUserinfo(params);
            }
        });
        // Assigned after the listener is set; that is fine because the listener reads mInputDialog
        // only on click, after show has returned.
        mInputDialog = new ApplicationDialog.Builder(getActivity(), R.style.VideoCommentInputDialogStyle)
                .setContentView(inputDialogView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(false)
                .show();
    }

    private void buildChooseBirthdayDialog() {
        ChooseBirthdayDialogViewBinding dialogViewBinding = ChooseBirthdayDialogViewBinding.inflate(getLayoutInflater());
        // The wheel starts at the birthday saved on the cached user.
        dialogViewBinding.dateWheelPicker.setDefaultCheck(UserUtils.getInstance().getUserinfo().getBirthday());
        dialogViewBinding.confirm.setOnClickListener(view -> {
            // Any picked date whose time is not before the current moment is refused, and the
            // dialog stays open.
            if (dialogViewBinding.dateWheelPicker.getDate().getTime() >= System.currentTimeMillis()) {
                showToast(R.string.please_choose_birthday);
                return;
            }
            mChooseBirthdayDialog.dismiss();
            // The birthday is sent as a four-digit year, two-digit month and two-digit day joined
            // by hyphens.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Map<String, String> params = new HashMap<>();
            params.put("birthday", df.format(dialogViewBinding.dateWheelPicker.getDate()));
            updateUserinfo(params);
        });
        mChooseBirthdayDialog = new ApplicationDialog.Builder(getActivity())
                .setContentView(dialogViewBinding.getRoot())
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    @Override
    public void onGetGradeSuccess(List<SystemDict> gradeList) {
        // Builds a fresh list on each reply; a null reply becomes an empty list, so mGradeList is
        // non-null afterwards and onClick stops fetching again.
        mGradeList = new ArrayList<>();
        if (gradeList != null) {
            mGradeList.addAll(gradeList);
        }
        if (mGradeList.size() > 0) {
            buildGradeSchoolUpdateDialog();
        }
    }

    @SuppressLint("InflateParams")
    private void buildGradeSchoolUpdateDialog() {
        View updateDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.grade_school_update_dialog_view, null);
        RecyclerView gradeRecyclerView = updateDialogView.findViewById(R.id.grade_recycler_view);
        TextView mSchoolNameTv = updateDialogView.findViewById(R.id.school_name);
        mSchoolNameTv.setText(UserUtils.getInstance().getUserinfo().getSchoolName());

        // Grades are laid out three per row.
        gradeRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        GradeAdapter mGradeAdapter = new GradeAdapter(mGradeList);
        mGradeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mGradeAdapter.setCheckedIndex(position);
            }
        });
        gradeRecyclerView.setAdapter(mGradeAdapter);
        // -1 means nothing is checked. The loop compares the saved gradeType itemValue with each
        // grade id as text; for example, itemValue "3" and ids [1,2,3] give index 2, and if
        // several ids match, the last one wins.
        int defaultCheckIndex = -1;
        if (UserUtils.getInstance().getUserinfo().getGradeType() != null && mGradeList.size() > 0) {
            for (int i = 0; i < mGradeList.size(); i++) {
                if (TextUtils.equals(UserUtils.getInstance().getUserinfo().getGradeType().getItemValue(),
                        String.valueOf(mGradeList.get(i).getId()))) {
                    defaultCheckIndex = i;
                }
            }
        }
        mGradeAdapter.setCheckedIndex(defaultCheckIndex);

        // Tapping the school name opens the search dialog, which writes the chosen name back into
        // mSchoolNameTv.
        updateDialogView.findViewById(R.id.school_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buildChooseSchoolNameDialog(mSchoolNameTv);
            }
        });

        updateDialogView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A grade and a non-empty school name are both required before anything is saved.
                if (mGradeAdapter.getCheckedIndex() == -1) {
                    showToast(R.string.please_choose_baby_grade);
                    return;
                }
                if (TextUtils.isEmpty(mSchoolNameTv.getText())) {
                    showToast(R.string.please_enter_school_name);
                    return;
                }
                // The grade/school builder below also stores its dialog in mChooseBirthdayDialog,
                // so this dismisses that dialog.
                mChooseBirthdayDialog.dismiss();

                Map<String, String> params = new HashMap<>();
                // The checked grade's id and the shown school name are sent together in one
                // update.
                params.put("gradeType", String.valueOf(mGradeList.get(mGradeAdapter.getCheckedIndex()).getId()));
                params.put("schoolName", mSchoolNameTv.getText().toString());
                updateUserinfo(params);
            }
        });

        mChooseBirthdayDialog = new ApplicationDialog.Builder(getActivity())
                .setContentView(updateDialogView)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * Created fresh by buildChooseSchoolNameDialog; onGetSchoolSuccess relies on that dialog
     * having been opened first.
     */
    private List<School> mSchoolList;
    private ApplicationDialog mChooseSchoolNameDialog;

    @Override
    public void onGetSchoolSuccess(List<School> schoolList) {
        // Replaces the contents in place, because the adapter was built on this same list object
        // and needs to see the new rows.
        mSchoolList.clear();
        if (schoolList != null) {
            mSchoolList.addAll(schoolList);
        }
        mSchoolAdapter.notifyDataSetChanged();
    }

    @SuppressLint("InflateParams")
    private void buildChooseSchoolNameDialog(TextView tv) {
        View updateDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.school_name_choose_dialog_view, null);
        EditText mSchoolNameEt = updateDialogView.findViewById(R.id.school_name);
        // Pre-filled from the summary page's school name, not from the text in the grade dialog.
        mSchoolNameEt.setText(leftItemViewBinding.schoolName.getText());

        RecyclerView schoolNameRecyclerView = updateDialogView.findViewById(R.id.school_name_recycler_view);
        schoolNameRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new list and adapter each time the dialog opens, so results from an earlier search do
        // not carry over.
        mSchoolList = new ArrayList<>();
        mSchoolAdapter = new SchoolAdapter(mSchoolList);
        mSchoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a result only fills the field; confirm is still needed to pass the name
                // back.
                mSchoolNameEt.setText(mSchoolList.get(position).getName());
            }
        });
        schoolNameRecyclerView.setAdapter(mSchoolAdapter);
        // A search runs when the keyboard's Done action fires and the field is non-empty.
        // Returning false leaves the default handling of the action in place.
        mSchoolNameEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!TextUtils.isEmpty(mSchoolNameEt.getText())) {
                    selectSchool(mSchoolNameEt.getText().toString());
                }
            }
            return false;
        });

        updateDialogView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(mSchoolNameEt.getText())) {
                    showToast(R.string.please_enter_school_name);
                    return;
                }
                // This only updates the grade dialog's TextView; the save happens in that dialog's
                // confirm.
                tv.setText(mSchoolNameEt.getText());
                mChooseSchoolNameDialog.dismiss();
            }
        });

        mChooseSchoolNameDialog = new ApplicationDialog.Builder(getActivity())
                .setContentView(updateDialogView)
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * Stays null until the first grade reply, and onClick uses that null as its signal to fetch.
     */
    private List<SystemDict> mGradeList;
    /**
     * Both the birthday builder and the grade/school builder assign this field, and each one's
     * confirm dismisses whatever it holds at that moment.
     */
    private ApplicationDialog mChooseBirthdayDialog;
    /**
     * Paired with mSchoolList; both are replaced each time the school dialog opens.
     */
    private SchoolAdapter mSchoolAdapter;
}
