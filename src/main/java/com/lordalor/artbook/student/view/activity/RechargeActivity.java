/*
 * Takes a whole-yuan amount and a payment method, asks the presenter for an order, and hands that
 * order to the Alipay or WeChat SDK. Tapping recharge validates the input, then aliPay or
 * wechatPay sends the amount times 100, and the presenter answers through onGetAliPayInfoSuccess
 * or onGetWechatPayInfoSuccess. The Alipay result returns from a worker thread through mHandler,
 * while the WeChat result arrives as an EventWechatPayResult over EventBus, registered in loadData
 * and unregistered in onDestroy. Both success paths clear the amount and post the
 * refresh-user-info event.
 */
package com.lordalor.artbook.student.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.AliPayResult;
import com.lordalor.artbook.student.bean.WechatPayInfo;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.event.EventWechatPayResult;
import com.lordalor.artbook.student.presenter.IRechargePresenter;
import com.lordalor.artbook.student.presenter.impl.RechargePresenterImpl;
import com.lordalor.artbook.student.utils.WechatUtils;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.IRechargeView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity implements IRechargeView {

    @BindView(R.id.recharge_number)
    EditText mRechargeNumberEt;
    @BindView(R.id.wechat_pay)
    View mWechatPayV;
    @BindView(R.id.ali_pay)
    View mAliPayV;
    @BindView(R.id.wechat_point)
    View mWechatPointV;
    @BindView(R.id.alipay_point)
    View mAlipayPointV;

    private IRechargePresenter mPresenter;

    /**
     * -1 means nothing chosen, 1 Alipay, 2 WeChat; it drives both the highlight and which payment
     * path runs.
     */
    private int payType = -1;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created while the activity is constructed on the UI thread, so handleMessage runs there and
     * can touch views and show toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    AliPayResult result = new AliPayResult((Map<String, String>) msg.obj);
                    result.getResult();
                    String resultStatus = result.getResultStatus();
                    // Only the status string 9000 counts as success; any other value, including a
                    // null status, shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast(R.string.pay_success);
                        mRechargeNumberEt.setText(null);
                        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_USERINFO);
                    } else {
                        showToast(R.string.pay_fail);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recharge);
    }

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {
        // Because the WeChat subscriber is sticky, a result posted before this call is delivered
        // as soon as registration happens.
        EventBus.getDefault().register(this);
        mPresenter = new RechargePresenterImpl(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.recharge_agreement, R.id.wechat_pay, R.id.ali_pay, R.id.recharge})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.recharge_agreement:
                // Opens the recharge terms in WebViewActivity.
                WebViewActivity.goIntent(this, "http://recharge-terms.example/recharge.html");
                break;
            case R.id.wechat_pay:
                // Tapping the method already selected does nothing; otherwise the two backgrounds
                // and the two dots swap.
                if (payType == 2) {
                    return;
                }
                payType = 2;
                mAliPayV.setBackgroundResource(R.drawable.payment_type_normal_background);
                mWechatPayV.setBackgroundResource(R.drawable.payment_type_checked_background);
                mWechatPointV.setVisibility(View.VISIBLE);
                mAlipayPointV.setVisibility(View.INVISIBLE);
                break;
            case R.id.ali_pay:
                if (payType == 1) {
                    return;
                }
                payType = 1;
                mAliPayV.setBackgroundResource(R.drawable.payment_type_checked_background);
                mWechatPayV.setBackgroundResource(R.drawable.payment_type_normal_background);
                mWechatPointV.setVisibility(View.INVISIBLE);
                mAlipayPointV.setVisibility(View.VISIBLE);
                break;
            case R.id.recharge:
                // isEmpty is checked first, so parseInt only sees non-empty text; an amount of 0
                // is rejected as well.
                if (TextUtils.isEmpty(mRechargeNumberEt.getText()) || Integer.parseInt(mRechargeNumberEt.getText().toString()) < 1) {
                    showToast(R.string.recharge_input_hint);
                    return;
                }
                if (payType == -1) {
                    showToast(R.string.please_choose_payment_type);
                    return;
                }
                if (payType == 1) { //Alipay
                    aliPay();
                } else if (payType == 2) {
                    // The installed-app check applies only to the WeChat path.
                    if (!WechatUtils.isWeiXinAppInstall()) {
                        showToast(R.string.please_install_wechat_app);
                        return;
                    }
                    wechatPay();
                }
                break;
        }
    }

    /**
     * A null event counts as failure, the same as isSuccess returning false.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(EventWechatPayResult result) {
        if (result == null || !result.isSuccess()) {
            showToast(R.string.pay_fail);
        } else {
            showToast(R.string.pay_success);
            mRechargeNumberEt.setText(null);
            EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_USERINFO);
        }
    }

    @Override
    public void onGetAliPayInfoSuccess(String orderInfo) {
        alipay(orderInfo);
    }

    @Override
    public void onGetWechatPayInfoSuccess(WechatPayInfo info) {
        wechatPay(info);
    }

    // request wechat order info
    private void wechatPay() {
        Map<String, String> params = new HashMap<>();
        // Entering 12 sends money as 1200.
        params.put("money", String.valueOf(Integer.parseInt(mRechargeNumberEt.getText().toString()) * 100)); //CNY fen
        mPresenter.wechatPay(params);
    }

    // request alipay order info
    private void aliPay() {
        Map<String, String> params = new HashMap<>();
        params.put("money", String.valueOf(Integer.parseInt(mRechargeNumberEt.getText().toString()) * 100)); //CNY fen
        mPresenter.aliPay(params);
    }

    private void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                // SDK_PAY_FLAG lets handleMessage recognise the map in obj as an Alipay result.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // payV2 runs on a background thread; the result goes back through mHandler
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void wechatPay(WechatPayInfo info) {
        // Fills the request from the order fields the server returned; the payment outcome comes
        // back later through the sticky event, not from sendReq.
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.sign = info.getSign();
        req.packageValue = info.getMpackage();
        WechatUtils.getWechatApi().sendReq(req);
    }

}
