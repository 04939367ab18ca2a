/*
 * Tracks only whether the driver is open and whether the torch is on; the torch can be on only
 * while the driver is open, and every close turns it off.
 */
package com.lordalor.artbook.student.zxing.camera;

import android.content.Context;
import android.view.SurfaceHolder;

/**
 * Stand-in for the scanner's camera driver (the camera is a device, which this build does not drive):
 * opening it shows no preview and delivers no preview frames, so a code is read from a picked image instead
 * (zxing.util.CodeUtils). It keeps only the open and torch state the scanner screen switches.
 */
public class CameraManager {

    /**
     * Receives preview frames in the camera's NV21 (YUV) format.
     */
    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, int width, int height);
    }

    private boolean open;
    private boolean torch;

    public CameraManager(Context context) {
    }

    public void openDriver(SurfaceHolder holder, PreviewCallback callback) {
        // The holder and callback are not kept, so a preview callback is never called from here.
        open = true;
    }

    public void closeDriver() {
        open = false;
        torch = false;
    }

    public boolean isOpen() {
        return open;
    }

    public void setTorch(boolean on) {
        // A request for the torch while the driver is closed leaves it off.
        torch = open && on;
    }

    public boolean isTorch() {
        return torch;
    }
}
