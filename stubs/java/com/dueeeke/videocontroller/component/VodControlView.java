/*
 * Stand-in for dkplayer's com.dueeeke.videocontroller.component.VodControlView: the com.dueeeke
 * releases are not served on Maven Central; this extends the served xyz.doikki 3.3.7 class and adds
 * the seek listener the app uses, which 3.3.7 lacks.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.SeekBar;

public class VodControlView extends xyz.doikki.videocontroller.component.VodControlView {

    /** Told the position, in ms, that the user drags the seek bar to. */
    public interface OnSeekChangedListener {
        void onChange(long position);
    }

    private OnSeekChangedListener mOnSeekChangedListener;

    public VodControlView(Context context) {
        super(context);
    }

    public void setOnSeekChangedListener(OnSeekChangedListener listener) {
        mOnSeekChangedListener = listener;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        if (mOnSeekChangedListener != null && mControlWrapper != null) {
            mOnSeekChangedListener.onChange(mControlWrapper.getDuration() * seekBar.getProgress() / seekBar.getMax());
        }
    }
}
