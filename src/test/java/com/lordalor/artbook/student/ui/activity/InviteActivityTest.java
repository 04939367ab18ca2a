/*
 * Walks from the recommend-a-friend page to its introduction and to the invite poster. The
 * poster's code text is checked and its QR image is decoded with ZXing to check the registration
 * link it carries. Saving the poster must add exactly one file to the download folder. Sharing to
 * WeChat, with no WeChat app present, must end in a toast.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Recommend-a-friend: the introduction, and the invite poster with the user's QR code and code, saved and shared. */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest extends BackendTest {

    /**
     * Reads every ARGB pixel row by row (stride equals width) into an array, wraps it as a ZXing
     * luminance source, binarizes it and decodes it as a QR code. The decoder throws if it finds
     * no code, failing the test.
     */
    private static String decode(Bitmap qr) throws Exception {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void thePosterCarriesTheInviteCodeIsSavedToTheGalleryAndGoesToWechat() throws Exception {
        loginDemoUser();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        share.findViewById(R.id.learnMore).performClick();
        assertTrue(Screens.follow(share) instanceof ShareIntroduceActivity);
        share.findViewById(R.id.share).performClick();
        InviteActivity invite = (InviteActivity) Screens.follow(share);

        assertEquals("邀请码：s3800000000", ((TextView) invite.findViewById(R.id.inviteCode)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.qrImage)).getDrawable()).getBitmap();
        // The QR code carries the registration link with the user's invite code as its c
        // parameter.
        assertEquals("https://artshare.example/register.html?t=1&c=s3800000000", decode(qr));

        // listFiles returns null when the folder does not exist yet, so a null before counts as 0
        // files.
        File[] before = new File(FileUtils.getDownloadFolder()).listFiles();
        invite.findViewById(R.id.share).performClick();
        Screens.dialog().findViewById(R.id.saveImage).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] after = new File(FileUtils.getDownloadFolder()).listFiles();
        assertNotNull(after);
        // Saving must add exactly one file: before plus one equals after.
        assertEquals((before == null ? 0 : before.length) + 1, after.length);

        // No WeChat app here: the SDK says so and the app tells the user.
        invite.findViewById(R.id.share).performClick();
        Screens.dialog().findViewById(R.id.share_to_friend).performClick();
        // Robolectric has no WeChat app, so the SDK's check fails and the app shows its install
        // prompt.
        assertEquals(invite.getString(R.string.please_install_wechat_app), ShadowToast.getTextOfLatestToast());
    }
}
