package com.lordalor.artbook.student.ui.activity.iview;

/**
 * Declares one callback signalling that a withdraw application succeeded.
 */
public interface IWithdrawView {
    void onApplyWithdrawSuccess();
}
