package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.OpusDetail;

/**
 * Comment requests either succeed or report that comment times ran out.
 */
public interface IOpusDetailView {
    void onGetOpusDetailSuccess(OpusDetail result);

    void onApplyCommentSuccess();

    void onCommentTimesNotEnough();
}
