package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.OpusDetail;

/**
 * Callbacks for loading an OpusDetail and a successful support.
 */
public interface IOpusDetailStudentView {
    void onGetOpusDetailSuccess(OpusDetail opus);

    void onSupportSuccess();
}
