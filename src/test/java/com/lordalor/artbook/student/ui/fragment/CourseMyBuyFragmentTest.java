/*
 * Buys one chapter of lesson 3 by direct server calls, then follows the path a person takes
 * through the screens. The path goes from the bought-course list in MineActivity, to the order
 * detail, to the course's chapter list. The order fetched from the bill list gives the order
 * number that the detail screen must show.
 */
package com.lordalor.artbook.student.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.ui.activity.CourseMyBuyDetailActivity;
import com.lordalor.artbook.student.ui.activity.CourseSectionActivity;
import com.lordalor.artbook.student.ui.activity.MineActivity;
import com.lordalor.artbook.student.ui.adapter.MyBuyCourseAdapter;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** My courses in MineActivity: the bought courses, their detail and going on to study. */
@RunWith(RobolectricTestRunner.class)
public class CourseMyBuyFragmentTest extends BackendTest {

    @Test
    public void aBoughtCourseShowsItsOrderAndLeadsBackToItsChapters() throws Exception {
        loginDemoUser();
        String token = UserUtils.getInstance().getToken();
        // The chapter call for lesson 3 comes before the payment for its chapter 301.
        call("user/product/initLessonChapter?lessonId=3", null, token);
        call("user/order/lessonPay", "{\"lessonId\":\"3\",\"chapterIds\":\"301\",\"orderType\":\"14\"}", token);
        // The first entry of the lesson bill list is expected to be the order just paid, and its
        // orderBillId is compared on the detail screen.
        JsonObject order = call("user/bill/lesson?pageNo=1&pageSize=9", null, token).getAsJsonArray("data").get(0).getAsJsonObject();

        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.courseView).performClick();
        // courseRv does not exist until the course fragment's view is inflated, and it has
        // children only once its rows are laid out.
        Screens.waitUntil(() -> mine.findViewById(R.id.courseRv) != null
                && ((RecyclerView) mine.findViewById(R.id.courseRv)).getChildCount() > 0);
        RecyclerView list = mine.findViewById(R.id.courseRv);
        assertEquals(1, ((MyBuyCourseAdapter) list.getAdapter()).getData().size());
        // Screens.texts collects the texts shown in a row; both the course title and the price
        // "19.90" must appear.
        assertTrue(Screens.texts(list.getChildAt(0)).containsAll(List.of("素描进阶", "19.90")));

        list.getChildAt(0).performClick();
        CourseMyBuyDetailActivity detail = (CourseMyBuyDetailActivity) Screens.follow(mine);
        assertEquals(order.get("orderBillId").getAsString(), ((TextView) detail.findViewById(R.id.order_number)).getText().toString());
        assertEquals("19.90", ((TextView) detail.findViewById(R.id.pay_money)).getText().toString());
        // A freshly paid order has no refund, so the refund date row is hidden.
        assertFalse(detail.findViewById(R.id.refund_date_view).isShown());

        detail.findViewById(R.id.study).performClick();
        CourseSectionActivity section = (CourseSectionActivity) Screens.follow(detail);
        RecyclerView chapters = section.findViewById(R.id.courseSectionRv);
        // Only one chapter was bought, yet the chapter list holds all three chapters of the
        // lesson.
        Screens.waitUntil(() -> chapters.getAdapter().getItemCount() == 3);
    }
}
