/*
 * Drives the chapter purchase through the real screens, with BackendTest's server answering every
 * call. The first test seeds an address and a reviewed work so a chapter opens. It then taps that
 * chapter's row on CourseSectionActivity, confirms the pay dialog and follows into
 * CourseSectionBuyActivity. There it buys the chapter with its material pack and checks the gold,
 * the order list and that the reloaded row now opens the player. The second test uses a new user
 * without gold to open the buy screen directly and checks that nothing is bought and that the gold
 * view leads to recharge.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.bean.Course;
import com.lordalor.artbook.student.bean.CourseChapter;
import com.lordalor.artbook.student.ui.adapter.CourseSectionListAdapter;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Buying a chapter in CourseSectionBuyActivity against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class CourseSectionBuyActivityTest extends BackendTest {

    /**
     * Authenticated call with no body, using the token current at call time, so it must run after
     * a login; the second test relies on this to act as the freshly registered user.
     */
    private JsonObject get(String path) throws Exception {
        return call(path, null, UserUtils.getInstance().getToken());
    }

    /**
     * Robolectric does not lay views out on its own, so the list is measured and laid out in a
     * 1080x1920 frame first; without it findViewByPosition returns null and the click throws. Only
     * rows that fit in that frame get views, so position must be among the first visible rows.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getLayoutManager().findViewByPosition(position).findViewById(R.id.item_view).performClick();
    }

    @Test
    public void buysAnOpenChapterWithItsMaterialPackAndPlaysIt() throws Exception {
        loginDemoUser();
        String token = UserUtils.getInstance().getToken();
        call("user/address/save", "{\"realName\":\"张三\",\"phone\":\"13800000000\",\"province\":\"北京市\",\"city\":\"北京市\","
                + "\"district\":\"海淀区\",\"detail\":\"学院路1号\",\"isDefault\":0}", token);
        // Chapter 1 of 国画基础 passed its review, so chapter 2 (9.90, with a 30.00 material pack) is open but not paid.
        call("user/product/initLessonChapter?lessonId=2", null, token);
        // The saved work's id is read from data.id of the answer, and the review the server adds
        // for it (score 90) is what opens the next chapter.
        JsonObject work = call("user/work/save", "{\"workImage\":\"h.png\",\"dictId\":\"22\",\"lessonId\":\"2\",\"lessonChapterId\":\"201\"}", token);
        server.addReview(work.getAsJsonObject("data").get("id").getAsInt(), 90, "很好");

        CourseSectionActivity section = Robolectric.buildActivity(CourseSectionActivity.class,
                new Intent().putExtra("extra_course_id", "2")).setup().get();
        RecyclerView list = section.findViewById(R.id.courseSectionRv);
        CourseSectionListAdapter chapters = (CourseSectionListAdapter) list.getAdapter();
        // The chapters arrive asynchronously; waiting for all four ensures row 1 has a view before
        // it is tapped.
        Screens.waitUntil(() -> chapters.getItemCount() == 4);
        tapRow(list, 1);
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains(section.getString(R.string.pay_chapter_dialog_tip)));
        Screens.dialog().findViewById(R.id.confirm).performClick();
        CourseSectionBuyActivity buy = (CourseSectionBuyActivity) Screens.follow(section);
        TextView cost = buy.findViewById(R.id.cost);
        // The cost is chapter plus pack, 9.90 + 30.00 = 39.90, and it is filled in after a server
        // answer, hence the wait rather than a direct assert.
        Screens.waitUntil(() -> "39.90".equals(cost.getText().toString()));
        assertEquals("《国画基础材料包》", ((TextView) buy.findViewById(R.id.goodName)).getText().toString());

        buy.findViewById(R.id.buySection).performClick();
        // A purchase with a pack first asks for the delivery address, so the wait holds until the
        // dialog that carries address_view is up.
        Screens.waitUntil(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.address_view) != null);
        // The address shows as province, city, district and detail joined with no separators.
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("北京市北京市海淀区学院路1号"));
        Screens.dialog().findViewById(R.id.confirm).performClick();
        Screens.waitUntil(buy::isFinishing);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // Gold is counted in hundredths: 100000 minus 990 for the chapter and 3000 for the pack
        // leaves 96010.
        assertEquals(100000 - 990 - 3000, get("user/user/getInfo").getAsJsonObject("data").get("goldMoney").getAsInt());
        assertEquals("国画基础材料包", get("user/bill/product?pageNo=1&pageSize=12").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("name").getAsString());

        // The chapter list reloads: the chapter is paid and now opens the player.
        Screens.waitUntil(() -> chapters.getData().get(1).getIsBuy() == 1);
        // Once the row's isBuy is 1, tapping it starts the player instead of the pay dialog; the
        // started intent is read from section, the activity holding the list.
        tapRow(list, 1);
        assertEquals(CourseChapterPlayerActivity.class.getName(), shadowOf(section).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutEnoughGoldNothingIsBoughtAndTheGoldCounterLeadsToRecharge() throws Exception {
        // A new user: no coins yet.
        register("13922223333", null);
        login(server.url(), "13922223333", "secret1");
        get("user/product/initLessonChapter?lessonId=3");
        // Course and CourseChapter are parsed with Gson from the server's own data, so the buy
        // screen gets the same kind of extras the chapter list would send.
        Course course = new Gson().fromJson(get("user/product/lessonDetail?lessonId=3").get("data"), Course.class);
        CourseChapter chapter = new Gson().fromJson(get("user/product/lessonChapter?lessonId=3")
                .getAsJsonArray("data").get(0), CourseChapter.class);

        CourseSectionBuyActivity buy = Robolectric.buildActivity(CourseSectionBuyActivity.class, new Intent()
                .putExtra("extra_course", course).putExtra("extra_course_chapter", chapter)).setup().get();
        // No material pack: the chapter is bought at once.
        assertEquals(View.GONE, buy.findViewById(R.id.goodNameView).getVisibility());
        // With no pack the click pays at once, with no address dialog in between.
        buy.findViewById(R.id.buySection).performClick();
        // The latest toast can be null until the refusal arrives; String.valueOf turns that into
        // "null" so equals never throws.
        Screens.waitUntil(() -> "金币不足，请先充值".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused purchase keeps the screen open, and the server still reports the chapter's
        // isBuy as 0.
        assertFalse(buy.isFinishing());
        assertEquals(0, get("user/product/lessonChapter?lessonId=3").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("isBuy").getAsInt());

        // The gold counter is the route to recharging; its click starts RechargeActivity straight
        // away, so no wait is needed.
        buy.findViewById(R.id.goldView).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
    }
}
