/*
 * Checks OpusActivity's two tabs, the square of reviewed works of all students and the user's own
 * works, each loading 12 items a page and the next page when the list reaches its end. The test
 * saves 13 works through the server and reviews all but the last, then reads each tab's adapter
 * data rather than the shown rows, since only rows near the scroll position are laid out. A tap on
 * a square item starts OpusDetailStudentActivity, and the comment button of an own work starts
 * OpusDetailActivity, both carrying the work id.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.ui.adapter.MyOpusAdapter;
import com.lordalor.artbook.student.ui.adapter.StudentOpusAdapter;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The square (students' works) and my works, 12 a page; a tap opens the work. */
@RunWith(RobolectricTestRunner.class)
public class OpusActivityTest extends BackendTest {

    /** Scrolls to the end of the list, where the adapter asks for the next page. */
    private static void scrollToEnd(RecyclerView list) {
        // Scrolling to the last index triggers the adapter's load of the next page; with an empty
        // adapter the index would be -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // passTime lets layout and the page request run.
        Screens.passTime(100);
    }

    @Test
    public void bothTabsPageTwelveAtATimeAndATapOpensTheWork() throws Exception {
        loginDemoUser();
        String token = UserUtils.getInstance().getToken();
        // the seeded work and 12 more, all reviewed: two pages; the 13th, not yet reviewed, isn't in the square
        for (int i = 1; i <= 13; i++) {
            // The id of each saved work is read from the reply's data object.
            int id = call("user/work/save", "{\"workImage\":\"w" + i + ".png\",\"workInfo\":\"作品" + i + "\",\"dictId\":\"22\"}", token)
                    .getAsJsonObject("data").get("id").getAsInt();
            if (i < 13) {
                // A score of 80 and the text 好; the review is what puts a work in the square.
                server.addReview(id, 80, "好");
            }
        }
        OpusActivity activity = Robolectric.buildActivity(OpusActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.opusRv);

        StudentOpusAdapter square = (StudentOpusAdapter) list.getAdapter();
        // The seeded work and the 12 reviewed ones make 13: the first page holds 12 and the second
        // page adds the last one.
        Screens.waitUntil(() -> square.getData().size() == 12);
        scrollToEnd(list);
        Screens.waitUntil(() -> square.getData().size() == 13);
        // Back to the top so the first item's holder is laid out before the tap.
        list.scrollToPosition(0);
        Screens.passTime(100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent student = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpusDetailStudentActivity.class.getName(), student.getComponent().getClassName());
        assertEquals(square.getData().get(0).getId(), student.getIntExtra("extra_opus_id", 0));
        // Opening the started intent checks that the detail accepts the id and stays open.
        OpusDetailStudentActivity shown = Robolectric.buildActivity(OpusDetailStudentActivity.class, student).setup().get();
        Screens.settle();
        assertFalse(shown.isFinishing());

        // supportView switches the same RecyclerView to the own-works adapter, so the adapter is
        // read again.
        activity.findViewById(R.id.supportView).performClick();
        MyOpusAdapter mine = (MyOpusAdapter) list.getAdapter();
        Screens.waitUntil(() -> mine.getData().size() == 13);   // the publish header and 12 works
        scrollToEnd(list);
        // The second page brings the header plus all 14 own works, the unreviewed 13th included.
        Screens.waitUntil(() -> mine.getData().size() == 15);
        // Exactly one header of type 1: appending the second page does not add it again.
        assertEquals(1, mine.getData().stream().filter(o -> o.getItemType() == 1).count());
        // Position 1, right after the header, holds the newest work, 作品13, so the list runs newest
        // first.
        assertEquals("作品13", mine.getData().get(1).getWorkInfo());
        list.scrollToPosition(1);
        Screens.passTime(100);
        // The tap goes to the lookComment button inside the item, not the item itself.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lookComment).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpusDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(mine.getData().get(1).getId(), detail.getIntExtra("extra_opus_id", 0));
    }
}
