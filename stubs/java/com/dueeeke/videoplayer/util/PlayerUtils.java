/*
 * Stand-in for dkplayer's com.dueeeke.videoplayer.util.PlayerUtils: the com.dueeeke releases are not
 * served on Maven Central; this delegates to the served xyz.doikki dkplayer 3.3.7.
 */
package com.dueeeke.videoplayer.util;

import android.content.Context;

public final class PlayerUtils {

    private PlayerUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        return xyz.doikki.videoplayer.util.PlayerUtils.dp2px(context, dpValue);
    }
}
