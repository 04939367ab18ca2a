/*
 * Lists withdrawal records showing payee name and account, the amount converted from hundredths,
 * and the creation date. A status label is chosen from the record's state code, and only the
 * failed state shows the refusal reason.
 */
package com.lordalor.artbook.student.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.WithdrawRecord;
import com.lordalor.artbook.student.utils.StringUtils;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecord, BaseViewHolder> implements LoadMoreModule {

    public WithdrawRecordAdapter() {
        super(R.layout.withdraw_record_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecord item) {
        helper.setText(R.id.name, item.getAliName());
        helper.setText(R.id.account, item.getAliAccount());
        helper.setText(R.id.amount, StringUtils.moneyFormat(item.getMoney() / 100f));
        helper.setText(R.id.date, item.getCreateDate());

        // States -1, 0, 1 and 2 map to failed, under review, approved and credited. Any other
        // value leaves the status and reason views as a recycled row had them.
        switch (item.getState()) {
            case -1:
                helper.setText(R.id.status, "审核失败");
                // Passing false makes the reason visible. The other branches hide it again because
                // rows are recycled.
                helper.setGone(R.id.reason, false);
                helper.setText(R.id.reason, "失败原因：" + item.getRefuseReason());
                break;
            case 1:
                helper.setText(R.id.status, "审核成功");
                helper.setGone(R.id.reason, true);
                break;
            case 2:
                helper.setText(R.id.status, "已到账");
                helper.setGone(R.id.reason, true);
                break;
            case 0:
                helper.setText(R.id.status, "审核中");
                helper.setGone(R.id.reason, true);

                break;
        }
    }
}
