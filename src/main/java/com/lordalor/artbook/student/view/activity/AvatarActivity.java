/*
 * Profile step that collects an avatar and a nickname. A tap on the avatar starts a chain of
 * presenter calls: chooseAvatar, then getQiniuToken, then uploadAvatar. Each step reports back
 * through a view callback here, and the last one stores the uploaded key in avatar. Next needs
 * both an uploaded avatar and a non-blank nickname, then hands gender, avatar and trimmed nickname
 * on to GradeActivity.
 */
package com.lordalor.artbook.student.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.presenter.IAvatarPresenter;
import com.lordalor.artbook.student.presenter.impl.AvatarPresenterImpl;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.IAvatarView;

/**
 * 完善资料第二步：头像与昵称（性别由上一步 GenderActivity 带入），下一步选择年级与学校
 */
public class AvatarActivity extends BaseActivity implements IAvatarView {

    private static final String EXTRA_GENDER = "extra_gender";

    private ImageView mAvatarIv;
    private EditText mNicknameEt;

    private IAvatarPresenter mPresenter;

    /**
     * Only 0 or 1 gets past getIntentData.
     */
    private int gender;
    /**
     * Storage key of the uploaded avatar; null until an upload succeeds.
     */
    private String avatar;

    /**
     * This screen needs a gender extra of 0 or 1; any other value closes it at once.
     */
    public static void goIntent(Context context, int gender) {
        Intent intent = new Intent(context, AvatarActivity.class);
        intent.putExtra(EXTRA_GENDER, gender);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_avatar);
    }

    @Override
    protected boolean getIntentData() {
        // -1 marks a missing extra, and it fails the 0/1 check below.
        gender = getIntent().getIntExtra(EXTRA_GENDER, -1);
        if (gender != 0 && gender != 1) {
            showToast(R.string.params_error);
            finish();
            // Returning false after finish tells the base class the extras were bad.
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        mAvatarIv = findViewById(R.id.avatar);
        mNicknameEt = findViewById(R.id.nickname);
        mAvatarIv.setOnClickListener(this::onClick);
        findViewById(R.id.back).setOnClickListener(this::onClick);
        findViewById(R.id.next_button).setOnClickListener(this::onClick);
    }

    @Override
    protected void loadData() {
        // The presenter is created only in loadData, so every click handler assumes it has run.
        mPresenter = new AvatarPresenterImpl(this);
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.avatar:
                mPresenter.chooseAvatar();
                break;
            case R.id.next_button:
                // Checks the upload result, not the image on screen, so a picked image that never
                // finished uploading still blocks Next.
                if (TextUtils.isEmpty(avatar)) {
                    showToast("请选择头像");
                    return;
                }
                if (TextUtils.isEmpty(mNicknameEt.getText().toString().trim())) {
                    showToast(R.string.please_enter_nickname);
                    return;
                }
                // The nickname is trimmed both for the check and for the value passed on, so
                // surrounding spaces never leave this screen.
                GradeActivity.goIntent(this, gender, avatar, mNicknameEt.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onChooseAvatarSuccess(String imagePath) {
        // A chosen local image gets an upload token first; the upload itself needs that token.
        mPresenter.getQiniuToken(imagePath);
    }

    @Override
    public void onGetQiniuTokenSuccess(String token, String imagePath) {
        // The image path is passed through the token step so the upload knows which file to send.
        mPresenter.uploadAvatar(token, imagePath);
    }

    @Override
    public void onUploadAvatarSuccess(String url) {
        avatar = url;
        // The image shown is loaded from the stored key, so what the user sees is the uploaded
        // copy and not the local file. The placeholder shows while it loads.
        Glide.with(this).load("http://cdn.example/" + url).placeholder(R.mipmap.ic_avatar_add).into(mAvatarIv);
    }
}
