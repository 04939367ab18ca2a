/*
 * Two-state toggle that shows a male or female label, pinned to the left or right edge of a
 * background that changes with it. The state lives in gender (1 male, 0 female). A click anywhere
 * on the view flips it, reports the new value to the optional listener, and then redraws through
 * changeUI. setGender changes the state from code without notifying the listener.
 */
package com.lordalor.artbook.student.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lordalor.artbook.student.R;

// 性别选择控件 ，默认男
public class GenderView extends RelativeLayout implements View.OnClickListener {
    private RelativeLayout mGenderBackRl;
    private TextView mGenderTv;
    //  0 ,女，1 男
    private int gender = 1;
    private OnGenderChangeListener onGenderChangeListener;

    public GenderView(Context context) {
        super(context);
        initView(context);
    }

    public GenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is inflated into this view, so the child lookups only work after the inflate
     * call. changeUI then draws the male state, because field initializers have already set gender
     * to 1 before the constructor body runs.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_custom_gender,this);
        mGenderTv = findViewById(R.id.gender_type);
        mGenderBackRl = findViewById(R.id.gender_back);
        changeUI();
        setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (gender == 0) {
            gender = 1;
        }else if (gender == 1){
            gender = 0;
        }

        // The listener fires before the redraw, but getGender already returns the new value at
        // that point.
        if (onGenderChangeListener != null) {
            onGenderChangeListener.onChange(gender);
        }

        changeUI();
    }

    private void changeUI () {
        // New params on every call, so the previous ALIGN_PARENT_LEFT or ALIGN_PARENT_RIGHT rule
        // does not linger beside the new one. The label is 25dp wide and full height, with a 1dp
        // inset on each side.
        RelativeLayout.LayoutParams lp = new LayoutParams((int) getResources().getDimension(R.dimen.d_25dp), LayoutParams.MATCH_PARENT);
        lp.bottomMargin = (int) getResources().getDimension(R.dimen.d_1dp);
        lp.topMargin = (int) getResources().getDimension(R.dimen.d_1dp);
        lp.leftMargin = (int) getResources().getDimension(R.dimen.d_1dp);
        lp.rightMargin = (int) getResources().getDimension(R.dimen.d_1dp);

        if (gender == 0) {
            mGenderBackRl.setBackgroundResource(R.drawable.gender_female_background);
            mGenderTv.setText(R.string.female);
            mGenderTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_fe8487));
            lp.addRule(ALIGN_PARENT_RIGHT);
        }else if (gender == 1){
            mGenderBackRl.setBackgroundResource(R.drawable.gender_male_background);
            mGenderTv.setText(R.string.male);
            mGenderTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_2b77e8));
            lp.addRule(ALIGN_PARENT_LEFT);
        }
        mGenderTv.setLayoutParams(lp);
    }

    public void setGender(int gender) {
        // Values other than 0 or 1 are ignored silently, which keeps the toggle in onClick within
        // its two states.
        if(gender != 0 && gender != 1 ) return;

        this.gender = gender;
        changeUI();
    }

    public int getGender() {
        return this.gender;
    }

    public void setOnGenderChangeListener(OnGenderChangeListener onGenderChangeListener) {
        this.onGenderChangeListener = onGenderChangeListener;
    }

    public interface OnGenderChangeListener {
        void onChange(int gender);
    }
}
