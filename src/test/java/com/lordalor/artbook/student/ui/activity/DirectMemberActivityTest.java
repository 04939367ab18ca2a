/*
 * Builds a two-level referral chain and checks the achievement page that MineActivity opens for
 * the demo user. Two registrations with invite codes put one new user under the demo user and the
 * other under the first. The test reads the member list and its header, then follows a member's
 * direct-member count into DirectMemberActivity to find that member's own invitee. Finally it
 * tries the header's withdraw, record and receive actions.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The achievement page of a salesman: their direct members, each member's own direct members, and the way to withdraw. */
@RunWith(RobolectricTestRunner.class)
public class DirectMemberActivityTest extends BackendTest {

    @Test
    public void aMembersDirectCountOpensTheirDirectMembers() throws IOException {
        // Each registration carries an invite code, so the second user lands one level below the
        // first; the counts of 1 and 0 read later depend on this order.
        register("13955556666", "s3800000000");
        register("13977778888", "s3955556666");
        loginDemoUser();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.achievementView).performClick();
        // Lets the clock run briefly so that the page opened by the click is in place before
        // memberRv is looked up.
        Screens.passTime(100);
        RecyclerView members = mine.findViewById(R.id.memberRv);
        Screens.waitUntil(() -> Screens.texts(members).contains("13955556666"));
        // the header (balance, frozen reward) comes in an answer of its own
        Screens.settle();
        assertTrue(Screens.texts(members).contains("用户6666"));
        // Nothing has been earned in this test, so the balance reads 0.00.
        assertEquals("0.00", ((TextView) members.findViewById(R.id.balance)).getText().toString());

        View count = members.findViewById(R.id.directMember);
        // The first new user has exactly one invitee, the second registration.
        assertEquals("1", ((TextView) count).getText().toString());
        count.performClick();
        DirectMemberActivity direct = (DirectMemberActivity) Screens.follow(mine);
        RecyclerView list = direct.findViewById(R.id.directMemberRv);
        Screens.waitUntil(() -> Screens.texts(list).contains("13977778888"));
        assertTrue(Screens.texts(list).contains("用户8888"));
        // The second new user invited no one, so their count is 0.
        assertEquals("0", ((TextView) list.findViewById(R.id.directMember)).getText().toString());

        // from the header: withdraw the balance, see the records; the frozen reward is not due yet
        members.findViewById(R.id.withdraw).performClick();
        Intent withdraw = shadowOf(mine).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdraw screen gets extra_type 2; the default of 0 given to getIntExtra makes a
        // missing extra fail the check.
        assertEquals(2, withdraw.getIntExtra("extra_type", 0));
        members.findViewById(R.id.withdrawRecord).performClick();
        assertTrue(Screens.follow(mine) instanceof WithdrawRecordActivity);
        members.findViewById(R.id.receive).performClick();
        // The frozen reward cannot be claimed yet, and the refusal comes as a toast.
        assertEquals("不符合领取条件", ShadowToast.getTextOfLatestToast());
    }
}
