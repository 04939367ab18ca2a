/*
 * Tests the offline-course detail screen for the demo user. With enough gold, signing up takes the
 * 999.0 price from the balance, hides the buy button and opens CoursePaySuccessActivity. The order
 * then listed under user/bill/face shows in the order detail screen. With too little gold,
 * confirming leads to a recharge offer instead, and the buy button stays. Prices show in coins
 * with one decimal, while the balance is stored in hundredths.
 */
package com.lordalor.artbook.student.view.activity;

import static com.lordalor.artbook.student.view.activity.OldScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.bean.MyOfflineCourse;
import com.lordalor.artbook.student.ui.activity.RechargeActivity;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** An offline course (a banner of type 5): its detail, signing up with gold coins, and the order it leaves. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCourseDetailActivityTest extends BackendTest {

    @Test
    public void signsUpWithGoldAndShowsTheOrder() throws Exception {
        loginDemoUser();
        Activity caller = OldScreens.caller();
        OfflineCourseDetailActivity.goIntent(caller, "1");
        OfflineCourseDetailActivity detail = (OfflineCourseDetailActivity) Screens.follow(caller);
        View buy = detail.findViewById(R.id.buy_course);
        // Waiting for the buy button to become visible gives the detail time to load before its
        // texts are read.
        Screens.waitUntil(() -> buy.getVisibility() == View.VISIBLE);
        List<String> shown = Screens.texts(detail.findViewById(android.R.id.content));
        // The failure message lists every text found, so a missing one can be spotted.
        assertTrue(shown.toString(), shown.containsAll(List.of("暑期国画集训营", "青松书画中心", "999.0", "12/10人",
                "时间：2025/07/10 09:00-17:00", "地址：杭州市西湖区文三路1号")));

        tap(buy);
        tap(Screens.dialog().findViewById(R.id.confirm));
        // After paying, the button turns INVISIBLE, which marks the sign-up as done.
        Screens.waitUntil(() -> buy.getVisibility() == View.INVISIBLE);
        assertEquals(CoursePaySuccessActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        String token = UserUtils.getInstance().getToken();
        // The 999.0 price is taken as 99900 from the starting 100000, leaving 100.
        assertEquals(100000 - 99900, call("user/user/getInfo", null, token).getAsJsonObject("data").get("goldMoney").getAsInt());

        // the order, as the purchases list hands it over
        JsonObject order = call("user/bill/face?pageNo=1&pageSize=12", null, token).getAsJsonArray("data").get(0).getAsJsonObject();
        OfflineCourseOrderDetailActivity.goIntent(caller, new Gson().fromJson(order, MyOfflineCourse.class));
        Activity orderDetail = Screens.follow(caller);
        shown = Screens.texts(orderDetail.findViewById(android.R.id.content));
        // The order number shown must be the server's orderBillId.
        assertTrue(shown.toString(), shown.containsAll(List.of("交易成功", "暑期国画集训营", "开课时间：2025/07/10 09:00-17:00",
                "999.0", order.get("orderBillId").getAsString())));
    }

    @Test
    public void shortOfGoldOffersTheRecharge() throws Exception {
        loginDemoUser();
        // Course 1 is paid through balancePay first, which leaves too little gold for course 2.
        call("user/order/balancePay", "{\"tableId\":\"1\",\"orderType\":\"4\"}", UserUtils.getInstance().getToken());
        Activity caller = OldScreens.caller();
        OfflineCourseDetailActivity.goIntent(caller, "2");
        OfflineCourseDetailActivity detail = (OfflineCourseDetailActivity) Screens.follow(caller);
        View buy = detail.findViewById(R.id.buy_course);
        Screens.waitUntil(() -> buy.getVisibility() == View.VISIBLE);

        tap(buy);
        tap(Screens.dialog().findViewById(R.id.confirm));
        // The first confirm leads to a second dialog offering a recharge, and its confirm opens
        // RechargeActivity.
        Screens.waitUntil(() -> Screens.dialog() != null && Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("去充值"));
        tap(Screens.dialog().findViewById(R.id.confirm));
        assertEquals(RechargeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Nothing was bought, so the buy button is still visible.
        assertEquals(View.VISIBLE, buy.getVisibility());
    }
}
