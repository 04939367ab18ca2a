/*
 * Shows a payment success page that needs no Intent data, setup or loading; the confirm and back
 * buttons both just close it.
 */
package com.lordalor.artbook.student.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.view.base.BaseActivity;

/**
 * 支付成功页
 */
public class TeacherMealPaySuccessActivity extends BaseActivity {

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_teacher_meal_pay_success);
    }

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.confirm, R.id.back})
    public void onClick(View view) {
        // Both bound ids lead here, so no view id check is needed.
        finish();
    }
}
