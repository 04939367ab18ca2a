/*
 * Shows scanned text that matched none of the capture routes. goIntent stores the text under
 * EXTRA_SWEEP_RESULT, getIntentData reads it into result, initView puts it in the text view, and
 * back closes the screen.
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

public class CaptureResultActivity extends BaseActivity {

    private final static String EXTRA_SWEEP_RESULT = "extra_sweep_result";
    private String result;

    @BindView(R.id.sweep_result)
    TextView mSweepResultTv;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_capture_result);
    }

    @Override
    protected boolean getIntentData() {
        // The value is null if the extra is absent, and a null text displays as empty.
        result = getIntent().getStringExtra(EXTRA_SWEEP_RESULT);
        return true;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        mSweepResultTv.setText(result);
    }

    @OnClick(R.id.back)
    public void onBack(View view) {
        finish();
    }

    public static final void goIntent(Context context, String result) {
        Intent intent = new Intent(context, CaptureResultActivity.class);
        intent.putExtra(EXTRA_SWEEP_RESULT, result);
        context.startActivity(intent);
    }

}
