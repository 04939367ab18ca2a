/*
 * An empty base class with no state or behavior.
 */
package com.lordalor.artbook.student.base.presenter;

public class BasePresenter {
}
