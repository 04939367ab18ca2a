package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.WithdrawRecord;

import java.util.List;

/**
 * Declares one callback that delivers a WithdrawRecord list.
 */
public interface IWithdrawRecordView {
    void onGetWithdrawRecordSuccess(List<WithdrawRecord> result);
}
