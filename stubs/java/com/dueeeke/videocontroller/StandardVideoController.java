/*
 * Stand-in for dkplayer's com.dueeeke.videocontroller.StandardVideoController: the com.dueeeke
 * releases are not served on Maven Central; the old name extends the served xyz.doikki 3.3.7 class.
 */
package com.dueeeke.videocontroller;

import android.content.Context;

public class StandardVideoController extends xyz.doikki.videocontroller.StandardVideoController {

    public StandardVideoController(Context context) {
        super(context);
    }
}
