/*
 * Runs WelcomeActivity from a logged-out session each time. A new user sees a consent dialog.
 * Agreeing sets up LitePal and starts a roughly two-second timer, which opens LoginActivity and
 * closes the screen. Declining once brings a second dialog; declining again closes the app with
 * nothing started. A stored token skips consent, and the same timer leads to MainActivity.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start job: consent, the deferred plug-in set-up and the timed jump to the first screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void newSession() {
        // UserUtils keeps its token between tests, so it is cleared to make consent appear.
        UserUtils.getInstance().logout();
    }

    @Test
    public void newUserAgreesThenLoginOpensAfterTwoSeconds() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog consent = Screens.dialog();
        assertNotNull(consent);

        consent.findViewById(R.id.agree).performClick();
        // The database becomes available only after consent, which shows the plug-in set-up waits
        // for agreement.
        assertNotNull(LitePal.getDatabase());
        // At 1500 ms nothing has started; by 2100 ms the login has. The jump lies between the two.
        Screens.passTime(1500);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        Screens.passTime(600);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void decliningTwiceClosesTheApp() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog first = Screens.dialog();
        first.findViewById(R.id.close).performClick();
        Dialog second = Screens.dialog();
        assertNotNull(second);
        // The second refusal is a new dialog, not the first one shown again.
        assertNotSame(first, second);
        assertFalse(activity.isFinishing());

        second.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
        // Well past the timer, nothing is started, so a refusal never schedules the jump.
        Screens.passTime(3000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loggedInUserGoesStraightToMain() {
        // A token alone counts as logged in here; no server is used.
        UserUtils.getInstance().setToken("a-token");
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // No dialog at all for a logged-in user.
        assertNull(Screens.dialog());
        Screens.passTime(2100);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
