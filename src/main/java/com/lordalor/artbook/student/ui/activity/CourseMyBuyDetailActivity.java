/*
 * Shows the details of one purchased course, which arrives as a serializable MyCourse extra.
 * getIntentData reads the extra and closes the screen if it is missing. initView fills the
 * thumbnail, name, price, order number and pay date. A status of -1 shows the refund row instead
 * of the study button. The study button opens the chapter list for the course's lesson id.
 */
package com.lordalor.artbook.student.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.MyCourse;
import com.lordalor.artbook.student.databinding.CourseMyBuyDetailActivityBinding;
import com.lordalor.artbook.student.utils.StringUtils;
import com.lordalor.artbook.student.utils.UserUtils;

public class CourseMyBuyDetailActivity extends BaseActivity<CourseMyBuyDetailActivityBinding, BasePresenter> {

    private static final String EXTRA_MY_COURSE = "extra_my_course";

    private MyCourse myCourse;

    /**
     * Stores the course under the same key that getIntentData reads with getSerializableExtra, so
     * the object must come back as a Serializable.
     */
    public static final void goIntent(Context context, MyCourse myCourse){
        Intent intent = new Intent(context, CourseMyBuyDetailActivity.class);
        intent.putExtra(EXTRA_MY_COURSE, myCourse);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        myCourse = (MyCourse) getIntent().getSerializableExtra(EXTRA_MY_COURSE);
        // A launch without the extra leaves myCourse null; the screen shows a parameter error,
        // finishes, and returns false.
        if(myCourse == null){
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        // Clicks are routed through onClick, which only reacts to the study button id.
        binding.study.setOnClickListener(this::onClick);

        fillPage();
    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.study:
                // The numeric lesson id is turned into a string because CourseSectionActivity
                // takes a string id and finishes itself if it is empty.
                CourseSectionActivity.goIntent(this, String.valueOf(myCourse.getLessonId()));
                break;
        }
    }

    @Override
    protected void initTitle() {
        binding.navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    private void fillPage(){
        Glide.with(this)
                .load("http://cdn.images.example/" + myCourse.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into(binding.courseThumb);

        binding.courseName.setText(myCourse.getName());

        // Cost is held in hundredths and divided by 100f before formatting; for example 1999
        // becomes 19.99.
        binding.payMoney.setText(StringUtils.moneyFormat(myCourse.getCost() / 100f));

        binding.orderNumber.setText(myCourse.getOrderBillId());

        binding.payTime.setText(myCourse.getPayDate());

        // Status -1 shows the refund date with its divider and hides the study button; every other
        // status does the reverse.
        if(myCourse.getStatus() == -1){
            binding.refundDate.setText(myCourse.getRefundDate());
            binding.refundDateView.setVisibility(View.VISIBLE);
            binding.refundDateLine.setVisibility(View.VISIBLE);
            binding.study.setVisibility(View.GONE);
        }else{
            binding.refundDateView.setVisibility(View.GONE);
            binding.refundDateLine.setVisibility(View.GONE);
            binding.study.setVisibility(View.VISIBLE);
        }
    }
}
