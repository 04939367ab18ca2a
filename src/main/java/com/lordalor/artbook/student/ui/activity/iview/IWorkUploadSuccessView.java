package com.lordalor.artbook.student.ui.activity.iview;

/**
 * Comment requests either succeed or report that comment times ran out.
 */
public interface IWorkUploadSuccessView {
    void onApplyCommentSuccess();

    void onCommentTimesNotEnough();
}
