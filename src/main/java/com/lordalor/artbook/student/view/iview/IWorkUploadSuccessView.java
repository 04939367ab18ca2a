/*
 * Two callbacks report the outcome of a comment application: success, or not enough comment times.
 */
package com.lordalor.artbook.student.view.iview;

public interface IWorkUploadSuccessView{
    void onCommentTimesNotEnough();
    void onApplyCommentSuccess();
}
