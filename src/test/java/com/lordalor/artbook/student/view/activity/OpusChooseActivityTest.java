/*
 * Saves two works in classify 22 for the demo user, then checks both in OpusChooseActivity for
 * teacher 1 and sends them. Afterwards the teacher's list holds three works, and the gold balance
 * has dropped by two review prices.
 */
package com.lordalor.artbook.student.view.activity;

import static com.lordalor.artbook.student.view.activity.OldScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing works of one classify to send to a teacher for review (from "invite a review"). */
@RunWith(RobolectricTestRunner.class)
public class OpusChooseActivityTest extends BackendTest {

    @Test
    public void sendsTheCheckedWorksToTheTeacher() throws Exception {
        loginDemoUser();
        String token = UserUtils.getInstance().getToken();
        call("user/work/save", "{\"workImage\":\"a.png\",\"workInfo\":\"荷花\",\"dictId\":\"22\"}", token);
        call("user/work/save", "{\"workImage\":\"b.png\",\"workInfo\":\"山水\",\"dictId\":\"22\"}", token);
        Activity caller = OldScreens.caller();
        OpusChooseActivity.goIntent(caller, 1, "22");
        OpusChooseActivity choose = (OpusChooseActivity) Screens.follow(caller);
        RecyclerView works = choose.findViewById(R.id.opus_recycler_view);
        // At least three items are needed: the two new works plus the one sent earlier.
        Screens.waitUntil(() -> works.getAdapter().getItemCount() >= 3 && works.getChildCount() > 0);

        // the two new works (newest first); the older one was sent to this teacher before
        for (int i = 0; i < 2; i++) {
            // Each row is scrolled to and laid out first, because findViewHolderForAdapterPosition
            // returns null for a row that is not bound.
            works.scrollToPosition(i);
            Screens.settle();
            tap(works.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.checkbox));
        }
        tap(choose.findViewById(R.id.apply_comment));
        Screens.waitUntil(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.confirm) != null);
        tap(Screens.dialog().findViewById(R.id.confirm));
        // Confirming the dialog finishes the screen at once, before the server's list is checked.
        assertTrue(choose.isFinishing());

        JsonArray sent = call("user/work/selfList?dictId=22&teacherId=1&pageNo=1&pageSize=12", null, token).getAsJsonArray("data");
        // Three works: the two just sent and the one sent before.
        assertEquals(3, sent.size());
        // no review package bought: each review costs the teacher's price, 20 coins
        assertEquals(100000 - 2 * 2000, call("user/user/getInfo", null, token).getAsJsonObject("data").get("goldMoney").getAsInt());
    }
}
