/*
 * Tests CourseActivity with the demo user. The formal tab loads first into the CourseAdapter,
 * tapping the trial tab replaces its data, and each row's buttons lead on. names turns the
 * adapter's data into course names so whole lists are compared in order. The RecyclerView is
 * measured and laid out by hand so that row views exist for findViewHolderForAdapterPosition. The
 * detail button is followed into CourseDetailActivity, whose WebView must load the course HTML;
 * the study button must start CourseSectionActivity.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.bean.Course;
import com.lordalor.artbook.student.ui.adapter.CourseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The course list of CourseActivity against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest extends BackendTest {

    private static List<String> names(CourseAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (Course c : adapter.getData()) {
            out.add(c.getName());
        }
        return out;
    }

    @Test
    public void listsCoursesByTypeAndOpensTheDetailOrTheChapters() throws Exception {
        loginDemoUser();
        CourseActivity courses = Robolectric.buildActivity(CourseActivity.class).setup().get();
        RecyclerView list = courses.findViewById(R.id.courseRv);
        CourseAdapter adapter = (CourseAdapter) list.getAdapter();
        // Formal courses first, then the trial tab replaces them.
        Screens.waitUntil(() -> adapter.getData().size() > 0);
        // The list must equal exactly these two names, in this order.
        assertEquals(List.of("国画基础", "素描进阶"), names(adapter));
        courses.findViewById(R.id.experienceCourse).performClick();
        // Waits for the exact trial list rather than for any change, so a stale formal list cannot
        // pass.
        Screens.waitUntil(() -> names(adapter).equals(List.of("硬笔书法入门（体验课）")));

        // Without a layout pass the RecyclerView has no child rows; the plain ints are read as
        // MeasureSpecs in UNSPECIFIED mode.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.courseDetail).performClick();
        // follow consumes the detail intent, so the check after goStudy reads a fresh one.
        CourseDetailActivity detail = (CourseDetailActivity) Screens.follow(courses);
        WebView info = detail.findViewById(R.id.webview);
        Screens.waitUntil(() -> shadowOf(info).getLastLoadDataWithBaseURL() != null);
        // getLastLoadDataWithBaseURL stays null until the WebView is given data, which the wait
        // relies on.
        assertTrue(shadowOf(info).getLastLoadDataWithBaseURL().data.contains("<p>三节课掌握基本笔画。</p>"));

        // Row 0 is still the trial course; opening the detail did not change the list.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goStudy).performClick();
        assertEquals(CourseSectionActivity.class.getName(), shadowOf(courses).getNextStartedActivity().getComponent().getClassName());
    }
}
