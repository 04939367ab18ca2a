/*
 * Hosts a code scanner screen. A CaptureHelper built over the bound surface, viewfinder and torch
 * views reports decoded text through onResultCallback, and the album button lets the user pick an
 * image that is decoded on a background thread. Both paths end in parseResult, which routes the
 * text by prefix and then closes the screen: teacher links open a teacher screen, class invite
 * codes go back to the caller, http and https links open a web view, and anything else is shown on
 * a result screen. onResume, onPause and onDestroy forward to the helper, so it must already exist
 * from initView by then.
 */
package com.lordalor.artbook.student.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.utils.UriUtils;
import com.lordalor.artbook.student.utils.WebIntent;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.zxing.CaptureHelper;
import com.lordalor.artbook.student.zxing.OnCaptureCallback;
import com.lordalor.artbook.student.zxing.ViewfinderView;
import com.lordalor.artbook.student.zxing.camera.CameraManager;
import com.lordalor.artbook.student.zxing.util.CodeUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class CaptureActivity extends BaseActivity implements OnCaptureCallback {

    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;

    @BindView(R.id.viewfinderView)
    ViewfinderView viewfinderView;

    @BindView(R.id.ivTorch)
    View ivTorch;

    /**
     * Key under which the invite code is put into the result intent returned to the caller.
     */
    public final static String EXTRA_RESULT = "extra_result";

    private CaptureHelper mCaptureHelper;

    private static final int RC_CAMERA_AND_EXTERNAL = 11;
    private static final int REQUEST_CODE_PHOTO = 17;
    /**
     * All four permissions must be granted before the picker opens, and the same array is what
     * requestPermissions asks for.
     */
    private String[] perms = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_capture);
    }

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected void initView() {
        // The helper takes the bound views, so view binding must have run first; the callback is
        // set before onCreate so scans are delivered here.
        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView, ivTorch);
        mCaptureHelper.playBeep(true);
        mCaptureHelper.vibrate(true);
        mCaptureHelper.setOnCaptureCallback(this);
        mCaptureHelper.onCreate();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    public void onDestroy() {
        // The helper is released before the activity's own teardown.
        mCaptureHelper.onDestroy();
        super.onDestroy();
    }

    @Deprecated
    public CameraManager getCameraManager() {
        return mCaptureHelper.getCameraManager();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch events go to the helper first, and the default handling still decides the return
        // value.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onResultCallback(String result) {
        parseResult(result);
        return true;
    }

    @OnClick({R.id.back, R.id.album})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.album:
                chooseImage();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results with no data are ignored, and only REQUEST_CODE_PHOTO is
        // handled.
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                case REQUEST_CODE_PHOTO:
                    parsePhoto(data);
                    break;
            }
        }
    }

    // 打开图片选择器
    @AfterPermissionGranted(RC_CAMERA_AND_EXTERNAL)
    private void chooseImage() {
        // Through @AfterPermissionGranted, EasyPermissions calls this method again once the
        // RC_CAMERA_AND_EXTERNAL request is fully granted, so the picker opens without a second
        // tap.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_CODE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.choose_image_permissions_tip),
                    RC_CAMERA_AND_EXTERNAL, perms);
        }
    }

    private void parsePhoto(final Intent data) {
        // An empty or null path ends here silently, and the screen stays open.
        final String path = UriUtils.getImagePath(this, data);
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // Decoding runs off the UI thread, and the result is posted back with runOnUiThread
        // because parseResult starts activities and finishes this one.
        asyncThread(new Runnable() {
            @Override
            public void run() {
                final String result = CodeUtils.parseCode(path);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        parseResult(result);
                    }
                });
            }
        });

    }

    private void asyncThread(Runnable runnable) {
        new Thread(runnable).start();
    }

    private void parseResult(String result) {
        // For example, "teacher?tid=42" yields "42" and "inviteclass?c=AB12" yields "AB12";
        // replace strips every occurrence, and text lacking the exact marker passes through
        // unchanged.
        if (result.startsWith("teacher")) {
            TeacherMainActivity.goIntent(this, result.replace("teacher?tid=", ""));
        } else if (result.startsWith("inviteclass")) {
            String inviteCode = result.replace("inviteclass?c=", "");
            Intent intent = new Intent();
            intent.putExtra(EXTRA_RESULT, inviteCode);
            setResult(Activity.RESULT_OK, intent);
        } else if (result.startsWith("http://") || result.startsWith("https://")) {
            WebIntent.go(this, result);
        } else {
            CaptureResultActivity.goIntent(this, result);
        }
        // Every branch finishes, and for an invite code this is when the result set above reaches
        // the caller.
        finish();
    }
}
