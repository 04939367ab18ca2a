/*
 * Shows the detail of one offline course and lets the student buy it. The course id comes in as an
 * intent extra and is checked in getIntentData. It is then sent as request parameters through a
 * presenter that loadData creates, and the presenter answers through the IOfflineCourseDetailView
 * callbacks. A successful detail fetch stores the course, and fillPage renders it. The buy button
 * opens a confirm dialog whose confirm button sends the pay request; after that either
 * onPaySuccess marks the course bought and re-renders, or onBalanceNotEnoughCallback offers the
 * recharge page.
 */
package com.lordalor.artbook.student.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.activity.RechargeActivity;
import com.lordalor.artbook.student.bean.OfflineCourse;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.presenter.IOfflineCourseDetailPresenter;
import com.lordalor.artbook.student.presenter.impl.OfflineCourseDetailPresenterImpl;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.IOfflineCourseDetailView;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 线下课程详情页面
 */
public class OfflineCourseDetailActivity extends BaseActivity implements IOfflineCourseDetailView {

    @BindView(R.id.course_image)
    ImageView mCourseImageIv;
    @BindView(R.id.course_desc)
    TextView mCourseDescTv;
    @BindView(R.id.course_name)
    TextView mCourseNameTv;
    @BindView(R.id.organization)
    TextView mOrganizationTv;
    @BindView(R.id.course_price)
    TextView mCoursePriceTv;
    @BindView(R.id.sign_up_number)
    TextView mSignUpNumberTv;
    @BindView(R.id.time)
    TextView mTimeTv;
    @BindView(R.id.address)
    TextView mAddressTv;
    @BindView(R.id.buy_course)
    TextView mBuyCourseTv;

    /**
     * Created in loadData, and both request methods go through it, so loadData must have run
     * before either request can be sent.
     */
    private IOfflineCourseDetailPresenter mPresenter;
    /**
     * A new dialog is built and stored here on each buy click, and the dialog's own buttons
     * dismiss it through this field.
     */
    private ApplicationDialog mPayConfirmDialog;
    private ApplicationDialog mCoinNotEnoughTipDialog;
    /**
     * Null until the detail request succeeds. fillPage reads it without a check.
     */
    private OfflineCourse course;

