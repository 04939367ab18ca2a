/*
 * Shows one shop item, fetched by the id passed in the intent, and lets the user pay for it with
 * gold or silver coins. After getIntentData accepts the id, loadData registers with EventBus and
 * asks the presenter for the item; results come back through the IGoodDetailView callbacks. When
 * the item's product type value is "32", a delivery address is also requested and must be present
 * before paying; the address can also arrive later as a sticky Address event. Paying goes through
 * a confirm dialog, and its outcome is either the success screen or a low-balance prompt.
 */
package com.lordalor.artbook.student.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.Address;
import com.lordalor.artbook.student.bean.Good;
import com.lordalor.artbook.student.constant.CoinType;
import com.lordalor.artbook.student.databinding.CoinNotEnoughDialogViewBinding;
import com.lordalor.artbook.student.databinding.DeleteDialogViewBinding;
import com.lordalor.artbook.student.databinding.GoodDetailActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.IGoodDetailView;
import com.lordalor.artbook.student.ui.presenter.GoodDetailPresenter;
import com.lordalor.artbook.student.ui.widget.NavigationBar;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.utils.HtmlUtils;
import com.lordalor.artbook.student.utils.StringUtils;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodDetailActivity extends BaseActivity<GoodDetailActivityBinding, GoodDetailPresenter> implements IGoodDetailView {

    /**
     * Intent key shared by goIntent, which writes the id, and getIntentData, which reads it.
     */
    private static final String EXTRA_GOOD_ID = "extra_good";

    /**
     * Non-empty whenever getIntentData has returned true.
     */
    private String goodId;

    /**
     * Null until the detail callback arrives, so a pay click before then does nothing.
     */
    private Good good;
    /**
     * Filled by the default-address callback or by a sticky Address event; stays null if neither
     * supplies one.
     */
    private Address address;

    /**
     * Both dialogs are kept in fields so their own button lambdas can dismiss them; each build
     * call replaces the field with a new dialog.
     */
    private ApplicationDialog mPayConfirmDialog;
    private ApplicationDialog mCoinNotEnoughTipDialog;

    public static void goIntent(Context context, String goodId) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra(EXTRA_GOOD_ID, goodId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        goodId = getIntent().getStringExtra(EXTRA_GOOD_ID);
        // A missing extra also yields null here and takes this branch: the user sees a toast and
        // the screen closes before any view setup.
        if (TextUtils.isEmpty(goodId)) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        // Each banner model is one entry of the item's comma-separated image string, appended to
        // the CDN prefix; the placeholder shows while the image loads.
        binding.goodBanner.setAdapter((banner, itemView, model, position) -> Glide.with(GoodDetailActivity.this)
                .load("http://cdn.images.example/" + model)
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) itemView));

        binding.addressView.setOnClickListener(this::onClick);
        binding.pay.setOnClickListener(this::onClick);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_view:
                AddressActivity.goIntent(this, true);
                break;
            case R.id.pay:
                if (good == null) {
                    return;
                }
                // An address is required only for product type value "32"; any other type, or no
                // type, goes straight to the confirm dialog.
                if (good.getProductType() != null && TextUtils.equals(good.getProductType().getItemValue(), "32") && address == null) {
                    showToast(R.string.please_choose_address);
                    return;
                }
                buildPayConfirmDialog();
                break;
        }
    }

    @Override
    protected void initTitle() {
        NavigationBar navigation = binding.navigation;
        navigation.setTitleIcon(R.mipmap.ic_shopping_mall);
        navigation.setTitle("商品详情");
        // Coin counts come from the cached user info as it stands when the title is built; nothing
        // here refreshes them later.
        navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected GoodDetailPresenter getPresenter() {
        return new GoodDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registering also delivers any Address already posted as sticky, so an earlier chosen
        // address can show before the detail request returns.
        EventBus.getDefault().register(this);

        selectGoodDetail();
    }

    /**
     * Being sticky, this runs on registration with the last posted Address and again for each new
     * one while registered, replacing whatever address is shown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void chooseAddress(Address address){
        onGetDefaultAddressSuccess(address);
    }

    @Override
    public void onGetGoodDetailSuccess(Good good) {
        this.good = good;

        fillPage();

        // For type "32" the default address is requested as well; for other types the address
        // block is hidden.
        if (good.getProductType() != null && TextUtils.equals(good.getProductType().getItemValue(), "32")) {
            selectDefaultAddress();
            binding.addressView.setVisibility(View.VISIBLE);
        } else {
            binding.addressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetDefaultAddressSuccess(Address address) {
        this.address = address;
        // A null address switches the block back to the "please choose" prompt.
        if (address != null) {
            binding.addressDetailView.setVisibility(View.VISIBLE);
            binding.pleaseChoose.setVisibility(View.GONE);

            binding.name.setText(this.address.getRealName());
            binding.telephone.setText(this.address.getPhone());
            // Parts are joined with no separator, e.g. province, city, district and street run
            // together as one string.
            binding.addressDetail.setText(this.address.getProvince() + this.address.getCity() + this.address.getDistrict() + this.address.getDetail());
        } else {
            binding.addressDetailView.setVisibility(View.GONE);
            binding.pleaseChoose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPaySuccess() {
        // User info is refreshed through the event before the success screen opens and this screen
        // closes.
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_USERINFO);
        GoodPaySuccessActivity.goIntent(this, good.getCost(), good.getCostType());
        finish();
    }

    @Override
    public void onBalanceNotEnoughCallback() {
        // Gold shortfall offers a recharge dialog, silver only shows a toast, and any other cost
        // type gets no feedback.
        if (good.getCostType() == CoinType.GOLD.value()) {
            buildCoinNotEnoughTipDialog();
        } else if (good.getCostType() == CoinType.SILVER.value()) {
            showToast(R.string.silver_balance_not_enough);
        }
    }

    private void selectGoodDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("productId", goodId);
        mPresenter.selectGoodDetail(params);
    }

    private void selectDefaultAddress() {
        mPresenter.selectDefaultAddress();
    }

    private void payGood() {
        Map<String, String> params = new HashMap<>();
        // orderType is always "3" here; addressId is sent only when an address has been chosen.
        params.put("tableId", String.valueOf(good.getId()));
        params.put("orderType", "3");
        if (address != null) {
            params.put("addressId", String.valueOf(address.getId()));
        }
        mPresenter.payGood(params);
    }

    private void fillPage() {
        if (!TextUtils.isEmpty(good.getImage())) {
            // An image string "a.jpg,b.jpg" gives two banner pages; an empty string leaves the
            // banner without data.
            binding.goodBanner.setData(Arrays.asList(good.getImage().split(",")), null);
        }
        // The item's HTML description is wrapped with CSS and loaded with no base URL.
        binding.goodInfoWebView.loadDataWithBaseURL(null, HtmlUtils.appendCss(good.getInfo()), "text/html", "UTF-8", null);

        binding.goodName.setText(good.getName());

        // Only gold and silver set the coin icons; other cost types keep the layout's default
        // images.
        if (good.getCostType() == CoinType.GOLD.value()) {
            binding.moneyIcon.setImageResource(R.mipmap.ic_gold_coin);
            binding.payMoneyIcon.setImageResource(R.mipmap.ic_gold_coin);
        } else if (good.getCostType() == CoinType.SILVER.value()) {
            binding.moneyIcon.setImageResource(R.mipmap.ic_silver_coin);
            binding.payMoneyIcon.setImageResource(R.mipmap.ic_silver_coin);
        }

        if (good.getProductType() != null) {
            binding.productType.setText(good.getProductType().getItemText());
            binding.productType.setVisibility(View.VISIBLE);
        } else {
            binding.productType.setVisibility(View.INVISIBLE);
        }

        // Cost is stored in hundredths, so 1250 becomes 12.5 before formatting.
        binding.goodPrice.setText(StringUtils.moneyFormat(good.getCost() / 100.0f));
        binding.payMoney.setText(StringUtils.moneyFormat(good.getCost() / 100.0f));
    }

    /**
     * A fresh dialog is built on every pay click; confirm dismisses it first, then sends the
     * payment request.
     */
    private void buildPayConfirmDialog() {
        DeleteDialogViewBinding dialogViewBinding = DeleteDialogViewBinding.inflate(getLayoutInflater());
        dialogViewBinding.title.setText(R.string.confirm_pay_tip);
        dialogViewBinding.cancel.setOnClickListener(v -> mPayConfirmDialog.dismiss());
        dialogViewBinding.confirm.setOnClickListener(v -> {
            mPayConfirmDialog.dismiss();
            payGood();
        });
        mPayConfirmDialog = new ApplicationDialog.Builder(this)
                .setContentView(dialogViewBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true).show();
    }

    /**
     * Confirm opens the recharge screen; width uses a fixed dimension instead of wrapping content.
     */
    private void buildCoinNotEnoughTipDialog() {
        CoinNotEnoughDialogViewBinding dialogViewBinding = CoinNotEnoughDialogViewBinding.inflate(getLayoutInflater());

        dialogViewBinding.cancel.setOnClickListener(v -> mCoinNotEnoughTipDialog.dismiss());
        dialogViewBinding.confirm.setOnClickListener(v -> {
            mCoinNotEnoughTipDialog.dismiss();
            startActivity(RechargeActivity.class);
        });

        mCoinNotEnoughTipDialog = new ApplicationDialog.Builder(this)
                .setContentView(dialogViewBinding.getRoot())
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true).show();
    }
}
