/*
 * Covers both ends of completing a profile. GenderActivity shows the stored gender, moves the
 * check to the tapped one and goes on to AvatarActivity. GradeActivity is given the gender, avatar
 * and nickname from the earlier steps. It saves them with the grade and school, then opens
 * MainActivity. The second test reads the result back from the backend and from the user cached in
 * UserUtils.
 */
package com.lordalor.artbook.student.view.activity;

import static com.lordalor.artbook.student.view.activity.OldScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.ui.activity.MainActivity;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Completing the profile: the gender, then (after the avatar and nickname) the grade and school, saved together. */
@RunWith(RobolectricTestRunner.class)
public class GenderActivityTest extends BackendTest {

    @Test
    public void theChosenGenderGoesOnToTheAvatarStep() throws Exception {
        loginDemoUser();
        GenderActivity gender = Robolectric.buildActivity(GenderActivity.class).setup().get();
        // the stored profile says boy
        assertEquals(View.VISIBLE, gender.findViewById(R.id.boy_check).getVisibility());

        // Tapping girl moves the check mark: girl's shows and boy's becomes INVISIBLE, so only the
        // tapped one stays marked.
        tap(gender.findViewById(R.id.girl));
        assertEquals(View.VISIBLE, gender.findViewById(R.id.girl_check).getVisibility());
        assertEquals(View.INVISIBLE, gender.findViewById(R.id.boy_check).getVisibility());
        tap(gender.findViewById(R.id.next_button));
        Activity avatar = Screens.follow(gender);
        assertEquals(AvatarActivity.class, avatar.getClass());
        // The avatar screen must stay open, not finish straight away.
        assertFalse(avatar.isFinishing());
    }

    @Test
    public void theLastStepSavesTheProfile() throws Exception {
        loginDemoUser();
        Activity avatarStep = OldScreens.caller();
        // Sex 0, the avatar path and the nickname are passed in the way the earlier steps would
        // pass them.
        GradeActivity.goIntent(avatarStep, 0, "avatar/girl.png", "小画家");
        GradeActivity grade = (GradeActivity) Screens.follow(avatarStep);
        RecyclerView grades = grade.findViewById(R.id.grade_recycler_view);
        // Waits for the nine grades and for a view holder at position 4, because the tap below
        // needs that row laid out.
        Screens.waitUntil(() -> grades.getAdapter().getItemCount() == 9 && grades.findViewHolderForAdapterPosition(4) != null);

        tap(grades.findViewHolderForAdapterPosition(4).itemView);
        ((TextView) grade.findViewById(R.id.school_name)).setText("实验小学");
        // Here the search runs on the search button. The first result becomes the school, not the
        // typed text, as the later check for the longer name shows.
        tap(grade.findViewById(R.id.search));
        RecyclerView schools = grade.findViewById(R.id.school_name_recycler_view);
        Screens.waitUntil(() -> schools.getChildCount() > 0);
        tap(schools.findViewHolderForAdapterPosition(0).itemView);
        tap(grade.findViewById(R.id.confirm));

        // The profile is read back only after MainActivity has been started. All five fields must
        // then hold the values passed in and chosen above.
        Screens.waitUntil(() -> shadowOf(grade).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(grade).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = call("user/user/getInfo", null, UserUtils.getInstance().getToken()).getAsJsonObject("data");
        assertEquals(0, user.get("sex").getAsInt());
        assertEquals("avatar/girl.png", user.get("avatar").getAsString());
        assertEquals("小画家", user.get("displayName").getAsString());
        assertEquals("五年级", user.getAsJsonObject("gradeType").get("itemText").getAsString());
        assertEquals("北京市实验小学", user.get("schoolName").getAsString());
        // The user cached in UserUtils must carry the new sex too, not only the backend.
        assertEquals(Integer.valueOf(0), UserUtils.getInstance().getUserinfo().getSex());
    }
}
