/*
 * Shows a purchase confirmation with how it was paid and the amount, both taken from the launching
 * Intent. goIntent stores the total and coin type as int extras, getIntentData reads them with 0
 * as the default and always returns true, and initView renders them once.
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
import com.lordalor.artbook.student.constant.CoinType;
import com.lordalor.artbook.student.view.base.BaseActivity;

/**
 * Tips:商品购买成功页面
 */

public class GoodPaySuccessActivity extends BaseActivity {

    @BindView(R.id.coin_type)   TextView mCoinTypeTv;
    @BindView(R.id.pay_money)   TextView mPayMoneyTv;
    /**
     * Amount in hundredths, as passed to goIntent.
     */
    private int total;
    private int coinType;

    private static final String EXTRA_TOTAL = "extra_total";
    private static final String EXTRA_COIN_TYPE = "extra_coin_type";

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_good_pay_success);
    }

    @Override
    protected boolean getIntentData() {
        // A missing extra becomes 0, so the amount then shows as "0.0".
        total = getIntent().getIntExtra(EXTRA_TOTAL, 0);
        coinType = getIntent().getIntExtra(EXTRA_COIN_TYPE, 0);
        return true;
    }

    @Override
    protected void initView() {
        // Gold and silver set the pay-type text; any other coinType, including the default 0,
        // leaves the layout's text as it is.
        if (coinType == CoinType.GOLD.value()) {
            mCoinTypeTv.setText(R.string.gold_coin_pay);
        } else if (coinType == CoinType.SILVER.value()) {
            mCoinTypeTv.setText(R.string.silver_coin_pay);
        }
        // Divides by 100 as a float, so 500 shows as "5.0" and 1250 as "12.5".
        mPayMoneyTv.setText(String.valueOf(total / 100f));
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.back, R.id.go_main})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.go_main:
                // Opens MainActivity; no finish call follows here, unlike the back button.
                startActivity(MainActivity.class);
                break;
            default:
                break;
        }
    }

    public final static void goIntent(Context context, int total, int coinType) {
        Intent intent = new Intent(context, GoodPaySuccessActivity.class);
        intent.putExtra(EXTRA_TOTAL, total);
        intent.putExtra(EXTRA_COIN_TYPE, coinType);
        context.startActivity(intent);
    }
}
