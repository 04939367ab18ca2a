package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.bean.OpusDetail;

import java.util.List;

/**
 * One callback gives Opus items, the other gives OpusDetail items.
 */
public interface IOpusView{
    void onGetOpusSuccess(List<Opus> result);

    void onGetStudentOpusSuccess(List<OpusDetail> result);
}
