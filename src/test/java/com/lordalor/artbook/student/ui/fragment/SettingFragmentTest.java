/*
 * Tests each entry of the setting page in MineActivity against the server. openSetting signs in,
 * waits for the user info and opens the page, keeping its view in screen. Dialog inputs are typed
 * through type. Results are read from toasts, from direct login attempts against the server, and
 * from the next started activity. Password and phone changes need the SMS code the server
 * recorded. Cache clearing, account deletion and log out are each checked for both the screen and
 * the session.
 */
package com.lordalor.artbook.student.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.ui.activity.AboutUsActivity;
import com.lordalor.artbook.student.ui.activity.LoginActivity;
import com.lordalor.artbook.student.ui.activity.MineActivity;
import com.lordalor.artbook.student.ui.activity.WebViewActivity;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The setting entry of MineActivity: password, phone, cache, account, log out and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest extends BackendTest {

    /**
     * Set by openSetting and shared by the tests.
     */
    private MineActivity mine;
    /**
     * The view of the fragment in frame_layout once the setting entry is tapped.
     */
    private View screen;

    private void openSetting() throws Exception {
        loginDemoUser();
        mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // the user's info has arrived before the person goes on (a log-out must not overtake it)
        Screens.settle();
        mine.findViewById(R.id.setting).performClick();
        // cache_size exists only once the setting fragment's view is in place.
        Screens.waitUntil(() -> mine.findViewById(R.id.cache_size) != null);
        screen = mine.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getView();
    }

    private void waitToast(String text) {
        // String.valueOf turns a missing toast into "null", which never equals the expected text,
        // so the wait keeps polling.
        Screens.waitUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    /**
     * True only when the response carries a JSON object in "data". An absent "data" gives null
     * from get, and instanceof is false.
     */
    private boolean logsIn(String phone, String password) throws Exception {
        return call("user/login/passwordLogin", "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}", null)
                .get("data") instanceof JsonObject;
    }

    /**
     * Checks that the session is cleared, that LoginActivity was started next and that
     * MineActivity is finishing.
     */
    private void assertLoggedOutToLogin() {
        assertFalse(UserUtils.getInstance().isLogin());
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(mine.isFinishing());
    }

    @Test
    public void changePasswordWithTheSmsCode() throws Exception {
        openSetting();
        screen.findViewById(R.id.password_view).performClick();
        Dialog dialog = Screens.dialog();
        assertEquals(DEMO_PHONE, ((TextView) dialog.findViewById(R.id.telephone)).getText().toString());
        dialog.findViewById(R.id.getCode).performClick();
        // Waits until the server has recorded a code and the get-code button has turned disabled.
        Screens.waitUntil(() -> server.smsCode(DEMO_PHONE) != null && !dialog.findViewById(R.id.getCode).isEnabled());

        // a wrong code is refused by the server and changes nothing
        type(dialog, R.id.verifyCode, "000000".equals(server.smsCode(DEMO_PHONE)) ? "111111" : "000000");
        type(dialog, R.id.password, "newpass1");
        dialog.findViewById(R.id.confirm).performClick();
        waitToast("验证码错误");
        // A refused code leaves the dialog open for another try.
        assertTrue(dialog.isShowing());

        // The password field still holds "newpass1" from the failed try.
        type(dialog, R.id.verifyCode, server.smsCode(DEMO_PHONE));
        dialog.findViewById(R.id.confirm).performClick();
        waitToast(mine.getString(R.string.update_password_success_tip));
        assertFalse(dialog.isShowing());
        assertTrue(logsIn(DEMO_PHONE, "newpass1"));
        // The old password no longer logs in after the change.
        assertFalse(logsIn(DEMO_PHONE, DEMO_PASSWORD));
    }

    @Test
    public void changePhoneWithAnSmsCodeSentToTheNewPhone() throws Exception {
        openSetting();
        assertEquals(DEMO_PHONE, ((TextView) screen.findViewById(R.id.telephone)).getText().toString());
        screen.findViewById(R.id.telephone_view).performClick();
        Dialog dialog = Screens.dialog();
        // The code goes to the new number typed here, so the server's code is read for that
        // number, not for DEMO_PHONE.
        type(dialog, R.id.telephone, "13912345678");
        dialog.findViewById(R.id.getCode).performClick();
        Screens.waitUntil(() -> server.smsCode("13912345678") != null);
        type(dialog, R.id.verifyCode, server.smsCode("13912345678"));
        dialog.findViewById(R.id.confirm).performClick();

        waitToast(mine.getString(R.string.change_telephone_success));
        assertEquals("13912345678", ((TextView) screen.findViewById(R.id.telephone)).getText().toString());
        assertEquals("13912345678", UserUtils.getInstance().getTelephone());
        // The password is unchanged and now logs in with the new phone.
        assertTrue(logsIn("13912345678", DEMO_PASSWORD));
    }

    @Test
    public void clearCacheShowsTheSizeThenZero() throws Exception {
        // A 300 KiB file is written to the cache directory before the page opens, so the size
        // shown is not "0B".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        Files.write(cached.toPath(), new byte[300 * 1024]);
        openSetting();
        TextView size = screen.findViewById(R.id.cache_size);
        // The size is filled in only after the page opens, so it is waited for rather than read at
        // once.
        Screens.waitUntil(() -> size.length() > 0);
        assertNotEquals("0B", size.getText().toString());

        screen.findViewById(R.id.cache_view).performClick();
        // Clearing shows "0B" and a dialog, and the file is gone before that dialog is confirmed.
        Screens.waitUntil(() -> "0B".equals(size.getText().toString()) && Screens.dialog() != null);
        assertFalse(cached.exists());
        Screens.dialog().findViewById(R.id.confirm).performClick();
        assertNull(Screens.dialog());
    }

    @Test
    public void destroyAccountDeletesTheUserAndLogsOut() throws Exception {
        openSetting();
        screen.findViewById(R.id.destroy_account).performClick();
        Dialog dialog = Screens.dialog();
        assertEquals(mine.getString(R.string.destroy_account_tip), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();

        waitToast(mine.getString(R.string.destroy_account_success_tip));
        assertLoggedOutToLogin();
        // The server reports the deleted phone as unregistered.
        assertEquals("该手机号未注册", call("user/login/passwordLogin",
                "{\"phone\":\"" + DEMO_PHONE + "\",\"password\":\"" + DEMO_PASSWORD + "\"}", null).get("message").getAsString());
    }

    @Test
    public void logOutClearsTheSessionAndLeadsToLogin() throws Exception {
        openSetting();
        // This page's confirm button is the log-out button; it asks first in a dialog.
        screen.findViewById(R.id.confirm).performClick();
        Dialog dialog = Screens.dialog();
        assertEquals(mine.getString(R.string.logout_tip), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        assertLoggedOutToLogin();
        // The stored phone number is cleared to an empty string.
        assertEquals("", UserUtils.getInstance().getTelephone());
    }

    @Test
    public void agreementsAndAboutUsOpenTheirPages() throws Exception {
        openSetting();
        screen.findViewById(R.id.user_agreement).performClick();
        WebViewActivity page = (WebViewActivity) Screens.follow(mine);
        // The user agreement opens in WebViewActivity, which loads the service page's address.
        assertEquals("https://app.example/service.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        screen.findViewById(R.id.private_agreement).performClick();
        page = (WebViewActivity) Screens.follow(mine);
        assertEquals("https://app.example/protect.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        screen.findViewById(R.id.about_us).performClick();
        // About us opens its own activity rather than a web page.
        assertTrue(Screens.follow(mine) instanceof AboutUsActivity);
    }
}
