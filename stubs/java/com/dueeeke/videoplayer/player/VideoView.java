/*
 * Stand-in for dkplayer's com.dueeeke.videoplayer.player.VideoView: the com.dueeeke releases are not
 * served on Maven Central, the same player is (xyz.doikki dkplayer 3.3.7), so the old name extends it.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends xyz.doikki.videoplayer.player.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
