/*
 * Three list callbacks for works, each with its own element type: plain Opus entries, student
 * works as OpusDetail, and teacher works as BestOpus.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.BestOpus;
import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.bean.OpusDetail;

import java.util.List;

/**
 * 作品相关回调
 */
public interface IOpusView{
    void onGetOpusSuccess(List<Opus> opusList);
    void onGetStudentOpusSuccess(List<OpusDetail> opusList);
    //得到老师作品的回调
    void onGetTeacherOpusSuccess(List<BestOpus> bestOpusList);
}
