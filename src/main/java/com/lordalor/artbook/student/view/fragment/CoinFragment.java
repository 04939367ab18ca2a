/*
 * Shows the user's gold and silver balances and offers recharge, a coin bill, and an exchange of
 * gold for silver. loadData registers with EventBus, creates the presenter and requests the user
 * info. The presenter reports back through onGetUserinfoSuccess, which writes both balances. A
 * sticky refresh event, or a completed exchange, requests the user info again. The exchange dialog
 * previews the silver amount, checks the gold count, then closes and sends the request. onDestroy
 * unregisters from EventBus.
 */
package com.lordalor.artbook.student.view.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Userinfo;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.presenter.ICoinPresenter;
import com.lordalor.artbook.student.presenter.impl.CoinPresenterImpl;
import com.lordalor.artbook.student.utils.DisplayUtils;
import com.lordalor.artbook.student.view.activity.CoinBillActivity;
import com.lordalor.artbook.student.view.activity.RechargeActivity;
import com.lordalor.artbook.student.view.base.BaseFragment;
import com.lordalor.artbook.student.view.iview.ICoinView;
import com.lordalor.artbook.student.view.widget.dialog.ApplicationDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoinFragment extends BaseFragment implements ICoinView {

    @BindView(R.id.gold_number)
    TextView mGoldNumberTv;
    @BindView(R.id.sliver_number)
    TextView mSliverNumberTv;

    /**
     * This is set only in loadData. selectUserinfo and exchangeSilver both call through it.
     */
    private ICoinPresenter mPresenter;
    /**
     * The field is replaced each time the exchange dialog is built, and the dialog's confirm
     * button dismisses it through this field.
     */
    private ApplicationDialog mExchangeSilverDialog;

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_coin, container, false);
    }

    @Override
    protected void initTitle() {
        
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        // This pairs with the unregister in onDestroy. Because the subscriber is sticky, a sticky
        // event posted earlier is delivered when it registers.
        EventBus.getDefault().register(this);
        mPresenter = new CoinPresenterImpl(this);
        selectUserinfo();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * One handler serves all three buttons and dispatches on the view id. Ids not in the switch
     * are ignored.
     */
    @OnClick({R.id.recharge, R.id.exchange, R.id.coin_bill})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge:
                startActivity(RechargeActivity.class);
                break;
            case R.id.exchange:
                buildExchangeSilverDialog();
                break;
            case R.id.coin_bill:
                startActivity(CoinBillActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The subscriber runs on the main thread so it can touch views. Only the refresh-userinfo
     * event acts, and other EventName values fall to default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(EventName event) {
        switch (event) {
            case EVENT_NAME_REFRESH_USERINFO:
                selectUserinfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetUserinfoSuccess(Userinfo userinfo) {
        // Stored amounts are divided by 100 as floats, so a stored 1234 shows as "12.34" and 1200
        // shows as "12.0".
        mGoldNumberTv.setText(String.valueOf(userinfo.getGoldMoney() / 100.00f));
        mSliverNumberTv.setText(String.valueOf(userinfo.getSilverMoney() / 100.00f));
    }

    @Override
    public void onExchangeSilverSuccess() {
        showToast(R.string.silver_exchange_success);
        // The balances are fetched again because the exchange changed both of them.
        selectUserinfo();
    }

    /**
     * 获取个人信息
     */
    private void selectUserinfo() {
        mPresenter.selectUserinfo();
    }

    /**
     * 兑换银币
     *
     * @param exchangeNumber 用于兑换的金币数量
     */
    private void exchangeSilver(String exchangeNumber) {
        // The "money" value is the gold count exactly as typed, already checked to be an int of at
        // least 1.
        Map<String, String> params = new HashMap<>();
        params.put("money", exchangeNumber);
        mPresenter.exchangeSilver(params);
    }

    /**
     * 构建兑换银币Dialog
     */
    private void buildExchangeSilverDialog() {
        // The view is inflated with no parent, so each opening builds a new dialog with fresh
        // views and listeners.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_view_exchange_silver, null);
        EditText mGoldCountNumberEt = view.findViewById(R.id.gold_coin_number);
        TextView mSilverCountNumberTv = view.findViewById(R.id.silver_coin_number);
        mGoldCountNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The preview shows silver as gold times 100, so typing "5" shows "500". Empty
                // text, or text that fails to parse, shows "0".
                if (TextUtils.isEmpty(s)) {
                    mSilverCountNumberTv.setText("0");
                } else {
                    try {
                        mSilverCountNumberTv.setText(String.valueOf(Integer.parseInt(s.toString()) * 100));
                    } catch (NumberFormatException e) {
                        mSilverCountNumberTv.setText("0");
                    }
                }
            }
        });
        // This is the exchange button inside the dialog's own layout, found under view, and is
        // separate from the fragment's exchange button handled in onClick.
        view.findViewById(R.id.exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is rejected before parsing. Text that does not parse as an int, and
                // any count below 1, show the prompt instead of sending a request.
                boolean invalid;
                try {
                    invalid = TextUtils.isEmpty(mGoldCountNumberEt.getText()) || Integer.parseInt(mGoldCountNumberEt.getText().toString()) < 1;
                } catch (NumberFormatException e) {
                    invalid = true;
                }
                if (invalid) {
                    showToast(R.string.please_enter_gold_coin_number);
                    return;
                }
                // The dialog closes before the request is sent, and the typed text is sent
                // unchanged.
                mExchangeSilverDialog.dismiss();
                exchangeSilver(mGoldCountNumberEt.getText().toString());
            }
        });
        // The width of 400dp is converted to pixels and the height wraps the content. show()
        // returns the dialog that is stored for later dismissal.
        mExchangeSilverDialog = new ApplicationDialog.Builder(getActivity())
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(400), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

}