    /**
     * sdf parses the server's start and end strings; sdf1 renders the start with date and minutes,
     * and sdf2 renders only the hour and minute of the end.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
    private String courseId;

    /**
     * Key shared by goIntent, which writes the id, and getIntentData, which reads it back.
     */
    private static final String EXTRA_OFFLINE_COURSE_ID = "extra_offline_course_id";

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_offline_course_detail);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean getIntentData() {
        // TextUtils.isEmpty rejects both a missing extra and an empty string; the page then shows
        // an error toast, finishes, and returns false to report that setup failed.
        courseId = getIntent().getStringExtra(EXTRA_OFFLINE_COURSE_ID);
        if (TextUtils.isEmpty(courseId)) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void loadData() {
        mPresenter = new OfflineCourseDetailPresenterImpl(this);
        selectOfflineCourseDetail();
    }

    /**
     * Both ids share one handler; the buy button only opens the confirm dialog and never pays
     * directly.
     */
    @OnClick({R.id.back, R.id.buy_course})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.buy_course:
                buildPayConfirmDialog();
                break;
        }
    }

    @Override
    public void onGetOfflineCourseDetailSuccess(OfflineCourse course) {
        this.course = course;
        fillPage();
    }

    @Override
    public void onPaySuccess() {
        // After opening the success page, it posts the refresh event on the default EventBus so
        // subscribers can reload their offline course data.
        CoursePaySuccessActivity.goIntent(this, 2);
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_OFFLINE_COURSE);
        // 修改课程为已购买
        if (course != null) {
            course.setIsBuy(1);
            fillPage();
        }
    }

    @Override
    public void onBalanceNotEnoughCallback() {
        buildCoinNotEnoughTipDialog();
    }

    /**
     *  查询线下课程详情
     */
    private void selectOfflineCourseDetail() {
        // The detail request keys the course by "id", while the pay request below sends the same
        // value under "tableId".
        Map<String, String> params = new HashMap<>();
        params.put("id", courseId);
        mPresenter.selectOfflineCourseDetail(params);
    }

    /**
     *  购买线下课程
     */
    private void payOfflineCourse() {
        Map<String, String> params = new HashMap<>();
        params.put("tableId", courseId);
        // orderType is always sent as the fixed string "4" from this page.
        params.put("orderType", "4");
        mPresenter.payOfflineCourse(params);
    }

    private void fillPage() {
        // The course's image path is appended to a fixed base address, and the placeholder shows
        // until Glide finishes loading.
        Glide.with(this).load("http://cdn.images.example/" + course.getImage()).placeholder(R.drawable.image_placeholder).into(mCourseImageIv);
        mCourseDescTv.setText(course.getDescription());
        mCourseNameTv.setText(course.getName());
        mOrganizationTv.setText(course.getOrganName());
        // cost is held in hundredths: 12345 becomes 123.45f and displays as "123.45", while 5000
        // becomes 50.0f and displays as "50.0".
        mCoursePriceTv.setText(String.valueOf(course.getCost() / 100f));
        // Example: joinSize 3 and lessonSize 20 give "3/20人".
        mSignUpNumberTv.setText(course.getJoinSize() + "/" + course.getLessonSize() + "人");
        try {
            // The start is shown with date and time, and the end with only HH:mm, joined by a
            // hyphen, so an end of "… 18:30:00" shows as "18:30". If a string doesn't match
            // yyyy-MM-dd HH:mm:ss, the ParseException is caught: the time text keeps its previous
            // content and the rest of the page still fills.
            mTimeTv.setText(String.format(getResources().getString(R.string.time_with_blank), sdf1.format(sdf.parse(course.getStartDate()))  + "-" + sdf2.format(sdf.parse(course.getEndDate()))));
        } catch (ParseException e) {
        }
        mAddressTv.setText(String.format(getResources().getString(R.string.address_with_blank), course.getAddress()));
        // Any value other than 1 keeps the button visible; INVISIBLE, unlike GONE, keeps the
        // button's layout space.
        if (course.getIsBuy() == 1) {
            mBuyCourseTv.setVisibility(View.INVISIBLE);
        } else {
            mBuyCourseTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 确认支付对话框
     */
    private void buildPayConfirmDialog() {
        // Only the title view of the inflated layout is changed, set to the pay confirmation text;
        // the cancel and confirm buttons come from the layout.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_view_delete_address, null);
        TextView titleTv = dialogView.findViewById(R.id.title);
        titleTv.setText(R.string.confirm_pay_tip);
        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayConfirmDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the pay request is sent, and the outcome arrives
                // later through onPaySuccess or onBalanceNotEnoughCallback.
                mPayConfirmDialog.dismiss();
                payOfflineCourse();
            }
        });
        // The click listeners above read mPayConfirmDialog only when a button is pressed, which is
        // after this assignment, so the field is set by then.
        mPayConfirmDialog = new ApplicationDialog.Builder(this).setContentView(dialogView)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).setCancelAble(true).show();
    }

    /**
     * 余额不足提示对话框
     */
    private void buildCoinNotEnoughTipDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_view_coin_not_enough_tip, null);
        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCoinNotEnoughTipDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCoinNotEnoughTipDialog.dismiss();
                // Confirm dismisses the tip and opens the recharge page without finishing this
                // one.
                startActivity(RechargeActivity.class);
            }
        });
        // The width is fixed at the d_400dp dimension converted to pixels, while the pay dialog
        // wraps its content.
        mCoinNotEnoughTipDialog = new ApplicationDialog.Builder(this).setContentView(dialogView)
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT).setCancelAble(true).show();
    }

    /**
     * 跳转页面
     *
     * @param context
     * @param courseId 线下课程id
     */
    public static void goIntent(Context context, String courseId) {
        // Entry point for this page; getIntentData closes the page again if courseId is null or
        // empty.
        Intent intent = new Intent(context, OfflineCourseDetailActivity.class);
        intent.putExtra(EXTRA_OFFLINE_COURSE_ID, courseId);
        context.startActivity(intent);
    }
}
