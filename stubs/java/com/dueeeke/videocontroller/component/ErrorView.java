/*
 * Stand-in for dkplayer's com.dueeeke.videocontroller.component.ErrorView: the com.dueeeke releases are
 * not served on Maven Central; the old name extends the served xyz.doikki 3.3.7 class.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;

public class ErrorView extends xyz.doikki.videocontroller.component.ErrorView {

    public ErrorView(Context context) {
        super(context);
    }
}
