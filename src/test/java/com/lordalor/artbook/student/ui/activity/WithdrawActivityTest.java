/*
 * Logs in as a seeded salesman with a 500.00 balance, not the demo user. The test opens
 * WithdrawActivity from a bare activity and fills in the payee name and account. A valid amount
 * sends the request, closes the form, and opens WithdrawSuccessActivity; the server balance drops,
 * and WithdrawRecordActivity lists the request as pending. An amount over the balance is refused
 * with a toast, and the balance is untouched. Balances are read from the server in hundredths.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import java.util.List;

/** Withdrawing from a salesman's balance (seeded user 13800000001 with 500.00) against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest extends BackendTest {

    private String token;
    private WithdrawActivity screen;

    @Before
    public void openWithdraw() throws IOException {
        // This account's token is stored once here, so user() keeps asking about it.
        login(server.url(), "13800000001", "123456");
        token = UserUtils.getInstance().getToken();
        // A bare activity launches the form, so that follow() can pick up the intent goIntent
        // starts from it.
        Activity achievement = Robolectric.buildActivity(Activity.class).setup().get();
        WithdrawActivity.goIntent(achievement, 2);
        screen = (WithdrawActivity) Screens.follow(achievement);
        ((TextView) screen.findViewById(R.id.name)).setText("王五");
        ((TextView) screen.findViewById(R.id.account)).setText("wangwu@example.com");
    }

    private JsonObject user() throws IOException {
        return call("user/user/getInfo", null, token).getAsJsonObject("data");
    }

    @Test
    public void appliesForAnAmountWithinTheBalanceAndSeesItInTheRecords() throws IOException {
        ((TextView) screen.findViewById(R.id.amount)).setText("120.5");
        screen.findViewById(R.id.confirm).performClick();
        Screens.waitUntil(screen::isFinishing);
        WithdrawSuccessActivity success = (WithdrawSuccessActivity) Screens.follow(screen);
        // 50000 − 12050 = 37950 hundredths: 500.00 − 120.50.
        assertEquals(37950, user().get("balance").getAsInt());
        success.findViewById(R.id.confirm).performClick();
        assertTrue(success.isFinishing());

        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        // The record shows the amount with two decimals, so "120.5" comes back as "120.50".
        Screens.waitUntil(() -> Screens.texts(records.findViewById(R.id.withdrawRecordRv)).contains("120.50"));
        List<String> row = Screens.texts(records.findViewById(R.id.withdrawRecordRv));
        assertTrue(row.toString(), row.containsAll(List.of("王五", "wangwu@example.com", "审核中")));
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws IOException {
        ((TextView) screen.findViewById(R.id.amount)).setText("500.01");
        screen.findViewById(R.id.confirm).performClick();
        // 500.01 is one cent over the balance, so the request is refused.
        Screens.waitUntil(() -> "余额不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
        // The balance stays at 50000 hundredths.
        assertEquals(50000, user().get("balance").getAsInt());
    }
}
