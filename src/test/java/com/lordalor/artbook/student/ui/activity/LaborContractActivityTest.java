/*
 * Covers the labour contract screen in three parts. One test drives the download through the
 * storage-permission request and compares the saved file with the server's copy. Another reads the
 * app's assets to check that the pdf.js viewer page and its two scripts are bundled. The last
 * opens that viewer in headless Chromium with the file parameter the activity would build and
 * counts the rendered pages.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.constant.Constant;
import com.lordalor.artbook.student.utils.pdfutils.BASE64Encoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

/** The labour contract: shown by the assets' pdf.js viewer; downloaded into the app's folder once storage may be written. */
@RunWith(RobolectricTestRunner.class)
public class LaborContractActivityTest extends BackendTest {

    @Test
    public void theContractIsDownloadedOnceStorageIsAllowed() throws Exception {
        LaborContractActivity activity = Robolectric.buildActivity(LaborContractActivity.class).setup().get();
        // Any file left by an earlier run is deleted, so the exists checks show what this run did.
        File pdf = new File(Constant.FILE_APPLICATION, "示例劳务合同.pdf");
        pdf.delete();

        // The first click only requests both storage permissions and downloads nothing.
        activity.findViewById(R.id.downloadPdf).performClick();
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        assertArrayEquals(perms, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(pdf.exists());

        // the user allows it: the download starts on its own
        shadowOf(activity.getApplication()).grantPermissions(perms);
        // Robolectric does not deliver the permission answer by itself, so the test grants the
        // permissions and calls onRequestPermissionsResult with the same request code; the
        // download starts from that callback.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, perms,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Screens.waitUntil(() -> activity.getString(R.string.download_completed).equals(ShadowToast.getTextOfLatestToast()));
        // The saved file must match the server's contract byte for byte.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/www/labor_contract.pdf")), Files.readAllBytes(pdf.toPath()));
        // The download finishes with only a toast and leaves no dialog open.
        assertNull(Screens.dialog());
    }

    @Test
    public void theViewerAndPdfJsAreInTheAppsAssets() throws Exception {
        // The viewer page loads pdf.js and its worker by relative script paths; each script must
        // exist and define its global name.
        String page = asset("pdfjs/web/viewer.html");
        assertTrue(page.contains("<script src=\"../build/pdf.min.js\">"));
        assertTrue(asset("pdfjs/build/pdf.min.js").contains("pdfjsLib"));
        assertTrue(page.contains("<script src=\"../build/pdf.worker.min.js\">"));
        assertTrue(asset("pdfjs/build/pdf.worker.min.js").contains("pdfjsWorker"));
    }

    @Test
    public void theViewerShowsTheContractsPagesInABrowser() throws Exception {
        // the file parameter as the activity writes it, for the backend replacement's contract
        String file = new BASE64Encoder().encode((server.url() + "labor_contract.pdf").getBytes(StandardCharsets.UTF_8));
        // The viewer is opened from the build's target/assets copy as a file URI, with the
        // parameter appended as a query string.
        String url = Path.of("target/assets/pdfjs/web/viewer.html").toAbsolutePath().toUri() + "?file=" + file;
        // a busy machine's Chromium may dump the page before the PDF has come: up to three tries
        String dom = "";
        // Stops at the first dump that holds a canvas; if all three fail, the assertion below sees
        // zero pages and fails.
        for (int i = 0; i < 3 && !dom.contains("<canvas"); i++) {
            dom = chromiumDom(url);
        }
        // a page's canvas joins the page once drawn; labor_contract.pdf has one page
        assertEquals(1, dom.split("<canvas ", -1).length - 1);
    }

    /**
     * Reads a whole asset as UTF-8 text; try-with-resources closes the stream, and a missing asset
     * throws.
     */
    private static String asset(String path) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The page's DOM as headless Chromium (Debian's chromium, .ci/run) leaves it once the page has settled. */
    private static String chromiumDom(String url) throws Exception {
        // --dump-dom writes to standard output, so output goes to a temp file that is read after
        // the process ends.
        File out = File.createTempFile("viewer", ".html");
        Process chromium = new ProcessBuilder("chromium", "--headless", "--no-sandbox", "--disable-gpu",
                "--allow-file-access-from-files", "--disable-web-security", "--deterministic-mode",
                "--virtual-time-budget=30000", "--dump-dom", url)
                .redirectOutput(out).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Real time is capped at 60 s; a hung Chromium is killed and awaited, and whatever it
        // wrote, possibly nothing, is still read.
        if (!chromium.waitFor(60, TimeUnit.SECONDS)) {
            chromium.destroyForcibly().waitFor();
        }
        String dom = Files.readString(out.toPath());
        // The temp file is deleted once read, so each try starts from an empty file.
        out.delete();
        return dom;
    }
}
