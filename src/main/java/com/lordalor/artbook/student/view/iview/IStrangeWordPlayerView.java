/*
 * Declares no methods, so an implementer has no callbacks to provide.
 */
package com.lordalor.artbook.student.view.iview;

public interface IStrangeWordPlayerView{
}
