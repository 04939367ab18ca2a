/*
 * Converts gold to silver on SilverExchangeActivity as the demo user and checks balances straight
 * from the backend. The silver field follows the gold typed, at 100 silver per gold. A successful
 * exchange shows a toast, closes the screen, and moves both balances. An amount over the balance
 * gets a refusal toast, leaves the screen open, and changes nothing on the server.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Gold to silver on SilverExchangeActivity against the backend replacement (demo user: 1000 gold, 500 silver). */
@RunWith(RobolectricTestRunner.class)
public class SilverExchangeActivityTest extends BackendTest {

    private SilverExchangeActivity screen;

    @Before
    public void openScreen() throws IOException {
        loginDemoUser();
        // Login comes first so the screen and user() share the demo user's token.
        screen = Robolectric.buildActivity(SilverExchangeActivity.class).setup().get();
    }

    /**
     * Fetched fresh on each call, so every assertion sees the server's current values, in
     * hundredths.
     */
    private JsonObject user() throws IOException {
        return call("user/user/getInfo", null, UserUtils.getInstance().getToken()).getAsJsonObject("data");
    }

    @Test
    public void typedGoldBecomesSilverAtTheRateShown() throws IOException {
        ((TextView) screen.findViewById(R.id.goldCoinNumber)).setText("5");
        // 5 gold × 100 = 500 silver, shown while typing and before anything is sent.
        assertEquals("500", ((TextView) screen.findViewById(R.id.silverCoinNumber)).getText().toString());
        screen.findViewById(R.id.exchange).performClick();
        // Closing the screen marks a finished exchange, so the toast is read only after that.
        Screens.waitUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.silver_exchange_success), ShadowToast.getTextOfLatestToast());
        // in hundredths: 1000 - 5 gold, 500 + 500 silver
        assertEquals(99500, user().get("goldMoney").getAsInt());
        // 50000 + 5 × 100 × 100 = 100000 hundredths of silver.
        assertEquals(100000, user().get("silverMoney").getAsInt());
    }

    @Test
    public void moreGoldThanTheBalanceIsRefused() throws IOException {
        ((TextView) screen.findViewById(R.id.goldCoinNumber)).setText("1001");
        screen.findViewById(R.id.exchange).performClick();
        // 1001 is one gold over the 1000 held, which brings the refusal toast.
        Screens.waitUntil(() -> "金币不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
        // Both balances keep their seed values: 100000 gold and 50000 silver in hundredths.
        assertEquals(100000, user().get("goldMoney").getAsInt());
        assertEquals(50000, user().get("silverMoney").getAsInt());
    }
}
