/*
 * Opens the help entry of MineActivity and checks that a question loaded from the server expands
 * to show its answer. It also checks that after the activity is recreated, choosing help leaves
 * exactly one visible fragment in frame_layout.
 */
package com.lordalor.artbook.student.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.ui.activity.MineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The help entry of MineActivity: the server's questions, each opening to its answer. */
@RunWith(RobolectricTestRunner.class)
public class HelpFragmentTest extends BackendTest {

    @Test
    public void questionsFromTheServerExpandToTheirAnswers() throws Exception {
        loginDemoUser();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.helpView).performClick();
        // helpRv exists only once the help fragment's view is in, and it has children only after
        // the server's questions are bound.
        Screens.waitUntil(() -> mine.findViewById(R.id.helpRv) != null
                && ((RecyclerView) mine.findViewById(R.id.helpRv)).getChildCount() > 0);
        RecyclerView list = mine.findViewById(R.id.helpRv);

        View first = list.getChildAt(0);
        assertEquals("如何购买课程章节？", Screens.texts(first).get(0));
        // Answers start collapsed.
        assertFalse(first.findViewById(R.id.answer_content).isShown());

        first.findViewById(R.id.title_view).performClick();
        // Child 0 is looked up again rather than reusing the first view, since the expand may
        // rebind the row.
        Screens.waitUntil(() -> list.getChildAt(0).findViewById(R.id.answer_content).isShown());
        assertTrue(Screens.texts(list.getChildAt(0)).contains("进入课程后点击未解锁的章节，确认价格后使用金币支付即可。"));
    }

    @Test
    public void afterTheScreenIsRecreatedOnlyTheChosenEntryShows() throws Exception {
        loginDemoUser();
        ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup();
        // Lets the first fragment be added before recreate, so there is state for the fragment
        // manager to restore.
        Screens.settle();
        // A rotation recreates the screen; the fragment manager brings back the user info page.
        controller.recreate();
        Screens.settle();
        MineActivity mine = controller.get();
        mine.findViewById(R.id.helpView).performClick();
        Screens.settle();
        // Counts the visible fragments in frame_layout. A restored page left showing beside the
        // help page would give 2.
        int shown = 0;
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frame_layout && f.isVisible()) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }
}
