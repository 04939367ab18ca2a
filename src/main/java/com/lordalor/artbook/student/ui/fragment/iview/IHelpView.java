/*
 * Callback delivering the loaded list of HelpQuestion entries to the screen.
 */
package com.lordalor.artbook.student.ui.fragment.iview;

import com.lordalor.artbook.student.bean.HelpQuestion;

import java.util.List;

public interface IHelpView {
    void onGetHelpQuestionSuccess(List<HelpQuestion> questionList);
}
