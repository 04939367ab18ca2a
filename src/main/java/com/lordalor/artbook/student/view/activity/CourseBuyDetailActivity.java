/*
 * Shows the purchase record of one course, passed in as a serialized MyCourse. getIntentData
 * rejects a missing object, initView fills the page from it, and the go-study button opens
 * CourseProgressActivity. A status of -1 switches the page to its refunded form and makes the
 * go-study button show a toast instead of navigating.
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
import com.lordalor.artbook.student.bean.MyCourse;
import com.lordalor.artbook.student.view.base.BaseActivity;

/**
 * 课程购买交易明细界面
 */
public class CourseBuyDetailActivity extends BaseActivity {

    /**
     * Key used by goIntent to store the MyCourse and by getIntentData to read it back.
     */
    private static final String EXTRA_MY_COURSE = "extra_my_course";

    @BindView(R.id.course_image)
    ImageView mCourseImageIv;
    @BindView(R.id.course_name)
    TextView mCourseNameTv;
    @BindView(R.id.course_price)
    TextView mCoursePriceTv;
    @BindView(R.id.pay_money)
    TextView mPayMoneyTv;
    @BindView(R.id.order_number)
    TextView mOrderNumberTv;
    @BindView(R.id.pay_time)
    TextView mPayTimeTv;
    @BindView(R.id.course_status)
    TextView mCourseStatusTv;
    @BindView(R.id.status_desc)
    TextView mStatusDescTv;
    @BindView(R.id.go_study)
    ImageView mGoStudyIv;
    @BindView(R.id.refund_date_view)
    View mRefundDateV;
    @BindView(R.id.refund_date_line)
    View mRefundDateLineV;
    @BindView(R.id.refund_date)
    TextView mRefundDateTv;

    /**
     * Set once in getIntentData; fillPage and onClick both assume it is non-null.
     */
    private MyCourse myCourse;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_buy_detail);
    }

    @Override
    protected boolean getIntentData() {
        myCourse = (MyCourse) getIntent().getSerializableExtra(EXTRA_MY_COURSE);
        // Without course data the page cannot be drawn, so it shows a parameter error, closes and
        // returns false.
        if (myCourse == null) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        fillPage();
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.back, R.id.go_study})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.go_study:
                //进入课程学习界面
                if (myCourse.getStatus() == -1) {
                    showToast(R.string.course_had_refund);
                    return;
                }
                CourseProgressActivity.goIntent(this, String.valueOf(myCourse.getLessonId()));
                break;
            default:
                break;
        }
    }

    /**
     * Writes every field of the page from myCourse and picks the paid or refunded layout by
     * status. Cost is held in hundredths and divided as a float, so 1999 becomes 19.99 and 2000
     * shows as 20.0. The same value fills both the price and the paid amount.
     */
    private void fillPage() {
        //拼出图片完整路径
        Glide.with(this)
                .load("http://cdn.artbook.example/" + myCourse.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into(mCourseImageIv);
        //课程名称
        mCourseNameTv.setText(myCourse.getName());
        //课程费用
        mCoursePriceTv.setText(String.valueOf((float) myCourse.getCost() / 100));
        //实付费用
        mPayMoneyTv.setText(String.valueOf((float) myCourse.getCost() / 100));
        //课程订单号
        mOrderNumberTv.setText(myCourse.getOrderBillId());
        //支付时间
        mPayTimeTv.setText(myCourse.getPayDate());
        // Any status other than -1 counts as a successful purchase: the refund-date row and its
        // divider are hidden and the enabled go-study icon is used.
        if (myCourse.getStatus() != -1) {
            mCourseStatusTv.setText(R.string.transaction_success);
            mStatusDescTv.setText(R.string.go_study_this_course);
            mGoStudyIv.setImageResource(R.mipmap.ic_course_detail_go_study_normal);
            mRefundDateV.setVisibility(View.GONE);
            mRefundDateLineV.setVisibility(View.GONE);
        } else {
            // Refunded case: the description line shows the refund reason instead of the study
            // prompt, the disabled icon is shown and the refund-date row becomes visible.
            mCourseStatusTv.setText(R.string.refund);
            mStatusDescTv.setText(myCourse.getRefundReason());
            mGoStudyIv.setImageResource(R.mipmap.ic_course_detail_go_study_disable);
            mRefundDateV.setVisibility(View.VISIBLE);
            mRefundDateLineV.setVisibility(View.VISIBLE);
            mRefundDateTv.setText(myCourse.getRefundDate());
        }
    }

    /**
     * 购买课程交易明细界面跳转
     *
     * @param context  上下文
     * @param myCourse 课程数据
     */
    public static final void goIntent(Context context, MyCourse myCourse) {
        // The course goes in as an extra that getIntentData reads with getSerializableExtra and
        // casts back to MyCourse.
        Intent intent = new Intent(context, CourseBuyDetailActivity.class);
        intent.putExtra(EXTRA_MY_COURSE, myCourse);
        context.startActivity(intent);
    }
}
