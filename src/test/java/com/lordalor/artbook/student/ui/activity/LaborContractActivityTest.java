package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/** The labour contract: downloaded into the app's folder once storage may be written. */
@RunWith(RobolectricTestRunner.class)
public class LaborContractActivityTest extends BackendTest {

    @Test
    public void theContractIsDownloadedOnceStorageIsAllowed() throws Exception {
        LaborContractActivity activity = Robolectric.buildActivity(LaborContractActivity.class).setup().get();
        File pdf = new File(Constant.FILE_APPLICATION, "示例劳务合同.pdf");
        pdf.delete();

        activity.findViewById(R.id.downloadPdf).performClick();
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        assertArrayEquals(perms, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(pdf.exists());

        // the user allows it: the download starts on its own
        shadowOf(activity.getApplication()).grantPermissions(perms);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, perms,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Screens.waitUntil(() -> activity.getString(R.string.download_completed).equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/www/labor_contract.pdf")), Files.readAllBytes(pdf.toPath()));
        assertNull(Screens.dialog());
    }
}
