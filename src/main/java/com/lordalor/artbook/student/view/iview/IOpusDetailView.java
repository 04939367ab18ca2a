/*
 * Opus-detail callbacks: a comment application ends in either success or not enough comment times,
 * and reading a comment gets its own confirmation.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.OpusDetail;

public interface IOpusDetailView{
    void onGetOpusDetailSuccess(OpusDetail opusDetail);
    void onCommentTimesNotEnough();
    void onApplyCommentSuccess();
    void onReadCommentSuccess();
}
