/*
 * Two callbacks without data confirm a refund request and a receipt confirmation.
 */
package com.lordalor.artbook.student.view.iview;

public interface IGoodOrderDetailView{
    void onApplyRefundSuccess();
    void onConfirmReceiveSuccess();
}
