/*
 * Shows one purchased item's order from a MyGood object passed in the intent and lets the user
 * copy the tracking number, ask for a refund or confirm receipt. No fetch is made for the order
 * itself: fillPage renders the page from the local object during initView. When a refund or
 * receipt request succeeds, the matching callback edits that same object (status fields and a
 * timestamp), posts EVENT_NAME_REFRESH_MY_GOOD, and calls fillPage again. The actions share one
 * confirm dialog builder that takes an action code, 1 for refund and 2 for receipt. loadData only
 * registers with EventBus, and a sticky EVENT_NAME_REFRESH_COIN event rebuilds the coin counts in
 * the title bar.
 */
package com.lordalor.artbook.student.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.MyGood;
import com.lordalor.artbook.student.constant.CoinType;
import com.lordalor.artbook.student.databinding.DeleteDialogViewBinding;
import com.lordalor.artbook.student.databinding.GoodOrderDetailActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.IGoodOrderDetailView;
import com.lordalor.artbook.student.ui.presenter.GoodOrderDetailPresenter;
import com.lordalor.artbook.student.ui.widget.NavigationBar;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.utils.StringUtils;
import com.lordalor.artbook.student.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodOrderDetailActivity extends BaseActivity<GoodOrderDetailActivityBinding, GoodOrderDetailPresenter> implements IGoodOrderDetailView {

    /**
     * Key under which goIntent stores the order object and getIntentData reads it back.
     */
    private static final String EXTRA_GOOD = "extra_good";

    /**
     * Non-null once getIntentData returns true, and edited in place by the success callbacks so
     * the page can be redrawn without another request.
     */
    private MyGood good;

    private ApplicationDialog mActionConfirmDialog;

    public static void goIntent(Context context, MyGood good) {
        Intent intent = new Intent(context, GoodOrderDetailActivity.class);
        intent.putExtra(EXTRA_GOOD, good);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // A missing extra yields null, which shows a toast and closes the screen before any view
        // setup.
        good = (MyGood) getIntent().getSerializableExtra(EXTRA_GOOD);
        if (good == null) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        binding.copy.setOnClickListener(this::onClick);
        binding.refund.setOnClickListener(this::onClick);
        binding.confirmReceive.setOnClickListener(this::onClick);

        // The order data is already in hand from the intent, so the page is filled during view
        // setup and not in loadData.
        fillPage();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy:
                // Copies whatever tracking number text is currently displayed.
                StringUtils.copy(this, binding.logisticsNumber.getText().toString());
                showToast(R.string.copy_success);
                break;
            case R.id.refund:
                // Action codes are interpreted by buildActionConfirmDialog: 1 means refund, 2
                // means confirm receipt.
                buildActionConfirmDialog(1);
                break;
            case R.id.confirm_receive:
                buildActionConfirmDialog(2);
                break;
        }
    }

    @Override
    protected void initTitle() {
        NavigationBar navigation = binding.navigation;
        // Only the coin counts are set here, so this method can be re-run cheaply when the coin
        // refresh event arrives.
        navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected GoodOrderDetailPresenter getPresenter() {
        return new GoodOrderDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration alone; a coin refresh event already posted as sticky is delivered right
        // away.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        // Only the coin refresh event is handled; every other event value is ignored.
        switch (eventName) {
            case EVENT_NAME_REFRESH_COIN:
                initTitle();
                break;
        }
    }

    @Override
    public void onApplyRefundSuccess() {
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_MY_GOOD);
        // With payStatus -1 and refundStatus 1, fillPage shows the "applying" refund text and
        // hides both action buttons and the logistics block.
        good.setPayStatus(-1);
        good.setRefundStatus(1);
        // The refund time is the device's current time in its default time zone, set locally so
        // the refund time row appears without reloading.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        good.setRefundDate(dateFormat.format(new Date()));
        fillPage();
    }

    @Override
    public void onConfirmReceiveSuccess() {
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_MY_GOOD);
        // payStatus 3 makes fillPage show the received state; the receive time row then appears
        // with the current device time.
        good.setPayStatus(3);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        good.setReceiveDate(dateFormat.format(new Date()));
        fillPage();
    }

    private void applyRefund() {
        Map<String, String> params = new HashMap<>();
        // Both requests identify the order only by its id.
        params.put("id", String.valueOf(good.getId()));
        mPresenter.applyRefund(params);
    }

    private void confirmReceive() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(good.getId()));
        mPresenter.confirmReceive(params);
    }

    /**
     * Reads every field from good and sets the matching views, so it can be called again after the
     * callbacks change the object.
     */
    private void fillPage() {
        // 设置订单状态
        switch (good.getPayStatus()) {
            // Status -1 picks its text from refundStatus; a refund or pay status outside the
            // listed values leaves the previous text and visibilities unchanged.
            case -1: // 退款流程
                switch (good.getRefundStatus()) {
                    case 0:
                        binding.orderStatus.setText(R.string.refund_wait_verify);
                        break;
                    case 1:
                        binding.orderStatus.setText(R.string.refund_applying);
                        break;
                    case 2:
                        binding.orderStatus.setText(R.string.refund);
                        break;
                    case 3:
                        binding.orderStatus.setText(R.string.refund_refuse);
                        break;
                }
                binding.confirmReceive.setVisibility(View.GONE);
                binding.refund.setVisibility(View.GONE);
                binding.logisticsView.setVisibility(View.GONE);
                break;
            // While awaiting shipment, only the status text shows; neither action button nor the
            // logistics block is visible.
            case 1: // 待发货
                binding.orderStatus.setText(R.string.wait_send);
                binding.confirmReceive.setVisibility(View.GONE);
                binding.refund.setVisibility(View.VISIBLE);
                binding.refund.setVisibility(View.GONE);
                binding.logisticsView.setVisibility(View.GONE);
                break;
            case 2: // 待收货
                binding.orderStatus.setText(R.string.wait_receive);
                // Awaiting receipt is the only state where the confirm receive button shows,
                // together with refund and logistics.
                binding.confirmReceive.setVisibility(View.VISIBLE);
                binding.refund.setVisibility(View.VISIBLE);
                binding.refund.setVisibility(View.VISIBLE);
                binding.logisticsView.setVisibility(View.VISIBLE);
                break;
            case 3: // 已收货
                binding.orderStatus.setText(R.string.had_receive);
                // After receipt, refund and logistics stay visible, but receipt can no longer be
                // confirmed.
                binding.confirmReceive.setVisibility(View.GONE);
                binding.refund.setVisibility(View.VISIBLE);
                binding.refund.setVisibility(View.VISIBLE);
                binding.logisticsView.setVisibility(View.VISIBLE);
                break;
            case 4: // 退款完成
                binding.orderStatus.setText(R.string.refund_complete);
                binding.confirmReceive.setVisibility(View.GONE);
                binding.refund.setVisibility(View.GONE);
                binding.refund.setVisibility(View.GONE);
                binding.logisticsView.setVisibility(View.GONE);
                break;
        }

        // 设置收货地址
        if (!TextUtils.isEmpty(good.getReceiveAddress()) && !TextUtils.isEmpty(good.getReceiveName()) && !TextUtils.isEmpty(good.getReceivePhone())) {
            // This block is used only when address, name and phone are all non-empty; if any one
            // is empty, both the icon and the block are hidden.
            binding.addressIcon.setVisibility(View.VISIBLE);
            binding.addressView.setVisibility(View.VISIBLE);
            binding.nameAndPhone.setText(good.getReceiveName() + " " + good.getReceivePhone());
            binding.addressDetail.setText(good.getReceiveAddress());
        } else {
            binding.addressIcon.setVisibility(View.GONE);
            binding.addressView.setVisibility(View.GONE);
        }

        // 设置商品信息
        String imageUrl = null;
        // Only the first comma-separated entry is used as the thumbnail, e.g. "a.jpg,b.jpg" gives
        // "a.jpg"; the placeholder shows while it loads.
        if (!TextUtils.isEmpty(good.getImage())) imageUrl = good.getImage().split(",")[0];
        Glide.with(this)
                .load("http://cdn.images.example/" + imageUrl)
                .placeholder(R.drawable.image_placeholder)
                .into(binding.goodThumb);
        binding.goodName.setText(good.getName());
        // Gold and silver set both coin icons and the payment method label; other cost types leave
        // them as they were.
        if (good.getCostType() == CoinType.GOLD.value()) {
            binding.goodCoinType.setImageResource(R.mipmap.ic_gold_coin);
            binding.payCoinType.setImageResource(R.mipmap.ic_gold_coin);
            binding.payType.setText(R.string.gold_coin_pay);
        } else if (good.getCostType() == CoinType.SILVER.value()) {
            binding.goodCoinType.setImageResource(R.mipmap.ic_silver_coin);
            binding.payCoinType.setImageResource(R.mipmap.ic_silver_coin);
            binding.payType.setText(R.string.silver_coin_pay);
        }
        // Cost is stored in hundredths, so 990 is shown as 9.9.
        binding.goodPrice.setText(StringUtils.moneyFormat(good.getCost() / 100.0f));

        binding.payMoney.setText(StringUtils.moneyFormat(good.getCost() / 100.0f));
        binding.orderNumber.setText(good.getOrderBillId());

        // 设置物流信息
        binding.logisticsCompany.setText(good.getExpressCompany());
        // Logistics text is filled in every state; whether it is seen depends on the visibility
        // set by the status switch.
        binding.logisticsNumber.setText(good.getExpressNumber());

        // 设置各种状态时间
        if (!TextUtils.isEmpty(good.getPayDate())) {
            // Each of the four time rows and its divider line appear only when that date string is
            // non-empty, so a later state adds rows without hiding earlier ones.
            binding.payTimeView.setVisibility(View.VISIBLE);
            binding.payTimeLine.setVisibility(View.VISIBLE);
            binding.payTime.setText(good.getPayDate());
        } else {
            binding.payTimeView.setVisibility(View.GONE);
            binding.payTimeLine.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(good.getSendDate())) {
            binding.sendTimeView.setVisibility(View.VISIBLE);
            binding.sendTimeLine.setVisibility(View.VISIBLE);
            binding.sendTime.setText(good.getSendDate());
        } else {
            binding.sendTimeView.setVisibility(View.GONE);
            binding.sendTimeLine.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(good.getReceiveDate())) {
            binding.receiveTimeView.setVisibility(View.VISIBLE);
            binding.receiveTimeLine.setVisibility(View.VISIBLE);
            binding.receiveTime.setText(good.getReceiveDate());
        } else {
            binding.receiveTimeView.setVisibility(View.GONE);
            binding.receiveTimeLine.setVisibility(View.GONE);
        }

        // After a refund request succeeds, this row is filled from the locally set refund date.
        if (!TextUtils.isEmpty(good.getRefundDate())) {
            binding.refundTimeView.setVisibility(View.VISIBLE);
            binding.refundTimeLine.setVisibility(View.VISIBLE);
            binding.refundTime.setText(good.getRefundDate());
        } else {
            binding.refundTimeView.setVisibility(View.GONE);
            binding.refundTimeLine.setVisibility(View.GONE);
        }
    }

    /**
     * An action code other than 1 or 2 still opens a dialog, but with the layout's default title
     * and a confirm button that only dismisses it.
     */
    private void buildActionConfirmDialog(int action) {
        DeleteDialogViewBinding dialogViewBinding = DeleteDialogViewBinding.inflate(getLayoutInflater());
        if (action == 1) {
            dialogViewBinding.title.setText(R.string.refund_dialog_tip);
        } else if (action == 2) {
            dialogViewBinding.title.setText(R.string.confirm_receive_dialog_tip);
        }
        dialogViewBinding.cancel.setOnClickListener(v -> mActionConfirmDialog.dismiss());
        // The dialog closes before the request is sent; the page changes only when a success
        // callback arrives.
        dialogViewBinding.confirm.setOnClickListener(v -> {
            mActionConfirmDialog.dismiss();
            if (action == 1) {
                applyRefund();
            } else if (action == 2) {
                confirmReceive();
            }
        });
        mActionConfirmDialog = new ApplicationDialog.Builder(this)
                .setContentView(dialogViewBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true).show();
    }
}
