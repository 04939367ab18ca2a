/*
 * Declares a single no-argument void query.
 */
package com.lordalor.artbook.student.presenter;

public interface IHelpPresenter {
    void selectHelpQuestion();
}
