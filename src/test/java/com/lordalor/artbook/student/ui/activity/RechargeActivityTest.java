/*
 * Drives RechargeActivity with the amount field preset to 50 and reads the gold balance straight
 * from the backend, so the checks never depend on what the screen shows. In the Alipay path,
 * recharging creates a server order, but the local pay step fails. Gold changes only once the test
 * calls server.markPaid on that order, and then an income bill appears too. In the WeChat path, no
 * order is created; the payment result arrives by handing a PayResp to WXPayEntryActivity.onResp.
 * The agreement link opens WebViewActivity.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * Gold recharge on RechargeActivity against the backend replacement. Neither Alipay nor WeChat is on this device:
 * orders stay unpaid until the test's own server.markPaid stands for the pay notify.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest extends BackendTest {

    /**
     * Rebuilt before every test, so each test starts on a fresh screen with 50 typed.
     */
    private RechargeActivity screen;

    @Before
    public void openScreen() throws IOException {
        // The login must come before the activity is built, so the screen and gold() both use the
        // demo user's token.
        loginDemoUser();
        screen = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.rechargeNumber)).setText("50");
    }

    /**
     * Reads goldMoney from user/user/getInfo in hundredths of a coin: the demo user starts at
     * 100000, which is 1000 gold.
     */
    private int gold() throws IOException {
        JsonObject info = call("user/user/getInfo", null, UserUtils.getInstance().getToken());
        return info.getAsJsonObject("data").get("goldMoney").getAsInt();
    }

    private void waitForToast(int text) {
        // String.valueOf turns "no toast yet" (null) into the text "null", so polling before any
        // toast compares rather than throws.
        Screens.waitUntil(() -> screen.getString(text).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void alipayOrderStaysUnpaidUntilTheNotifyPaysIt() throws IOException {
        screen.findViewById(R.id.aliPay).performClick();
        screen.findViewById(R.id.recharge).performClick();
        // the order is made on the server; the served PayTask can't reach Alipay here and answers a failure
        waitForToast(R.string.pay_fail);
        // A failed payment leaves the typed amount in place.
        assertEquals("50", ((TextView) screen.findViewById(R.id.rechargeNumber)).getText().toString());
        assertEquals(100000, gold());

        // Stands in for the pay notify on the order the recharge just created; the test requires
        // it to report success.
        assertTrue(server.markPaid(server.lastOrderId()));
        // 100000 + 50 gold × 100 = 105000.
        assertEquals(105000, gold());
        // The first income row is expected to be this recharge: order type 5, cost 5000, which is
        // the 50 gold in hundredths.
        JsonArray income = call("user/bill/money?costType=1&moneyType=1&pageNo=1&pageSize=12", null,
                UserUtils.getInstance().getToken()).getAsJsonArray("data");
        JsonObject bill = income.get(0).getAsJsonObject();
        assertEquals(5, bill.get("orderType").getAsInt());
        assertEquals(5000, bill.get("cost").getAsInt());
    }

    @Test
    public void wechatPayNeedsWechatAndItsResultComesBackThroughThePayEntry() throws IOException {
        screen.findViewById(R.id.wechatPay).performClick();
        screen.findViewById(R.id.recharge).performClick();
        assertEquals(screen.getString(R.string.please_install_wechat_app), ShadowToast.getTextOfLatestToast());
        // The WeChat check happens before ordering, so the server never sees an order.
        assertNull(server.lastOrderId());

        // WeChat answers a payment through the entry activity it starts
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled payment counts as a failure: the failure toast, the entry activity closing,
        // and gold unchanged.
        entry.onResp(cancelled);
        waitForToast(R.string.pay_fail);
        assertTrue(entry.isFinishing());
        assertEquals(100000, gold());
    }

    @Test
    public void theAgreementOpensInTheWebView() {
        screen.findViewById(R.id.rechargeAgreement).performClick();
        WebViewActivity page = (WebViewActivity) Screens.follow(screen);
        WebView web = page.findViewById(R.id.webView);
        // Only the page's ending is checked, so the host it is loaded from may change freely.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/recharge.html"));
    }
}
