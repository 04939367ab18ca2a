/*
 * Buys teacher 1's review package twice with gold. The screen lists the teacher's two packages,
 * and the add button doubles the total. Paying opens TeacherMealPaySuccessActivity, takes the gold
 * and records one bill that holds all the reviews.
 */
package com.lordalor.artbook.student.view.activity;

import static com.lordalor.artbook.student.view.activity.OldScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buying a teacher's review package with gold coins (from the teacher lists, "buy again", a work's detail). */
@RunWith(RobolectricTestRunner.class)
public class TeacherBuyActivityTest extends BackendTest {

    @Test
    public void buysTwoFiveReviewPackagesWithGold() throws Exception {
        loginDemoUser();
        Activity caller = OldScreens.caller();
        TeacherBuyActivity.goIntent(caller, 1);
        TeacherBuyActivity buy = (TeacherBuyActivity) Screens.follow(caller);
        RecyclerView meals = buy.findViewById(R.id.teacher_times_meal_recycler_view);
        // Both the adapter count and the laid-out children must reach two, since row 1 is tapped
        // next.
        Screens.waitUntil(() -> meals.getAdapter().getItemCount() == 2 && meals.getChildCount() == 2);
        assertEquals("王老师", ((TextView) buy.findViewById(R.id.nickname)).getText().toString());

        // the 5-review package of 硬笔书法 (80 coins), twice
        tap(meals.findViewHolderForAdapterPosition(1).itemView);
        // add raises the count from one to two, so the 80-coin package totals 160.0.
        tap(buy.findViewById(R.id.add));
        assertEquals("160.0", ((TextView) buy.findViewById(R.id.pay_total)).getText().toString());
        tap(buy.findViewById(R.id.confirm_pay));
        // Paying needs a second confirm, in the dialog.
        tap(Screens.dialog().findViewById(R.id.confirm));

        Screens.waitUntil(buy::isFinishing);
        assertEquals(TeacherMealPaySuccessActivity.class.getName(),
                shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        String token = UserUtils.getInstance().getToken();
        // 160 coins are 16000 in stored units, leaving 84000.
        assertEquals(100000 - 16000, call("user/user/getInfo", null, token).getAsJsonObject("data").get("goldMoney").getAsInt());
        JsonObject pack = call("user/bill/review?pageNo=1&pageSize=12", null, token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, pack.get("teacherId").getAsInt());
        // Two packages of five reviews make a total of 10.
        assertEquals(10, pack.get("total").getAsInt());
    }
}
