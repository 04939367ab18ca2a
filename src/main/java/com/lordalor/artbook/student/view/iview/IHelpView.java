/*
 * One callback delivers the whole help question list in a single call.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.HelpQuestion;

import java.util.List;

public interface IHelpView{
    void onGetHelpQuestionSuccess(List<HelpQuestion> questionList);
}
