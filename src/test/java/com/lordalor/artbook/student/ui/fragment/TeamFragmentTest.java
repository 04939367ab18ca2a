/*
 * Registers a new user through RegisterActivity with an invite code, then checks the team pages of
 * both users. The invitee's page names the inviter. On the inviter's page, after a recharge and a
 * free trial course the invitee is listed on the trial tab with "50.00". After a formal course,
 * the invitee leaves the trial tab. Direct server calls use the invitee's saved token while the
 * screens show whoever is signed in.
 */
package com.lordalor.artbook.student.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.ui.activity.MainActivity;
import com.lordalor.artbook.student.ui.activity.MineActivity;
import com.lordalor.artbook.student.ui.activity.RegisterActivity;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

/** The team page of the profile: the users registered with one's invite code, as trial and as formal students. */
@RunWith(RobolectricTestRunner.class)
public class TeamFragmentTest extends BackendTest {

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Opens the profile of whoever is signed in at its team page. */
    private static View openTeam() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.teamView).performClick();
        Screens.passTime(100);
        return mine.findViewById(R.id.teamRv);
    }

    @Test
    public void anInviteeRegisteredWithTheCodeJoinsTheInvitersTeam() throws IOException {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.telephone, "13955556666");
        register.findViewById(R.id.getCode).performClick();
        Screens.waitUntil(() -> server.smsCode("13955556666") != null);
        type(register, R.id.verifyCode, server.smsCode("13955556666"));
        type(register, R.id.password, "secret1");
        // The invitee's page later names the demo user as inviter, so this code is expected to be
        // the demo user's.
        type(register, R.id.inviteCode, "s3800000000");
        register.findViewById(R.id.register).performClick();
        // Registering signs the new user in and starts MainActivity.
        Screens.waitUntil(() -> UserUtils.getInstance().isLogin());
        assertTrue(Screens.follow(register) instanceof MainActivity);
        Screens.waitUntil(() -> UserUtils.getInstance().getUserinfo() != null);
        // The invitee's token is kept because loginDemoUser later replaces the session.
        String invitee = UserUtils.getInstance().getToken();

        // the invitee's own team page names the inviter (team/info of the pid)
        View own = openTeam();
        Screens.waitUntil(() -> Screens.texts(own).contains("上级邀请人：演示用户"));

        // the invitee recharges 50 yuan and takes the free trial course: still a trial student
        call("user/order/wxPay", "{\"money\":\"5000\"}", invitee);
        // The order is marked paid so that the recharge reaches the balance used by the next
        // payment.
        assertTrue(server.markPaid(server.lastOrderId()));
        call("user/order/balancePay", "{\"orderType\":\"1\",\"tableId\":\"1\"}", invitee);

        loginDemoUser();
        View team = openTeam();
        // The tab shown first lists nobody while the invitee is only a trial student.
        Screens.waitUntil(() -> team.findViewById(R.id.empty_view) != null);
        assertEquals("0.00", ((TextView) team.findViewById(R.id.incomeTotal)).getText().toString());
        team.findViewById(R.id.experienceCourse).performClick();
        Screens.waitUntil(() -> Screens.texts(team).contains("13955556666"));
        List<String> row = Screens.texts(team);
        // The row's texts are included in the assertion message to help when it fails.
        assertTrue(row.toString(), row.containsAll(List.of("用户6666", "50.00", "演示用户")));

        // buying a formal course makes them a formal student
        assertEquals(10200, call("user/order/balancePay", "{\"orderType\":\"1\",\"tableId\":\"2\"}", invitee).get("code").getAsInt());
        team.findViewById(R.id.formalCourse).performClick();
        // the trial tab's row still shows until the formal list is answered
        Screens.settle();
        assertTrue(Screens.texts(team).contains("13955556666"));
        team.findViewById(R.id.experienceCourse).performClick();
        // Back on the trial tab the invitee is gone, since the formal purchase moved them out.
        Screens.waitUntil(() -> team.findViewById(R.id.empty_view) != null);
    }
}
