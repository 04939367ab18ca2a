/*
 * Shows one purchased item's order (status, delivery address, item, price, logistics and a
 * timeline of dates) from a MyGood passed in the launching Intent, and lets the user request a
 * refund or confirm receipt. goIntent stores the object under EXTRA_GOOD, getIntentData reads it
 * back, and initView renders it through fillPage. A refund or confirm click opens
 * buildActionConfirmDialog, whose confirm button calls applyRefund or confirmReceive, and these
 * send the order id to the presenter created in loadData. onApplyRefundSuccess and
 * onConfirmReceiveSuccess change the shared good in place, post a refresh event and call fillPage
 * again, so the page always reflects that one object.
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
import com.lordalor.artbook.student.bean.MyGood;
import com.lordalor.artbook.student.constant.CoinType;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.presenter.IGoodOrderDetailPresenter;
import com.lordalor.artbook.student.presenter.impl.GoodOrderDetailPresenterImpl;
import com.lordalor.artbook.student.utils.StringUtils;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.IGoodOrderDetailView;
import com.lordalor.artbook.student.view.widget.dialog.ApplicationDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Tips:商品订单详情
 */

public class GoodOrderDetailActivity extends BaseActivity implements IGoodOrderDetailView {

    /**
     * These view fields are assigned by GoodOrderDetailActivity_ViewBinding from the layout ids
     * and cleared again in its unbind.
     */
    @BindView(R.id.order_status)    TextView mOrderStatusTv;
    @BindView(R.id.confirm_receive) TextView mConfirmReceiveTv;
    @BindView(R.id.refund)          TextView mRefundTv;
    @BindView(R.id.name_and_phone)  TextView mNameAndPhoneTv;
    @BindView(R.id.address_detail)  TextView mAddressDetailTv;
    @BindView(R.id.good_thumb)      ImageView mGoodThumbIv;
    @BindView(R.id.good_name)       TextView mGoodNameTv;
    @BindView(R.id.good_coin_type)  ImageView mGoodCoinTypeIv;
    @BindView(R.id.pay_coin_type)   ImageView mPayCoinTypeIv;
    @BindView(R.id.good_price)      TextView mGoodPriceTv;
    @BindView(R.id.pay_money)       TextView mPayMoneyTv;
    @BindView(R.id.pay_type)        TextView mPayTypeTv;
    @BindView(R.id.order_number)    TextView mOrderNumberTv;
    @BindView(R.id.logistics_view)  View mLogisticsV;
    @BindView(R.id.logistics_company)TextView mLogisticsCompanyTv;
    @BindView(R.id.logistics_number)TextView mLogisticsNumberTv;
    @BindView(R.id.pay_time_view)   View mPayTimeV;
    @BindView(R.id.pay_time)        TextView mPayTimeTv;
    @BindView(R.id.pay_time_line)   View mPayTimeLineV;
    @BindView(R.id.send_time_view)  View mSendTimeV;
    @BindView(R.id.send_time)       TextView mSendTimeTv;
    @BindView(R.id.send_time_line)  View mSendTimeLineV;
    @BindView(R.id.receive_time_view)View mReceiveTimeV;
    @BindView(R.id.receive_time)    TextView mReceiveTimeTv;
    @BindView(R.id.receive_time_line)View mReceiveTimeLineV;
    @BindView(R.id.refund_time_view)View mRefundTimeV;
    @BindView(R.id.refund_time)     TextView mRefundTimeTv;
    @BindView(R.id.refund_time_line)View mRefundTimeLineV;
    @BindView(R.id.address_icon)    ImageView mAddressIconIv;
    @BindView(R.id.address_view)    View mAddressV;
    /**
     * Rebuilt on every refund or confirm click; kept in a field so the dialog's own buttons can
     * dismiss it.
     */
    private ApplicationDialog mActionConfirmDialog;

    private IGoodOrderDetailPresenter mPresenter;
    /**
     * The single order that fillPage reads; the success callbacks change it in place before
     * re-rendering.
     */
    private MyGood good;

