/*
 * Tests sign-in on LoginActivity, RegisterActivity and BindTelephoneActivity against the test
 * server. Each test types into the fields directly, taps the buttons and ends by checking through
 * assertOpensMainLoggedIn that MainActivity was started and UserUtils records a login. Password
 * login is refused without the agreement checkbox, and a wrong password shows the server's
 * message. SMS codes are read back from the server with smsCode. The WeChat test plays WeChat's
 * answer by calling WXEntryActivity.onResp, which leads to binding a phone.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-in jobs of LoginActivity, RegisterActivity and BindTelephoneActivity against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendTest {

    /**
     * Set by openLogin; the register test does not use it and works on its own activity instead.
     */
    private LoginActivity login;

    private void openLogin() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Sets the text directly, with no key events, which is enough for the screens to read it on
     * submit.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * peekNextStartedActivity waits without consuming the intent, and getNextStartedActivity then
     * takes it. Both the started MainActivity and the stored login must hold, because either could
     * happen without the other.
     */
    private void assertOpensMainLoggedIn(Activity from) {
        Screens.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserUtils.getInstance().isLogin());
    }

    @Test
    public void passwordLoginNeedsTheAgreementThenOpensMain() {
        openLogin();
        type(login, R.id.telephone, DEMO_PHONE);
        type(login, R.id.password, DEMO_PASSWORD);
        tap(login, R.id.login);
        // Without the agreement ticked, login stops at a toast and nothing is stored.
        assertEquals(login.getString(R.string.agreement_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtils.getInstance().isLogin());

        // The checkbox click ticks the agreement, and the second login goes through.
        tap(login, R.id.checkbox);
        tap(login, R.id.login);
        assertOpensMainLoggedIn(login);
        assertEquals(DEMO_PHONE, UserUtils.getInstance().getTelephone());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        openLogin();
        tap(login, R.id.checkbox);
        type(login, R.id.telephone, DEMO_PHONE);
        type(login, R.id.password, "wrong");
        tap(login, R.id.login);
        // The failure arrives asynchronously, and the toast shows the server's own message;
        // String.valueOf keeps a null toast from throwing.
        Screens.waitUntil(() -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserUtils.getInstance().isLogin());
        // A failed login starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void smsCodeLogin() {
        openLogin();
        tap(login, R.id.checkbox);
        // The loginType toggle switches to code login and shows the code field.
        tap(login, R.id.loginType);
        assertTrue(login.findViewById(R.id.verifyCodeView).isShown());
        type(login, R.id.telephone, DEMO_PHONE);
        tap(login, R.id.getCode);
        // getCode is disabled once the request for a code is sent, so the server has a code to
        // read back before it is typed.
        Screens.waitUntil(() -> !login.findViewById(R.id.getCode).isEnabled());
        type(login, R.id.verifyCode, server.smsCode(DEMO_PHONE));
        tap(login, R.id.login);
        assertOpensMainLoggedIn(login);
    }

    @Test
    public void registerWithAnSmsCodeLandsOnMainLoggedIn() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.telephone, "13911112222");
        tap(register, R.id.getCode);
        // The register test waits on the server itself until it holds the code for this number.
        Screens.waitUntil(() -> server.smsCode("13911112222") != null);
        type(register, R.id.verifyCode, server.smsCode("13911112222"));
        type(register, R.id.password, "secret1");
        tap(register, R.id.register);
        assertOpensMainLoggedIn(register);
        assertEquals("13911112222", UserUtils.getInstance().getTelephone());
    }

    @Test
    public void wechatLoginOfAnUnboundAccountBindsAPhoneAndLogsIn() {
        openLogin();
        tap(login, R.id.checkbox);
        tap(login, R.id.wechatLoginView);
        // The SDK finds no WeChat app and the toast appears, but the screen still handles the
        // callback that follows.
        assertEquals(login.getString(R.string.please_install_wechat_app), ShadowToast.getTextOfLatestToast());

        // WeChat answers the auth request through the callback activity it starts.
        WXEntryActivity callback = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // An auth answer with a code is handed to the callback activity as WeChat would send it;
        // an unbound account leads the login screen to start BindTelephoneActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-1";
        callback.onResp(resp);
        Screens.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindTelephoneActivity bind = (BindTelephoneActivity) Screens.follow(login);
        type(bind, R.id.telephone, "13733334444");
        tap(bind, R.id.getCode);
        Screens.waitUntil(() -> server.smsCode("13733334444") != null);
        type(bind, R.id.verifyCode, server.smsCode("13733334444"));
        // The bind screen's login button submits phone and code, and on success the user lands on
        // MainActivity logged in.
        tap(bind, R.id.login);
        assertOpensMainLoggedIn(bind);
    }
}
