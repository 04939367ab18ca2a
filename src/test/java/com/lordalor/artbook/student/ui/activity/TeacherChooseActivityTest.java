/*
 * Opens TeacherChooseActivity as the demo user. Tapping a classify row reloads the teacher list
 * with that classify's teachers. The apply button on a teacher row either refuses with a toast,
 * when the teacher has no review price, or sets RESULT_OK. In the second case the result carries
 * both the teacher and the classify checked at that moment, and the screen closes. Classify rows
 * are tapped by position, so their order comes from the server's seed.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.bean.Teacher;
import com.lordalor.artbook.student.ui.adapter.TeacherAdapter;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Teachers by classify; only a teacher with a review price can be chosen, and goes back with the classify. */
@RunWith(RobolectricTestRunner.class)
public class TeacherChooseActivityTest extends BackendTest {

    /**
     * Reads the adapter's data rather than the visible rows, so a match can come before the rows
     * are laid out.
     */
    private static List<String> names(RecyclerView teachers) {
        return ((TeacherAdapter) teachers.getAdapter()).getData().stream().map(Teacher::getDisplayName).collect(Collectors.toList());
    }

    @Test
    public void eachClassifyListsItsTeachersAndTheChosenOneGoesBack() throws Exception {
        loginDemoUser();
        TeacherChooseActivity chooser = Robolectric.buildActivity(TeacherChooseActivity.class).setup().get();
        RecyclerView classify = chooser.findViewById(R.id.teacherClassifyRv);
        RecyclerView teachers = chooser.findViewById(R.id.teacherRv);
        // the first classify (硬笔书法) is checked at first
        Screens.waitUntil(() -> names(teachers).equals(List.of("王老师")));
        // Row 2 of the classify list; the trailing note names which classify it is in the seed.
        classify.getChildAt(2).performClick();   // 素描
        Screens.waitUntil(() -> names(teachers).equals(List.of("李老师")));
        classify.getChildAt(1).performClick();   // 国画
        // The same teacher can appear under several classifies. The child count is also waited on
        // because names() can match before the rows exist to be clicked.
        Screens.waitUntil(() -> names(teachers).equals(List.of("王老师", "张老师")) && teachers.getChildCount() >= 2);

        // The second teacher has no review price: a toast appears and the chooser stays open.
        teachers.getChildAt(1).findViewById(R.id.apply_preview).performClick();
        assertEquals("该老师未设置点评价格", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());

        teachers.getChildAt(0).findViewById(R.id.apply_preview).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals(1, ((Teacher) result.getSerializableExtra(TeacherChooseActivity.EXTRA_TEACHER)).getId());
        // 22 is the classify checked when the teacher was chosen, not the first one shown.
        assertEquals(22, ((SystemDict) result.getSerializableExtra(TeacherChooseActivity.EXTRA_TEACHER_CLASSIFY)).getId());
        assertTrue(chooser.isFinishing());
    }
}
