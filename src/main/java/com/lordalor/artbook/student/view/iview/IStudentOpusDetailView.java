/*
 * A single callback without data confirms that a support action succeeded.
 */
package com.lordalor.artbook.student.view.iview;

public interface IStudentOpusDetailView{
    void onSupportSuccess();
}
