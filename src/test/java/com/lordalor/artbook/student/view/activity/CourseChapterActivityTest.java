/*
 * Opens the chapter list of course 1 as the demo user. It checks that the three rows show, in
 * order, each chapter's title and its video length.
 */
package com.lordalor.artbook.student.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A course's chapter list, in order, with each video's length. */
@RunWith(RobolectricTestRunner.class)
public class CourseChapterActivityTest extends BackendTest {

    @Test
    public void listsTheCoursesChapters() throws Exception {
        loginDemoUser();
        Activity caller = OldScreens.caller();
        CourseChapterActivity.goIntent(caller, "1");
        CourseChapterActivity chapters = (CourseChapterActivity) Screens.follow(caller);
        RecyclerView list = chapters.findViewById(R.id.course_chapter_recycler_view);
        Screens.waitUntil(() -> list.getChildCount() == 3);

        // texts yields each row's title and then its length, so three chapters make six entries.
        assertEquals(List.of("横与竖", "时长：05:00", "撇与捺", "时长：05:20", "点与折", "时长：04:40"), Screens.texts(list));
    }
}
