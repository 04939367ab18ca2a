/*
 * Stand-in for dkplayer's com.dueeeke.videocontroller.component.GestureView: the com.dueeeke releases are
 * not served on Maven Central; the old name extends the served xyz.doikki 3.3.7 class.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;

public class GestureView extends xyz.doikki.videocontroller.component.GestureView {

    public GestureView(Context context) {
        super(context);
    }
}
