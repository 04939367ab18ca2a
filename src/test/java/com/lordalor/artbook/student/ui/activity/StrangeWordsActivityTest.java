/*
 * Opens StrangeWordsActivity as the demo user. The grade list comes from the dictionary, and the
 * first grade is picked and saved on UserUtils. That grade's three cards are laid out in the book
 * view two per page, so the third card appears only after turning the page. Tapping a word starts
 * StrangeWordPlayerActivity with the Word. Choosing another grade from the grade list reloads the
 * book with that grade's cards and saves the new grade.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.bean.Word;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** New words: grades from the dictionary, the grade's cards two a page in the book, a word opens its player. */
@RunWith(RobolectricTestRunner.class)
public class StrangeWordsActivityTest extends BackendTest {

    @Test
    public void theFirstGradesCardsFillTheBookAndAWordOpensItsPlayer() throws Exception {
        loginDemoUser();
        StrangeWordsActivity activity = Robolectric.buildActivity(StrangeWordsActivity.class).setup().get();
        View book = activity.findViewById(R.id.book_view);
        // The book gets children only once the grades and cards have arrived, so this wait comes
        // before any check.
        Screens.waitUntil(() -> ((ViewGroup) book).getChildCount() > 0);
        assertEquals("一年级", ((TextView) activity.findViewById(R.id.grade_name)).getText().toString());
        // The screen also saves the chosen grade for the session: id 61 is the first grade.
        assertEquals(61, UserUtils.getInstance().getGrade().getId());
        // three cards of the grade: two on the first page, one on the second
        Screens.passTime(100);
        // The collected texts are the failure message, so a mismatch shows what the book held.
        assertTrue(String.valueOf(Screens.texts(book)), Screens.texts(book).containsAll(List.of("第一组", "第二组")));
        assertFalse(Screens.texts(book).contains("第三组"));

        // The first word of the left page's first card.
        RecyclerView words = book.findViewById(R.id.left_strange_words_recycler_view);
        words.getChildAt(0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(StrangeWordPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The Word travels as a Serializable extra under extra_word.
        assertEquals("龘", ((Word) player.getSerializableExtra("extra_word")).getChapterName());

        activity.findViewById(R.id.to_right).performClick();
        // Turning the page is animated, so time is advanced before reading the right page.
        Screens.passTime(1000);
        assertTrue(Screens.texts(book).contains("第三组"));
    }

    @Test
    public void choosingAnotherGradeShowsItsCards() throws Exception {
        loginDemoUser();
        StrangeWordsActivity activity = Robolectric.buildActivity(StrangeWordsActivity.class).setup().get();
        View book = activity.findViewById(R.id.book_view);
        Screens.waitUntil(() -> ((ViewGroup) book).getChildCount() > 0);
        // Opens the grade list; row 1 is the second grade.
        activity.findViewById(R.id.grade_view).performClick();
        RecyclerView grades = activity.findViewById(R.id.gradeRv);
        Screens.passTime(100);
        grades.getChildAt(1).performClick();
        // A word from the second grade's cards marks the reload as done; the saved grade then
        // becomes 62.
        Screens.waitUntil(() -> Screens.texts(book).contains("鑫"));
        assertEquals("二年级", ((TextView) activity.findViewById(R.id.grade_name)).getText().toString());
        assertEquals(62, UserUtils.getInstance().getGrade().getId());
    }
}
