/*
 * Runs the QR scanner on a PNG picked through the album action instead of the camera. It checks
 * both ways a decoded text leaves the scanner. Plain text opens CaptureResultActivity showing that
 * text. An inviteclass link instead finishes the scanner with RESULT_OK and only its code in
 * EXTRA_RESULT.
 */
package com.lordalor.artbook.student.view.activity;

import static com.lordalor.artbook.student.view.activity.OldScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.zxing.CodeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** 扫一扫: a code in a picture from the album is read (the camera is a stand-in), and its text is routed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {

    /**
     * Granted before each test, so checks for these permissions find them granted.
     */
    @Before
    public void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Opens the scanner, picks the picture from the album and waits till the scanner has dealt with it. */
    private static CaptureActivity scan(Bitmap picture) throws Exception {
        // The picture goes to one fixed cache file; the second scan in the same test overwrites
        // it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        tap(capture.findViewById(R.id.album));
        // The album button must start an ACTION_PICK for a result; the test answers that request
        // with the file's Uri, as a gallery would.
        ShadowActivity.IntentForResult pick = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return capture;
    }

    @Test
    public void readsTheCodeInAPickedPicture() throws Exception {
        // plain text: shown on the result page
        CaptureActivity capture = scan(CodeUtils.createQRCode("画室：周六上午九点", 400, null));
        // The scanner finishes after a read, and follow then gives the screen it started.
        Screens.waitUntil(capture::isFinishing);
        Activity result = Screens.follow(capture);
        assertEquals(CaptureResultActivity.class, result.getClass());
        assertEquals("画室：周六上午九点", ((TextView) result.findViewById(R.id.sweep_result)).getText().toString());

        // a class invitation: its code goes back to the screen that opened the scanner
        capture = scan(CodeUtils.createQRCode("inviteclass?c=AB12", 400, null));
        Screens.waitUntil(capture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        // Only the value after c= comes back, here AB12, not the whole link.
        assertEquals("AB12", shadowOf(capture).getResultIntent().getStringExtra(CaptureActivity.EXTRA_RESULT));
    }
}
