/*
 * Drives a scan screen: the owner calls onCreate, onResume, onPause and onDestroy from its own
 * lifecycle, and onResume opens the camera with onPreviewFrame as the frame receiver. Each frame
 * is decoded until one yields text. That first result is announced on the UI thread and handed to
 * the callback, and later frames are skipped until the next onResume. playBeep, vibrate and
 * setOnCaptureCallback are chainable setters that return this.
 */
package com.lordalor.artbook.student.zxing;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.lordalor.artbook.student.zxing.camera.CameraManager;
import com.lordalor.artbook.student.zxing.util.CodeUtils;

/**
 * 扫码页的相机流程：随页面生命周期打开 / 关闭相机，把预览帧交给 zxing 识别，识别成功后提示（声音、震动）
 * 并把结果交给 OnCaptureCallback；手电筒按钮开关闪光灯
 */
public class CaptureHelper {

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final View ivTorch;
    private final CameraManager cameraManager;

    private OnCaptureCallback onCaptureCallback;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Set once a code is read, so later frames are not decoded again.
     */
    private boolean handled;
    private ToneGenerator toneGenerator;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        this.ivTorch = ivTorch;
        this.cameraManager = new CameraManager(activity);
    }

    public void onCreate() {
        // playBeep must be set before onCreate, since this is the only place the tone generator is
        // created.
        if (playBeep) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
        if (ivTorch != null) {
            ivTorch.setOnClickListener(v -> {
                // setTorch keeps the torch off while the camera is closed, so the button's
                // selected state is read back from isTorch instead of being taken from the
                // request.
                cameraManager.setTorch(!cameraManager.isTorch());
                v.setSelected(cameraManager.isTorch());
            });
        }
    }

    public void onResume() {
        // Clearing the flag lets a resumed page scan again after a result was handled.
        handled = false;
        cameraManager.openDriver(surfaceView.getHolder(), this::onPreviewFrame);
        viewfinderView.setVisibility(View.VISIBLE);
    }

    public void onPause() {
        cameraManager.closeDriver();
        if (ivTorch != null) {
            // closeDriver also turns the torch off, so the button is deselected to match.
            ivTorch.setSelected(false);
        }
    }

    public void onDestroy() {
        cameraManager.closeDriver();
        if (toneGenerator != null) {
            toneGenerator.release();
        }
    }

    /**
     * No gesture (such as pinch zoom) is handled on the preview.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
        return this;
    }

    /**
     * One NV21 preview frame: its luminance plane is decoded whole.
     */
    private void onPreviewFrame(byte[] data, int width, int height) {
        if (handled) {
            return;
        }
        // The crop covers the whole frame (left 0, top 0, full width and height), not just the
        // drawn viewfinder square, and it is not mirrored.
        String result = CodeUtils.decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
        if (result == null) {
            return;
        }
        // Set before the UI work is posted, so frames that arrive in the meantime return early.
        handled = true;
        activity.runOnUiThread(() -> {
            if (toneGenerator != null) {
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            }
            if (vibrate) {
                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(200);
                }
            }
            if (onCaptureCallback != null) {
                // The callback's boolean result is not used here.
                onCaptureCallback.onResultCallback(result);
            }
        });
    }
}
