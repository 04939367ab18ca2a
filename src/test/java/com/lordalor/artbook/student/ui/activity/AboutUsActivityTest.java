/*
 * Runs two update checks on AboutUsActivity against the backend replacement. The first, with the
 * seeded version, must answer with the latest-version toast. After publishVersion adds version 38
 * as 1.3.8, the second must offer an AlertDialog. Accepting it triggers a storage permission
 * request, which the test grants through the shadow application and reports back by hand, since no
 * system prompt runs. The update then starts an install intent, and the downloaded file must hold
 * exactly the published bytes.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** AboutUsActivity: the installed version, and the update check against the server's published version. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest extends BackendTest {

    @Test
    public void showsTheVersionAndDownloadsANewerOneOnceStorageIsAllowed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        loginDemoUser();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Reads the installed version name; the first check below relies on the server's seeded
        // version being this same one.
        assertEquals("当前版本：1.3.7", ((TextView) about.findViewById(R.id.version)).getText().toString());

        // the seeded version is the installed one
        about.findViewById(R.id.check_update).performClick();
        // String.valueOf turns the null that getTextOfLatestToast returns before any toast into
        // "null", so the comparison never throws while waiting.
        Screens.waitUntil(() -> about.getString(R.string.latest_version).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Known bytes, so the file written to disk can be compared byte for byte.
        byte[] apk = "apk 38".getBytes();
        server.publishVersion(38, "1.3.8", apk);
        about.findViewById(R.id.check_update).performClick();
        Screens.waitUntil(() -> Screens.dialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) Screens.dialog();
        assertTrue(Screens.texts(offer.getWindow().getDecorView()).contains("1.3.8"));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // storage is asked for first; once allowed, the update runs
        Screens.waitUntil(() -> shadowOf(about).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(about).getLastRequestedPermission();
        // Robolectric records the permission request as a started activity with this action;
        // consuming it here lets the next read find the install intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // Both requested permissions are reported granted; the array has two entries, so exactly
        // two are assumed to have been asked for.
        about.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // peek leaves the intent queued for getNextStartedActivity below.
        Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is expected in the app's external files directory, named from app_name plus
        // "_38.apk".
        File downloaded = new File(app.getExternalFilesDir(null), app.getString(R.string.app_name) + "_38.apk");
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
    }
}
