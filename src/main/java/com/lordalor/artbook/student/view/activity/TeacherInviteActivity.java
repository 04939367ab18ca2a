package com.lordalor.artbook.student.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.activity.OpusPublishActivity;
import com.lordalor.artbook.student.view.base.BaseActivity;

/**
 * Screen offering two choices for a teacher: upload a new work or choose an existing one. Choosing
 * passes the teacher ID and classify ID onward. Here the classify ID is a String, unlike the int
 * used by TeacherCommentOpusActivity.
 */
public class TeacherInviteActivity extends BaseActivity {
    private static final String EXTRA_TEACHER_ID = "extra_teacher_id";
    private static final String EXTRA_CLASSIFY_ID = "extra_classify_id";

    private int teacherId;
    private String classifyId;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_teacher_invite);
    }

    @Override
    protected boolean getIntentData() {
        // A teacher ID of 0, or a null or empty classify ID, counts as a missing parameter.
        teacherId = getIntent().getIntExtra(EXTRA_TEACHER_ID, 0);
        classifyId = getIntent().getStringExtra(EXTRA_CLASSIFY_ID);
        if (teacherId == 0 || TextUtils.isEmpty(classifyId)) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.back, R.id.upload_work, R.id.choose_work})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.upload_work:
                // The screen finishes after starting the next one, so Back from there skips this
                // choice page.
                // OpusPublishActivity takes no preset teacher: the teacher is chosen there again.
                startActivity(OpusPublishActivity.class);
                finish();
                break;
            case R.id.choose_work:
                OpusChooseActivity.goIntent(this, teacherId, classifyId);
                finish();
                break;
        }
    }

    /**
     * classifyId is put as a String extra, matching the getStringExtra read in getIntentData().
     */
    public static void goIntent(Context context, int teacherId, String classifyId) {
        Intent intent = new Intent(context, TeacherInviteActivity.class);
        intent.putExtra(EXTRA_TEACHER_ID, teacherId);
        intent.putExtra(EXTRA_CLASSIFY_ID, classifyId);
        context.startActivity(intent);
    }
}
