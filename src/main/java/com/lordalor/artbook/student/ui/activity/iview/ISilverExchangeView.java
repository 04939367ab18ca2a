package com.lordalor.artbook.student.ui.activity.iview;

/**
 * Declares one callback signalling that a silver exchange succeeded.
 */
public interface ISilverExchangeView {
    void onExchangeSilverSuccess();
}
