/*
 * Callbacks for choosing an opus and applying for comment, including the case where comment times
 * run out.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.Opus;

import java.util.List;

public interface IOpusChooseView{
    void onGetOpusSuccess(List<Opus> opusList);
    void onCommentTimesNotEnough();
    void onApplyCommentSuccess();
}
