/*
 * Lets the user buy coins by typing an amount and paying through one of two payment SDKs. The
 * amount is mirrored into a display field, and payType records the chosen method. The recharge
 * button validates both before asking the presenter for an order. The order comes back in
 * onGetAliPayInfoSuccess or onGetWechatPayInfoSuccess, which launch the matching SDK; the first
 * result returns through mHandler and the second as a posted EventWechatPayResult. Either success
 * clears the input and posts a user-info refresh, and a coin refresh event redraws the balances in
 * the title.
 */
package com.lordalor.artbook.student.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.AliPayResult;
import com.lordalor.artbook.student.bean.WechatPayInfo;
import com.lordalor.artbook.student.databinding.RechargeActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.event.EventWechatPayResult;
import com.lordalor.artbook.student.ui.activity.iview.IRechargeView;
import com.lordalor.artbook.student.ui.presenter.RechargePresenter;
import com.lordalor.artbook.student.ui.widget.NavigationBar;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.utils.WechatUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity<RechargeActivityBinding, RechargePresenter> implements IRechargeView {
    /**
     * Message code that marks a PayTask result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * -1 means no method chosen, 1 selects the aliPay path and 2 the wechatPay path. The recharge
     * button dispatches on this value.
     */
    private int payType = -1;

    @Override
    protected void initView() {
        binding.rechargeNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the amount display in step with the input, showing 0 when the field is
                // cleared.
                if (TextUtils.isEmpty(s)){
                    binding.amount.setText("0");
                }else {
                    binding.amount.setText(binding.rechargeNumber.getText());
                }

            }
        });
        binding.rechargeAgreement.setOnClickListener(this::onClick);
        binding.wechatPay.setOnClickListener(this::onClick);
        binding.aliPay.setOnClickListener(this::onClick);
        binding.recharge.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rechargeAgreement:
                WebViewActivity.goIntent(this, "https://www.artstudio.example/recharge.html");
                break;
            case R.id.wechatPay:
                // Tapping the method that is already selected returns early, leaving the
                // backgrounds and dots unchanged.
                if (payType == 2) {
                    return;
                }
                payType = 2;
                binding.wechatPay.setBackgroundResource(R.drawable.payment_type_checked_background);
                binding.aliPay.setBackgroundResource(R.drawable.payment_type_normal_background);
                binding.wechatPoint.setVisibility(View.VISIBLE);
                binding.alipayPoint.setVisibility(View.INVISIBLE);
                break;
            case R.id.aliPay:
                if (payType == 1) {
                    return;
                }
                payType = 1;
                binding.aliPay.setBackgroundResource(R.drawable.payment_type_checked_background);
                binding.wechatPay.setBackgroundResource(R.drawable.payment_type_normal_background);
                binding.wechatPoint.setVisibility(View.INVISIBLE);
                binding.alipayPoint.setVisibility(View.VISIBLE);
                break;
            case R.id.recharge:
                // Rejects an empty field or a value below 1 before any order is requested.
                if (TextUtils.isEmpty(binding.rechargeNumber.getText()) || Integer.parseInt(binding.rechargeNumber.getText().toString()) < 1) {
                    showToast(R.string.recharge_input_hint);
                    return;
                }
                if (payType == -1) {
                    showToast(R.string.please_choose_payment_type);
                    return;
                } else if (payType == 1) {
                    aliPay();
                } else if (payType == 2) {
                    // Without the required app installed, a toast is shown and no order is
                    // requested.
                    if (!WechatUtils.isWeiXinAppInstall()) {
                        showToast(R.string.please_install_wechat_app);
                        return;
                    }
                    wechatPay();
                }
                break;
        }
    }

    @Override
    protected void initTitle() {
        NavigationBar navigationBar = binding.navigation;
        navigationBar.setTitleIcon(R.mipmap.ic_recharge);
        navigationBar.setTitle("金币充值");
        // Balances come from the cached user info and are redrawn on each coin refresh event.
        navigationBar.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected RechargePresenter getPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    protected void loadData() {
        // Registers both sticky handlers, so a matching sticky event posted earlier is delivered
        // at registration.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventName event) {
        switch (event) {
            case EVENT_NAME_REFRESH_COIN:
                initTitle();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(EventWechatPayResult payResult) {
        if (payResult != null && payResult.isSuccess()) {
            showToast(R.string.pay_success);
            binding.rechargeNumber.setText(null);
            EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_USERINFO);
        } else {
            showToast(R.string.pay_fail);
        }
    }

    @Override
    public void onGetAliPayInfoSuccess(String info) {
        alipay(info);
    }

    @Override
    public void onGetWechatPayInfoSuccess(WechatPayInfo info) {
        wechatPay(info);
    }

    private void wechatPay() {
        Map<String, String> param = new HashMap<>();
        // The typed amount is multiplied by 100 before sending, so entering 25 sends money=2500.
        // Both order requests use the same conversion.
        param.put("money", String.valueOf(Integer.parseInt(binding.rechargeNumber.getText().toString()) * 100));
        mPresenter.wechatPay(param);
    }

    private void aliPay() {
        Map<String, String> param = new HashMap<>();
        param.put("money", String.valueOf(Integer.parseInt(binding.rechargeNumber.getText().toString()) * 100));
        mPresenter.aliPay(param);
    }

    /**
     * payV2 runs on a new thread, and its result map is passed back through mHandler. The toast
     * and field updates therefore run on the handler's thread, not the pay thread.
     */
    private void alipay(String orderInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A null order shows a failure toast. Otherwise, each order field is copied into a PayReq and
     * sent through the API from WechatUtils, and the outcome is later reported to event().
     */
    private void wechatPay(WechatPayInfo info) {
        if (info == null) {
            showToast("生成支付预订单失败");
            return;
        }
        PayReq request = new PayReq();
        request.appId = info.getAppid();
        request.partnerId = info.getPartnerid();
        request.prepayId = info.getPrepayid();
        request.nonceStr = info.getNoncestr();
        request.timeStamp = info.getTimestamp();
        request.sign = info.getSign();
        request.packageValue = info.getMpackage();
        WechatUtils.getWechatApi().sendReq(request);
    }

    /**
     * Built during activity construction, so it is bound to the main thread's looper and receives
     * the SDK_PAY_FLAG message sent from the pay thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast(R.string.pay_success);
                        // Same success handling as the other method: the input is cleared and
                        // refreshed user info is requested so the balances update.
                        binding.rechargeNumber.setText(null);
                        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_USERINFO);
                    } else {
                        showToast(R.string.pay_fail);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
