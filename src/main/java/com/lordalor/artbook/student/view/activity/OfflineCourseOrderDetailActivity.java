/*
 * Shows one purchased offline course order, which arrives whole as a serializable intent extra, so
 * no network request is made. getIntentData reads the order and finishes the page if it is absent.
 * loadData then renders the order with fillPage. goIntent and getIntentData share the
 * EXTRA_OFFLINE_COURSE key.
 */
package com.lordalor.artbook.student.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.MyOfflineCourse;
import com.lordalor.artbook.student.view.base.BaseActivity;

import java.text.SimpleDateFormat;

/**
 * description: 线下课程订单详情页面
 */
public class OfflineCourseOrderDetailActivity extends BaseActivity {

    @BindView(R.id.order_status)
    TextView mOrderStatusTv;
    @BindView(R.id.course_image)
    ImageView mCourseImageIv;
    @BindView(R.id.course_name)
    TextView mCourseNameTv;
    @BindView(R.id.organization)
    TextView mOrganizationTv;
    @BindView(R.id.start_time)
    TextView mStartTimeTv;
    @BindView(R.id.address)
    TextView mAddressTv;
    @BindView(R.id.pay_money)
    TextView mPayMoneyTv;
    @BindView(R.id.order_number)
    TextView mOrderNumberTv;
    @BindView(R.id.pay_time)
    TextView mPayTimeTv;

    /**
     * Set only in getIntentData; fillPage uses it and depends on that null check having passed.
     */
    private MyOfflineCourse course;

    /**
     * sdf parses the stored start and end strings; sdf1 formats the start with date and time, and
     * sdf2 formats only the end's HH:mm.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_offline_course_order_detail);
    }

    @Override
    protected boolean getIntentData() {
        // The cast expects the extra to be a MyOfflineCourse; when the extra is missing the result
        // is null, and the page closes with an error toast.
        course = (MyOfflineCourse) getIntent().getSerializableExtra(EXTRA_OFFLINE_COURSE);
        if (course == null) {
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
        fillPage();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }

    private void fillPage() {
        // Uses the same fixed image base as the detail page, with the placeholder shown until
        // loading finishes.
        Glide.with(this).load("http://cdn.images.example/" + course.getImage()).placeholder(R.drawable.image_placeholder).into(mCourseImageIv);
        mCourseNameTv.setText(course.getName());
        mOrganizationTv.setText(course.getOrganName());
        try {
            // Same start/end format as the detail page, placed into the open-class-time string.
            // Any exception here is caught, so the time text stays unset while the remaining
            // fields still fill.
            mStartTimeTv.setText(String.format(getResources().getString(R.string.open_class_time_with_blank), sdf1.format(sdf.parse(course.getStartDate())) + "-" + sdf2.format(sdf.parse(course.getEndDate()))));
        } catch (Exception e) {
        }
        mAddressTv.setText(String.format(getResources().getString(R.string.address_with_blank), course.getAddress()));
        // Amounts are in hundredths: a cost of 9900 shows as "99.0".
        mPayMoneyTv.setText(String.valueOf(course.getCost() / 100f));
        // String.valueOf turns the order bill id into its plain text form.
        mOrderNumberTv.setText(String.valueOf(course.getOrderBillId()));
        mPayTimeTv.setText(course.getPayDate());
        // Only status -1 shows the refund text; every other status shows transaction success.
        if (course.getStatus() == -1) {
            mOrderStatusTv.setText(R.string.refund);
        } else {
            mOrderStatusTv.setText(R.string.transaction_success);
        }
    }

    /**
     * 跳转页面
     *
     * @param context
     * @param course  线下课程订单信息
     */
    public static void goIntent(Context context, MyOfflineCourse course) {
        Intent intent = new Intent(context, OfflineCourseOrderDetailActivity.class);
        intent.putExtra(EXTRA_OFFLINE_COURSE, course);
        context.startActivity(intent);
    }

    /**
     * Static constant, so declaring it after its uses has no effect on its value.
     */
    private static final String EXTRA_OFFLINE_COURSE = "extra_offline_course";
}
