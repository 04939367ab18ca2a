/*
 * Opens teacher 1's page as the demo user. It checks that the profile texts, a certificate and a
 * work title show, and that each of the two lists holds one item.
 */
package com.lordalor.artbook.student.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A teacher's page (a banner of type 1, a teacher's avatar): profile, certificates and works. */
@RunWith(RobolectricTestRunner.class)
public class TeacherMainActivityTest extends BackendTest {

    @Test
    public void showsTheTeachersProfileCertificatesAndWorks() throws Exception {
        loginDemoUser();
        Activity caller = OldScreens.caller();
        TeacherMainActivity.goIntent(caller, "1");
        TeacherMainActivity page = (TeacherMainActivity) Screens.follow(caller);
        // The teacher's name appearing marks the page as loaded; the other texts are read after
        // that.
        Screens.waitUntil(() -> Screens.texts(page.findViewById(android.R.id.content)).contains("王老师"));

        List<String> shown = Screens.texts(page.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.containsAll(List.of("硬笔书法", "国画", "硕士", "女", "青松书画中心", "书法家协会会员", "《墨竹图》")));
        RecyclerView honors = page.findViewById(R.id.teacher_honor_recycler_view);
        RecyclerView works = page.findViewById(R.id.teacher_opus_recycler_view);
        // Adapter counts are used, so items that are not laid out on screen count too.
        assertEquals(1, honors.getAdapter().getItemCount());
        assertEquals(1, works.getAdapter().getItemCount());
    }
}
