/*
 * Works waiting for comment and works already commented arrive through separate callbacks, both as
 * Opus lists.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.Opus;

import java.util.List;

public interface ITeacherCommentOpusView{
    void onGetWaitCommentOpusSuccess(List<Opus> opusList);
    void onGetHadCommentOpusSuccess(List<Opus> opusList);
}
