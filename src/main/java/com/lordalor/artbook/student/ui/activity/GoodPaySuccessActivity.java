/*
 * Shows the payment-success screen after a purchase made with gold or silver coins. goIntent packs
 * the amount and coin type into the intent, getIntentData reads them back, initView shows the
 * payment method and amount, and initTitle fills the navigation bar with the user's current coin
 * balances. Once loadData registers with the EventBus, a refresh-coin event runs initTitle again
 * on the main thread, so the balances in the bar follow later changes.
 */
package com.lordalor.artbook.student.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.constant.CoinType;
import com.lordalor.artbook.student.databinding.GoodPaySuccessActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.widget.NavigationBar;
import com.lordalor.artbook.student.utils.StringUtils;
import com.lordalor.artbook.student.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodPaySuccessActivity extends BaseActivity<GoodPaySuccessActivityBinding, BasePresenter>
{
	private static final String EXTRA_TOTAL = "extra_total";
	private static final String EXTRA_COIN_TYPE = "extra_coin_type";
	/**
	 * Amount in hundredths: initView divides it by 100 for display.
	 */
	private int total;
	/**
	 * Compared against CoinType.GOLD and CoinType.SILVER values; any other value leaves the
	 * payType text as laid out.
	 */
	private int coinType;

	public static final void goIntent(Context context, int total, int coinType)
	{
		Intent intent = new Intent(context, GoodPaySuccessActivity.class);
		intent.putExtra(EXTRA_TOTAL, total);
		intent.putExtra(EXTRA_COIN_TYPE, coinType);
		context.startActivity(intent);
	}

	@Override
    protected boolean getIntentData()
	{
		total = getIntent().getIntExtra(EXTRA_TOTAL, 0);
		// Missing extras default to 0 for both amount and coin type.
		coinType = getIntent().getIntExtra(EXTRA_COIN_TYPE, 0);
		return true;
	}

	@Override
    protected void initView()
	{
		if (coinType == CoinType.GOLD.value())
			binding.payType.setText("支付方式：金币支付");
		else if (coinType == CoinType.SILVER.value())
			binding.payType.setText("支付方式：银币支付");
		// Float division turns hundredths into units, e.g. a total of 1250 is formatted as 12.5.
		binding.payMoney.setText("支付金额：" + StringUtils.moneyFormat((float) total / 100f));
		// MainActivity is started on top; this screen is not finished here.
		binding.goMain.setOnClickListener(v -> startActivity(MainActivity.class));
	}

	@Override
    protected void initTitle()
	{
		NavigationBar navigationBar = binding.navigation;
		navigationBar.setTitleIcon(R.mipmap.ic_shopping_mall);
		navigationBar.setTitle("支付成功");
		navigationBar.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
	}

	@Override
    protected void loadData()
	{
		// Because the subscriber is sticky, a refresh-coin event posted as sticky before this
		// point is delivered right after registering.
		EventBus.getDefault().register(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onEvent(EventName name)
	{
		// Only EVENT_NAME_REFRESH_COIN has an effect; every other event name falls through and is
		// ignored.
		switch (name)
		{
			case EVENT_NAME_REFRESH_COIN:
				initTitle();
				break;
		}
	}
}
