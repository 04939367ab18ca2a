/*
 * Checks that a reply rejecting the token logs the user out and that confirming the prompt then
 * starts LoginActivity. The test sets a token the backend replacement never issued, opens
 * MainActivity so its calls are refused, waits for the confirm dialog, and reads the next started
 * intent.
 */
package com.lordalor.artbook.student.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.ui.activity.LoginActivity;
import com.lordalor.artbook.student.ui.activity.MainActivity;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest extends BackendTest {

    @Test
    public void aCallAnsweredTokenInvalidLogsOutAndLeadsToLogin() {
        // A token never handed out by the server, so MainActivity's authenticated calls are
        // answered as invalid.
        UserUtils.getInstance().setToken("a-token-the-server-never-gave");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only a dialog holding R.id.confirm ends the wait, so another dialog showing first does
        // not.
        Screens.waitUntil(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.confirm) != null);
        // The logout has already happened before the person taps anything.
        assertFalse(UserUtils.getInstance().isLogin());

        Dialog dialog = Screens.dialog();
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
