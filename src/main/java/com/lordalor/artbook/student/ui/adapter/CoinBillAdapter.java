/*
 * Turns coin ledger entries into rows of a load-more list. The order type chooses a label and
 * whether the amount shows as spent ("-") or received ("+"). The cost is stored in hundredths and
 * divided by 100 before formatting, and the creation date is always shown.
 */
package com.lordalor.artbook.student.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.CoinBill;
import com.lordalor.artbook.student.constant.CoinType;
import com.lordalor.artbook.student.utils.StringUtils;

public class CoinBillAdapter extends BaseQuickAdapter<CoinBill, BaseViewHolder> implements
        LoadMoreModule {

    public CoinBillAdapter() {
        super(R.layout.coin_bill_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CoinBill item) {
        // Order types 1 to 17 each set a label and a signed amount. Any other value leaves the
        // label and amount views as they already are.
        switch (item.getOrderType()) {
            case 1:
                baseViewHolder.setText(R.id.bill_type, R.string.buy_course);
                // Cost 1250 shows as "-" followed by the formatted 12.5.
                baseViewHolder.setText(R.id.amount, "-" + StringUtils.moneyFormat(item.getCost() / 100f));
                break;
            case 2:
                baseViewHolder.setText(R.id.bill_type, R.string.buy_comment);
                baseViewHolder.setText(R.id.amount, "-" + StringUtils.moneyFormat(item.getCost() / 100f));
                break;
            case 3:
                baseViewHolder.setText(R.id.bill_type, R.string.buy_good);
                baseViewHolder.setText(R.id.amount, "-" + StringUtils.moneyFormat(item.getCost() / 100f));
                break;
            case 4:
                baseViewHolder.setText(R.id.bill_type, R.string.buy_offline_course);
                baseViewHolder.setText(R.id.amount, "-" + StringUtils.moneyFormat(item.getCost() / 100f));
                break;
            // Top-ups add to the balance, so the amount gets a "+".
            case 5:           //充值
                baseViewHolder.setText(R.id.bill_type, R.string.recharge);
                baseViewHolder.setText(R.id.amount, "+" + StringUtils.moneyFormat(item.getCost() / 100f));
                break;
            case 6:
                baseViewHolder.setText(R.id.bill_type, R.string.comment_opus);
                baseViewHolder.setText(R.id.amount, "+" + StringUtils.moneyFormat(item.getCost() / 100f));
                break;
            // Withdrawals take from the balance and are shown with "-".
            case 7:
                baseViewHolder.setText(R.id.bill_type, R.string.withdraw);
                baseViewHolder.setText(R.id.amount, "-" + StringUtils.moneyFormat(item.getCost() / 100f));
                break;
            case 8:
                baseViewHolder.setText(R.id.bill_type, R.string.invite_friend);
                baseViewHolder.setText(R.id.amount, "+" + StringUtils.moneyFormat(item.getCost() / 100f));
                break;
            case 9:
                baseViewHolder.setText(R.id.bill_type, R.string.good_refund);
                baseViewHolder.setText(R.id.amount, "+" + StringUtils.moneyFormat(item.getCost() / 100f));
                break;
            case 10:
                baseViewHolder.setText(R.id.bill_type, R.string.course_refund);
                baseViewHolder.setText(R.id.amount, "+" + StringUtils.moneyFormat(item.getCost() / 100f));
                break;
            // Gold-coin and silver-coin exchanges carry opposite signs here: type 11 shows "-" and
            // type 12 shows "+".
            case 11:
                baseViewHolder.setText(R.id.bill_type, R.string.gold_coin_exchange);
                baseViewHolder.setText(R.id.amount, "-" + StringUtils.moneyFormat(item.getCost() / 100f));
                break;
            case 12:
                baseViewHolder.setText(R.id.bill_type, R.string.silver_coin_exchange);
                baseViewHolder.setText(R.id.amount, "+" + StringUtils.moneyFormat(item.getCost() / 100f));
                break;
            // The label depends on which coin was given. A cost type that is neither gold nor
            // silver leaves the label unchanged, but the amount is still set.
            case 13:
                if (item.getCostType() == CoinType.GOLD.value()) {
                    baseViewHolder.setText(R.id.bill_type, R.string.give_gold_coin);
                } else if (item.getCostType() == CoinType.SILVER.value()) {
                    baseViewHolder.setText(R.id.bill_type, R.string.give_silver_coin);
                }
                baseViewHolder.setText(R.id.amount, "+" + StringUtils.moneyFormat(item.getCost() / 100f));
                break;
            // This label and the ones below are fixed text in the code rather than string
            // resources.
            case 14: //购买课程章节
                baseViewHolder.setText(R.id.bill_type, "购买课程章节");
                baseViewHolder.setText(R.id.amount, "-" + StringUtils.moneyFormat(item.getCost() / 100f));
                break;
            // Types 15 and 16 share one label and both add to the balance.
            case 15:
            case 16:
                baseViewHolder.setText(R.id.bill_type, "分佣奖励");
                baseViewHolder.setText(R.id.amount, "+" + StringUtils.moneyFormat(item.getCost() / 100f));
                break;
            case 17: //好友购课奖励
                baseViewHolder.setText(R.id.bill_type, "好友购课奖励");
                baseViewHolder.setText(R.id.amount, "+" + StringUtils.moneyFormat(item.getCost() / 100f));
                break;

        }
        // Set after the switch, so every row gets its date whatever its order type.
        baseViewHolder.setText(R.id.time, item.getCreateDate());
    }
}
