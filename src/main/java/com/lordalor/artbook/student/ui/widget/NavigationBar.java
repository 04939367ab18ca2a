/*
 * Title bar with a back button, a title and icon, gold and silver coin balances, and a customer
 * service entry. initView inflates the layout into the bar, looks up its children and wires each
 * click. Back finishes the hosting activity, the coin areas open the recharge and silver exchange
 * screens, and the service area builds a CallPhoneDialog. Callers then fill in the title, icon and
 * balances through the setters.
 */
package com.lordalor.artbook.student.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.activity.RechargeActivity;
import com.lordalor.artbook.student.ui.activity.SilverExchangeActivity;
import com.lordalor.artbook.student.ui.dialog.CallPhoneDialog;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.utils.StringUtils;

public class NavigationBar extends LinearLayout {
    private TextView goldCoinCountTv;
    private TextView silverCoinCountTv;
    private View goldView;
    private View silverView;
    private View customService;
    private TextView titleTv;
    private ImageView back;
    private ImageView icon;
    private ApplicationDialog mServiceDialog;

    public NavigationBar(Context context) {
        super(context);
        initView(context);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.navigation_bar_view, this);
        back = findViewById(R.id.back);
        icon = findViewById(R.id.icon);
        titleTv = findViewById(R.id.title);
        silverCoinCountTv = findViewById(R.id.silverCoinCount);
        goldView = findViewById(R.id.goldView);
        silverView = findViewById(R.id.silverView);
        customService = findViewById(R.id.customService);
        goldCoinCountTv = findViewById(R.id.goldCoinCount);
        silverCoinCountTv = findViewById(R.id.silverCoinCount);

        // The back click casts the context to Activity, so the bar must be inflated with an
        // activity context.
        back.setOnClickListener(v -> ((Activity) context).finish());
        // The intent is built with getContext() but started with the constructor's context; for a
        // view both are the same context passed in.
        goldView.setOnClickListener(v -> context.startActivity(new Intent(getContext(), RechargeActivity.class)));
        silverView.setOnClickListener(v -> context.startActivity(new Intent(getContext(), SilverExchangeActivity.class)));
        customService.setOnClickListener(v -> CallPhoneDialog.build(getContext()));
    }

    /**
     * Exposes the back button so a screen can replace the default finish behaviour with its own
     * listener.
     */
    public ImageView getBack() {
        return back;
    }

    public void setTitleIcon(int resId) {
        icon.setImageResource(resId);
    }

    public void setTitle(int resId) {
        titleTv.setText(resId);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * Balances arrive in hundredths and are divided by 100 before formatting; for example, 1250
     * becomes 12.5F.
     */
    public void setCoinCount(int goldCoin, int silverCoin) {
        goldCoinCountTv.setText(StringUtils.moneyFormat(goldCoin / 100F));
        silverCoinCountTv.setText(StringUtils.moneyFormat(silverCoin / 100F));
    }
}
