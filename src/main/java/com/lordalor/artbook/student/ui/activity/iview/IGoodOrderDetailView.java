package com.lordalor.artbook.student.ui.activity.iview;

/**
 * Callbacks for a confirmed receipt and an accepted refund request.
 */
public interface IGoodOrderDetailView {
    void onConfirmReceiveSuccess();

    void onApplyRefundSuccess();
}
