/*
 * Confirms a completed course payment, with a tip chosen by the course type extra. Both the back
 * and confirm buttons just close the page. CourseDetailActivity opens it with COURSE.
 */
package com.lordalor.artbook.student.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.view.base.BaseActivity;

public class CoursePaySuccessActivity extends BaseActivity {

    private static final String EXTRA_COURSE_TYPE = "extra_course_type";
    /**
     * Values for the type extra; a missing extra reads as COURSE.
     */
    public static final int COURSE = 1;
    public static final int OFFLINE_COURSE = 2;
    @BindView(R.id.pay_success_tip)
    TextView mPaySuccessTipTv;
    private int type;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_pay_success);
    }

    @Override
    protected boolean getIntentData() {
        type = getIntent().getIntExtra(EXTRA_COURSE_TYPE, COURSE);
        return true;
    }

    @Override
    protected void initView() {
        // Only OFFLINE_COURSE gets the offline tip; COURSE and any other value show the general
        // purchase tip.
        if (type == OFFLINE_COURSE) {
            mPaySuccessTipTv.setText(R.string.offline_course_pay_success_tip);
        } else {
            mPaySuccessTipTv.setText(R.string.buy_pay_success);
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.back, R.id.confirm})
    public void onClick(View view) {
        finish();
    }

    public static void goIntent(Context context, int type) {
        Intent intent = new Intent(context, CoursePaySuccessActivity.class);
        intent.putExtra(EXTRA_COURSE_TYPE, type);
        context.startActivity(intent);
    }
}
