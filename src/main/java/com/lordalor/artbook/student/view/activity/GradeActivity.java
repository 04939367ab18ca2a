/*
 * Last profile step: pick a grade, give a school, then save the whole profile. Grade options load
 * from a dictionary request when the screen opens. A school search fills a suggestion list, and
 * tapping a suggestion copies its name into the field. Confirm sends gender, avatar and nickname
 * from the extras, along with the chosen grade id and trimmed school name, to saveUserinfo. On
 * success it caches the returned info, marks the profile complete, posts a refresh event, opens
 * the home screen and closes all tracked activities.
 */
package com.lordalor.artbook.student.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.LoginInfo;
import com.lordalor.artbook.student.bean.School;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.constant.DictCode;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.presenter.IGradePresenter;
import com.lordalor.artbook.student.presenter.impl.GradePresenterImpl;
import com.lordalor.artbook.student.ui.activity.MainActivity;
import com.lordalor.artbook.student.ui.adapter.GradeAdapter;
import com.lordalor.artbook.student.ui.adapter.SchoolAdapter;
import com.lordalor.artbook.student.utils.ActivityController;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.IGradeView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善资料最后一步：选择年级、填写学校，连同前两步的性别、头像、昵称一起保存，然后进入首页
 */
public class GradeActivity extends BaseActivity implements IGradeView {

    private static final String EXTRA_GENDER = "extra_gender";
    private static final String EXTRA_AVATAR = "extra_avatar";
    private static final String EXTRA_NICKNAME = "extra_nickname";

    private EditText mSchoolNameEt;
    private GradeAdapter mGradeAdapter;
    /**
     * The adapter keeps this same list, so callbacks refill it in place and then call
     * notifyDataSetChanged.
     */
    private final List<SystemDict> mGradeList = new ArrayList<>();
    private SchoolAdapter mSchoolAdapter;
    /**
     * Holds search results; it is emptied when a suggestion is picked.
     */
    private final List<School> mSchoolList = new ArrayList<>();

    private IGradePresenter mPresenter;

    private int gender;
    private String avatar;
    private String nickname;

    /**
     * GradeActivity needs all three extras; a missing avatar or nickname, or a gender other than
     * 0/1, closes the screen.
     */
    public static void goIntent(Context context, int gender, String avatar, String nickname) {
        Intent intent = new Intent(context, GradeActivity.class);
        intent.putExtra(EXTRA_GENDER, gender);
        intent.putExtra(EXTRA_AVATAR, avatar);
        intent.putExtra(EXTRA_NICKNAME, nickname);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_grade);
    }

    @Override
    protected boolean getIntentData() {
        gender = getIntent().getIntExtra(EXTRA_GENDER, -1);
        avatar = getIntent().getStringExtra(EXTRA_AVATAR);
        nickname = getIntent().getStringExtra(EXTRA_NICKNAME);
        // Gender must be 0 or 1, and avatar and nickname must be non-empty, or the screen closes
        // at once.
        if ((gender != 0 && gender != 1) || TextUtils.isEmpty(avatar) || TextUtils.isEmpty(nickname)) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        mSchoolNameEt = findViewById(R.id.school_name);
        RecyclerView gradeRv = findViewById(R.id.grade_recycler_view);
        // Grade options are laid out three per row.
        gradeRv.setLayoutManager(new GridLayoutManager(this, 3));
        mGradeAdapter = new GradeAdapter(mGradeList);
        // The adapter keeps the checked position; saveUserinfo reads it back and -1 means nothing
        // is picked.
        mGradeAdapter.setOnItemClickListener((adapter, view, position) -> mGradeAdapter.setCheckedIndex(position));
        gradeRv.setAdapter(mGradeAdapter);

        // Schools matching the typed name; tapping one fills it in.
        RecyclerView schoolRv = findViewById(R.id.school_name_recycler_view);
        schoolRv.setLayoutManager(new LinearLayoutManager(this));
        mSchoolAdapter = new SchoolAdapter(mSchoolList);
        mSchoolAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clearing the suggestions after a pick hides the list until the next search.
            mSchoolNameEt.setText(mSchoolList.get(position).getName());
            mSchoolList.clear();
            mSchoolAdapter.notifyDataSetChanged();
        });
        schoolRv.setAdapter(mSchoolAdapter);

        findViewById(R.id.back).setOnClickListener(this::onClick);
        findViewById(R.id.search).setOnClickListener(this::onClick);
        findViewById(R.id.confirm).setOnClickListener(this::onClick);
    }

    @Override
    protected void loadData() {
        // Created before the first request, since every later callback and click goes through it.
        mPresenter = new GradePresenterImpl(this);
        Map<String, String> params = new HashMap<>();
        // Asks for the grade dictionary; the result comes back in onGetGradeSuccess.
        params.put("code", DictCode.GRADE_TYPE.value());
        mPresenter.selectGradeDict(params);
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // A field holding only spaces passes this check, and the name is sent untrimmed.
                if (TextUtils.isEmpty(mSchoolNameEt.getText())) {
                    showToast(R.string.please_enter_school_name);
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("name", mSchoolNameEt.getText().toString());
                mPresenter.selectSchool(params);
                break;
            case R.id.confirm:
                saveUserinfo();
                break;
        }
    }

    private void saveUserinfo() {
        // -1 means no grade has been tapped.
        if (mGradeAdapter.getCheckedIndex() == -1) {
            showToast(R.string.please_choose_baby_grade);
            return;
        }
        if (TextUtils.isEmpty(mSchoolNameEt.getText().toString().trim())) {
            showToast(R.string.please_enter_school_name);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sex", String.valueOf(gender));
        params.put("avatar", avatar);
        params.put("displayName", nickname);
        // The server gets the dictionary id of the chosen grade, not its position in the list.
        params.put("gradeType", String.valueOf(mGradeList.get(mGradeAdapter.getCheckedIndex()).getId()));
        params.put("schoolName", mSchoolNameEt.getText().toString().trim());
        mPresenter.saveUserinfo(params);
    }

    @Override
    public void onGetGradeSuccess(List<SystemDict> gradeList) {
        // A null result just leaves the grid empty.
        mGradeList.clear();
        if (gradeList != null) {
            mGradeList.addAll(gradeList);
        }
        mGradeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetSchoolSuccess(List<School> schoolList) {
        mSchoolList.clear();
        // A null result clears earlier suggestions and adds nothing.
        if (schoolList != null) {
            mSchoolList.addAll(schoolList);
        }
        mSchoolAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveUserinfoSuccess(LoginInfo loginInfo) {
        // The returned LoginInfo becomes the cached Userinfo, and the profile is marked complete.
        UserUtils.getInstance().setUserinfo(loginInfo);
        UserUtils.getInstance().setComplete(true);
        // Screens that show user info listen for this event to reload it.
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_USERINFO);
        // Home opens first, so finishAll has a screen left to show.
        startActivity(MainActivity.class);
        // Gender, avatar and grade steps all close behind the home page.
        ActivityController.finishAll();
    }
}
