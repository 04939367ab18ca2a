/*
 * Lets the student pick a gender before moving on to avatar selection. The current value is read
 * from the stored user info at start and shown if present; tapping boy or girl sets gender to 1 or
 * 0 and redraws, and the next button passes the choice to AvatarActivity. changeGenderUI is the
 * one place that turns the gender value into check marks and avatar sizes.
 */
package com.lordalor.artbook.student.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.view.base.BaseActivity;

/**
 * 性别选择页
 */
public class GenderActivity extends BaseActivity {
    @BindView(R.id.boy)
    ImageView mBoyIv;
    @BindView(R.id.boy_check)
    ImageView mBoyCheckIv;
    @BindView(R.id.girl)
    ImageView mGirlIv;
    @BindView(R.id.girl_check)
    ImageView mGirlCheckIv;

    /**
     * Boxed so null can mean nothing chosen yet: 1 is boy, 0 is girl.
     */
    private Integer gender;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gender);
    }

    @Override
    protected boolean getIntentData() {
        gender = UserUtils.getInstance().getUserinfo().getSex();
        return true;
    }

    @Override
    protected void initView() {
        // With no stored gender the layout's default state is kept; changeGenderUI is only called
        // with a non-null value, since it unboxes gender.
        if (gender != null) {
            changeGenderUI();
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.back, R.id.boy, R.id.girl, R.id.next_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                finish();
            }
            break;

            case R.id.boy: { //男
                gender = 1;
                changeGenderUI();
            }
            break;

            case R.id.girl: { //女
                gender = 0;
                changeGenderUI();
            }
            break;

            case R.id.next_button: { //下一步
                // Going on without a choice only shows a toast.
                if (gender == null) {
                    showToast(getResources().getString(R.string.please_choose_gender));
                    return;
                }

                AvatarActivity.goIntent(this, gender);
            }
            break;
        }
    }

    private void changeGenderUI() {
        // The chosen side's avatar grows to d_70dp with its check mark shown while the other
        // shrinks to d_50dp with its mark hidden; any value other than 0 or 1 hides both marks and
        // sets both to d_50dp. The edited params are set back so the new sizes are laid out.
        RelativeLayout.LayoutParams boyParams = (RelativeLayout.LayoutParams) mBoyIv.getLayoutParams();
        RelativeLayout.LayoutParams girlParams = (RelativeLayout.LayoutParams) mGirlIv.getLayoutParams();

        if (gender == 0) { //女
            mBoyCheckIv.setVisibility(View.INVISIBLE);
            mGirlCheckIv.setVisibility(View.VISIBLE);

            boyParams.width = (int) getResources().getDimension(R.dimen.d_50dp);
            boyParams.height = (int) getResources().getDimension(R.dimen.d_50dp);
            girlParams.width = (int) getResources().getDimension(R.dimen.d_70dp);
            girlParams.height = (int) getResources().getDimension(R.dimen.d_70dp);
        } else if (gender == 1) { //男
            mBoyCheckIv.setVisibility(View.VISIBLE);
            mGirlCheckIv.setVisibility(View.INVISIBLE);

            boyParams.width = (int) getResources().getDimension(R.dimen.d_70dp);
            boyParams.height = (int) getResources().getDimension(R.dimen.d_70dp);
            girlParams.width = (int) getResources().getDimension(R.dimen.d_50dp);
            girlParams.height = (int) getResources().getDimension(R.dimen.d_50dp);
        } else { //空
            mBoyCheckIv.setVisibility(View.INVISIBLE);
            mGirlCheckIv.setVisibility(View.INVISIBLE);

            boyParams.width = (int) getResources().getDimension(R.dimen.d_50dp);
            boyParams.height = (int) getResources().getDimension(R.dimen.d_50dp);
            girlParams.width = (int) getResources().getDimension(R.dimen.d_50dp);
            girlParams.height = (int) getResources().getDimension(R.dimen.d_50dp);
        }

        mBoyIv.setLayoutParams(boyParams);
        mGirlIv.setLayoutParams(girlParams);
    }

}
