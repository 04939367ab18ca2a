/*
 * Binds each coin bill record into a list row, choosing a label from the record's order type and
 * showing the amount as spent or received. The stored cost is divided by 100 and shown as a float
 * after a plus or minus sign. The creation date is set after the switch, whatever the type. Paged
 * loading comes from the list library's load-more module.
 */
package com.lordalor.artbook.student.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.CoinBill;
import com.lordalor.artbook.student.constant.CoinType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class CoinBillAdapter extends BaseQuickAdapter<CoinBill, BaseViewHolder> implements LoadMoreModule {

    /**
     * Every row inflates the coin bill item layout; the list passed in may be null, as the
     * annotation allows.
     */
    public CoinBillAdapter(@Nullable List<CoinBill> data) {
        super(R.layout.item_view_coin_bill, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CoinBill item) {
        // Order types 1 to 14 each set a label and a signed amount; a type outside that range sets
        // neither view.
        switch (item.getOrderType()) {
            case 1:
                helper.setText(R.id.bill_type, R.string.buy_course);
                // The float cast happens before the division, so a cost of 250 shows as -2.5
                // rather than the integer -2, and a cost of 300 shows as -3.0.
                helper.setText(R.id.amount, "-" + (float) item.getCost() / 100);
                break;
            case 2:
                helper.setText(R.id.bill_type, R.string.buy_comment);
                helper.setText(R.id.amount, "-" + (float) item.getCost() / 100);
                break;
            case 3:
                helper.setText(R.id.bill_type, R.string.buy_good);
                helper.setText(R.id.amount, "-" + (float) item.getCost() / 100);
                break;
            case 4:
                helper.setText(R.id.bill_type, R.string.buy_offline_course);
                helper.setText(R.id.amount, "-" + (float) item.getCost() / 100);
                break;
            case 5:
                helper.setText(R.id.bill_type, R.string.recharge);
                // Recharge is one of the credit types shown with a plus sign; the credit set is 5,
                // 6, 8, 9, 10, 12 and 13, and types 1, 2, 3, 4, 7, 11 and 14 are shown with a
                // minus.
                helper.setText(R.id.amount, "+" + (float) item.getCost() / 100);
                break;
            case 6:
                helper.setText(R.id.bill_type, R.string.comment_opus);
                helper.setText(R.id.amount, "+" + (float) item.getCost() / 100);
                break;
            case 7:
                helper.setText(R.id.bill_type, R.string.withdraw);
                helper.setText(R.id.amount, "-" + (float) item.getCost() / 100);
                break;
            case 8:
                helper.setText(R.id.bill_type, R.string.invite_friend);
                helper.setText(R.id.amount, "+" + (float) item.getCost() / 100);
                break;
            case 9:
                helper.setText(R.id.bill_type, R.string.good_refund);
                helper.setText(R.id.amount, "+" + (float) item.getCost() / 100);
                break;
            case 10:
                helper.setText(R.id.bill_type, R.string.course_refund);
                helper.setText(R.id.amount, "+" + (float) item.getCost() / 100);
                break;
            case 11:
                helper.setText(R.id.bill_type, R.string.gold_coin_exchange);
                helper.setText(R.id.amount, "-" + (float) item.getCost() / 100);
                break;
            case 12:
                helper.setText(R.id.bill_type, R.string.silver_coin_exchange);
                helper.setText(R.id.amount, "+" + (float) item.getCost() / 100);
                break;
            case 13:
                // Type 13 picks its label by comparing the cost type with the gold and silver
                // values; a cost type matching neither leaves the label unset, though the amount
                // is still shown with a plus sign.
                if (item.getCostType() == CoinType.GOLD.value()) {
                    helper.setText(R.id.bill_type, R.string.give_gold_coin);
                } else if (item.getCostType() == CoinType.SILVER.value()) {
                    helper.setText(R.id.bill_type, R.string.give_silver_coin);
                }
                helper.setText(R.id.amount, "+" + (float) item.getCost() / 100);
                break;
            case 14:
                // Type 14 sets a literal label string instead of a string resource, so it does not
                // follow the app's resource translations.
                helper.setText(R.id.bill_type, "购买课程章节");
                helper.setText(R.id.amount, "-" + (float) item.getCost() / 100);
                break;
        }
        // This runs for every record, including order types that match no case.
        helper.setText(R.id.time, item.getCreateDate());
    }

}