    /**
     * Key shared by goIntent, which writes the extra, and getIntentData, which reads it.
     */
    private static final String EXTRA_GOOD = "extra_good";

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_good_order_detail);
    }

    @Override
    protected boolean getIntentData() {
        // Null when the extra is missing, and every later step reads good, so the null case must
        // stop here.
        good = (MyGood) getIntent().getSerializableExtra(EXTRA_GOOD);
        // Without an order there is nothing to show, so the screen closes after a toast and
        // reports failure with false.
        if (good == null) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        // Relies on getIntentData having set good; fillPage reads it without a null check.
        fillPage();
    }

    @Override
    protected void loadData() {
        // The presenter gets this activity as its IGoodOrderDetailView; applyRefund and
        // confirmReceive need this field to be set before the dialog's confirm button is pressed.
        mPresenter = new GoodOrderDetailPresenterImpl(this);
    }

    /**
     * Refund passes action 1 and confirm receive passes action 2 to buildActionConfirmDialog,
     * which uses the same codes in its confirm handler.
     */
    @OnClick({R.id.back, R.id.refund, R.id.confirm_receive, R.id.copy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm_receive:
                buildActionConfirmDialog(2);
                break;
            case R.id.copy:
                // Copies whatever logistics number text is on screen at the time of the click.
                StringUtils.copy(GoodOrderDetailActivity.this, mLogisticsNumberTv.getText().toString());
                showToast(R.string.copy_success);
                break;
            case R.id.refund:
                buildActionConfirmDialog(1);
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors the refund request locally: payStatus -1 with refundStatus 1 makes fillPage show
     * refund_applying and hide both action buttons and the logistics block, and the device-time
     * refund date makes the refund row appear.
     */
    @Override
    public void onApplyRefundSuccess() {
        // Listeners for EVENT_NAME_REFRESH_MY_GOOD are told to reload before this page updates
        // itself.
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_MY_GOOD);
        good.setPayStatus(-1);
        good.setRefundStatus(1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        good.setRefundDate(sdf.format(new Date()));
        fillPage();
    }

    /**
     * payStatus 3 makes fillPage show had_receive and hide the confirm button while leaving refund
     * visible; the receive date set here makes the receive-time row appear.
     */
    @Override
    public void onConfirmReceiveSuccess() {
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_MY_GOOD);
        good.setPayStatus(3);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        good.setReceiveDate(sdf.format(new Date()));
        fillPage();
    }

    /**
     * The order id, converted to a string, is the only key sent with the refund request.
     */
    private void applyRefund() {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(good.getId()));
        mPresenter.applyRefund(map);
    }

    /**
     * Same request shape as applyRefund, with the id as the only key, sent to the presenter's
     * confirmReceive.
     */
    private void confirmReceive() {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(good.getId()));
        mPresenter.confirmReceive(map);
    }

    /**
     * Sets each part of the page from good, and each branch sets visibility both ways, so it can
     * run again after a state change without leaving views from the previous state.
     */
    private void fillPage() {

        //订单状态
        switch (good.getPayStatus()) {
            // 1 waits for shipping: refund only, no logistics. 2 is shipped: confirm, refund and
            // logistics. 3 is received: refund and logistics. 4 is refunded: nothing. Any other
            // payStatus leaves these views as they were.
            case 1:
                mOrderStatusTv.setText(R.string.wait_send);
                mConfirmReceiveTv.setVisibility(View.GONE);
                mRefundTv.setVisibility(View.VISIBLE);
                mLogisticsV.setVisibility(View.GONE);
                break;
            case 2:
                mOrderStatusTv.setText(R.string.wait_receive);
                mConfirmReceiveTv.setVisibility(View.VISIBLE);
                mRefundTv.setVisibility(View.VISIBLE);
                mLogisticsV.setVisibility(View.VISIBLE);
                break;
            case 3:
                mOrderStatusTv.setText(R.string.had_receive);
                mConfirmReceiveTv.setVisibility(View.GONE);
                mRefundTv.setVisibility(View.VISIBLE);
                mLogisticsV.setVisibility(View.VISIBLE);
                break;
            case 4:
                mOrderStatusTv.setText(R.string.refund_complete);
                mConfirmReceiveTv.setVisibility(View.GONE);
                mRefundTv.setVisibility(View.GONE);
                mLogisticsV.setVisibility(View.GONE);
                break;
            // -1 means a refund is in progress; the text comes from refundStatus, and a
            // refundStatus outside 0 to 3 leaves the status text unchanged.
            case -1:
                //refund_status 0待审核 1申请退款 2同意退款 3拒绝退款
                switch (good.getRefundStatus()) {
                    case 0:
                        mOrderStatusTv.setText(R.string.refund_wait_verify);
                        break;
                    case 1:
                        mOrderStatusTv.setText(R.string.refund_applying);
                        break;
                    case 2:
                        mOrderStatusTv.setText(R.string.refund);
                        break;
                    case 3:
                        mOrderStatusTv.setText(R.string.refund_refuse);
                        break;
                }

                // While a refund is pending or decided, no action button or logistics block is
                // offered.
                mConfirmReceiveTv.setVisibility(View.GONE);
                mRefundTv.setVisibility(View.GONE);
                mLogisticsV.setVisibility(View.GONE);
                break;
        }

        //收货地址
        if (!TextUtils.isEmpty(good.getReceiveAddress())
                && !TextUtils.isEmpty(good.getReceiveName())
                && !TextUtils.isEmpty(good.getReceivePhone())) {
            // The address block is shown only when address, name and phone are all non-empty; if
            // any one is missing, the icon and the block are hidden together.
            mAddressIconIv.setVisibility(View.VISIBLE);
            mAddressV.setVisibility(View.VISIBLE);
            mNameAndPhoneTv.setText(good.getReceiveName() + " " + good.getReceivePhone());
            mAddressDetailTv.setText(good.getReceiveAddress());
        } else {
            mAddressIconIv.setVisibility(View.GONE);
            mAddressV.setVisibility(View.GONE);
        }

        //商品信息
        Glide.with(this)
                .load("http://cdn.images.example/" + good.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into(mGoodThumbIv);

        // The thumbnail above is loaded by Glide from a fixed base URL joined with the image name,
        // with a placeholder shown until it arrives.
        mGoodNameTv.setText(good.getName());
        // Gold and silver set both coin icons and the pay-type text; any other costType leaves
        // them as they were.
        if (good.getCostType() == CoinType.GOLD.value()) {
            mGoodCoinTypeIv.setImageResource(R.mipmap.ic_gold_coin);
            mPayCoinTypeIv.setImageResource(R.mipmap.ic_gold_coin);
            mPayTypeTv.setText(R.string.gold_coin_pay);
        } else if (good.getCostType() == CoinType.SILVER.value()) {
            mGoodCoinTypeIv.setImageResource(R.mipmap.ic_silver_coin);
            mPayCoinTypeIv.setImageResource(R.mipmap.ic_silver_coin);
            mPayTypeTv.setText(R.string.silver_coin_pay);
        }

        // Cost is stored in hundredths and shown as a float, so 1250 shows as "12.5" and 1200 as
        // "12.0"; the price and the paid amount always show the same value.
        mGoodPriceTv.setText(String.valueOf(good.getCost() / 100f));
        mPayMoneyTv.setText(String.valueOf(good.getCost() / 100f));
        mOrderNumberTv.setText(good.getOrderBillId());

        //物流信息
        mLogisticsCompanyTv.setText(good.getExpressCompany());
        // Filled in whatever the status; whether the user sees it depends on mLogisticsV, set by
        // the status switch above.
        mLogisticsNumberTv.setText(good.getExpressNumber());

        // Each timeline row and its divider line appear only when that date is non-empty, so an
        // order that is paid but not yet shipped shows just the pay row.
        if (!TextUtils.isEmpty(good.getPayDate())) {
            mPayTimeV.setVisibility(View.VISIBLE);
            mPayTimeLineV.setVisibility(View.VISIBLE);
            mPayTimeTv.setText(good.getPayDate());
        } else {
            mPayTimeV.setVisibility(View.GONE);
            mPayTimeLineV.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(good.getSendDate())) {
            mSendTimeV.setVisibility(View.VISIBLE);
            mSendTimeLineV.setVisibility(View.VISIBLE);
            mSendTimeTv.setText(good.getSendDate());
        } else {
            mSendTimeV.setVisibility(View.GONE);
            mSendTimeLineV.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(good.getReceiveDate())) {
            mReceiveTimeV.setVisibility(View.VISIBLE);
            mReceiveTimeLineV.setVisibility(View.VISIBLE);
            mReceiveTimeTv.setText(good.getReceiveDate());
        } else {
            mReceiveTimeV.setVisibility(View.GONE);
            mReceiveTimeLineV.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(good.getRefundDate())) {
            mRefundTimeV.setVisibility(View.VISIBLE);
            mRefundTimeLineV.setVisibility(View.VISIBLE);
            mRefundTimeTv.setText(good.getRefundDate());
        } else {
            mRefundTimeV.setVisibility(View.GONE);
            mRefundTimeLineV.setVisibility(View.GONE);
        }
    }

    /**
     * action 1 asks about a refund and 2 about confirming receipt; the dialog layout is shared,
     * and only its title changes here.
     */
    private void buildActionConfirmDialog(final int action) {
        final View dialogView = LayoutInflater.from(GoodOrderDetailActivity.this).inflate(R.layout.dialog_view_delete_address, null);
        TextView title = (TextView) dialogView.findViewById(R.id.title);
        if (action == 1) {
            title.setText(R.string.refund_dialog_tip);
        } else if (action == 2) {
            title.setText(R.string.confirm_receive_dialog_tip);
        }

        dialogView
                .findViewById(R.id.cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listeners run only after show() below has assigned
                        // mActionConfirmDialog, so the field is set when they dismiss it.
                        mActionConfirmDialog.dismiss();
                    }
                });

        dialogView
                .findViewById(R.id.confirm)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the request starts; the page changes only once
                        // the presenter reports success.
                        mActionConfirmDialog.dismiss();
                        if (action == 1) {
                            applyRefund();
                        } else if (action == 2) {
                            confirmReceive();
                        }
                    }
                });

        // Cancelable, so a back press or outside tap closes it without sending any request.
        mActionConfirmDialog = new ApplicationDialog.Builder(GoodOrderDetailActivity.this)
                .setContentView(dialogView)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * Starts the detail screen for one order; the order travels as an extra under EXTRA_GOOD and
     * is read back with getSerializableExtra.
     */
    public static void goIntent(Context context, MyGood good) {
        Intent intent = new Intent(context, GoodOrderDetailActivity.class);
        intent.putExtra(EXTRA_GOOD, good);
        context.startActivity(intent);
    }

}
