/*
 * Drives MineActivity's profile editor against the test backend. Each test logs in the demo user,
 * opens the editor and changes a field through the real dialogs. It then checks both the stored
 * profile from user/user/getInfo and what the screen shows. Every edit ends with waitSaved, which
 * waits for the save-success toast and then clears the toast record. The edits in the second test
 * run in order on one profile, so the age check at its end depends on the birthday changed
 * earlier.
 */
package com.lordalor.artbook.student.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.ui.activity.MineActivity;
import com.lordalor.artbook.student.ui.widget.wheelpicker.WheelPicker;
import com.lordalor.artbook.student.utils.UserUtils;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.Period;
import java.util.List;

/** The user info entry of MineActivity (shown first): each change is saved and is what the next getInfo returns. */
@RunWith(RobolectricTestRunner.class)
public class UserinfoFragmentTest extends BackendTest {

    private MineActivity mine;

    /**
     * The header must hold text before edit is tapped, so the editor opens on a loaded profile
     * rather than an empty one.
     */
    private void openUserinfo() throws Exception {
        loginDemoUser();
        mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        Screens.waitUntil(() -> mine.findViewById(R.id.name_and_id) != null
                && ((TextView) mine.findViewById(R.id.name_and_id)).length() > 0);
        mine.findViewById(R.id.edit).performClick();
    }

    /**
     * Reads the profile with the logged-in token, so assertions check what the backend kept, not
     * only what the screen shows.
     */
    private JsonObject info() throws Exception {
        return call("user/user/getInfo", null, UserUtils.getInstance().getToken()).getAsJsonObject("data");
    }

    private void waitSaved() {
        Screens.waitUntil(() -> mine.getString(R.string.save_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Clearing the toast record means the next waitSaved needs a new toast; without it, the
        // first save's toast would satisfy every later wait at once.
        ShadowToast.reset();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Gives 0 when the image is not a BitmapDrawable; the expected colour is opaque and so never
     * 0, and a wait on it keeps polling until a bitmap is shown.
     */
    private static int centerColour(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void aPickedAvatarIsUploadedAndSaved() throws Exception {
        openUserinfo();
        Screens.readyPicker();
        mine.findViewById(R.id.edit_avatar).performClick();
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        File picked = new File(mine.getCacheDir(), "avatar.png");
        byte[] png = Files.readAllBytes(new File("stubs/server/www/teacher1.png").toPath());
        Files.write(picked.toPath(), png);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getAbsolutePath());
        // The selector's own UI is skipped: its result listener is called with one picked file, as
        // a real pick would call it.
        PictureSelectionConfig.listener.onResult(List.of(media));
        waitSaved();

        String avatar = info().get("avatar").getAsString();
        // The avatar path saved in the profile must name a server file whose bytes equal the
        // picked PNG, so the upload is checked byte for byte.
        assertArrayEquals(png, server.file(avatar));
        // the screen loads the new avatar from the server: teacher1.png is a purple disc
        Screens.waitUntil(() -> centerColour(mine.findViewById(R.id.avatar)) == 0xFF9B59B6);
    }

    @Test
    public void nameGenderBirthdayGradeAndSchoolAreSaved() throws Exception {
        openUserinfo();

        mine.findViewById(R.id.nickname_view).performClick();
        Dialog input = Screens.dialog();
        ((EditText) input.findViewById(R.id.message_input)).setText("小画家");
        input.findViewById(R.id.confirm).performClick();
        waitSaved();
        assertEquals("小画家", info().get("displayName").getAsString());
        // startsWith is used because the header holds more text after the name.
        Screens.waitUntil(() -> text(mine.getWindow().getDecorView(), R.id.name_and_id).startsWith("小画家"));

        mine.findViewById(R.id.gender_view).performClick();
        waitSaved();
        // One tap on the gender row saves at once, with no dialog, and leaves sex 0 in the
        // profile.
        assertEquals(0, info().get("sex").getAsInt());

        // the wheels start on the stored birthday (2014-03-01); one year earlier on the year wheel
        mine.findViewById(R.id.birthday_view).performClick();
        Dialog birthday = Screens.dialog();
        WheelPicker year = birthday.findViewById(R.id.year_picker);
        // One position back on the year wheel turns 2014 into 2013; passTime lets the animated
        // scroll settle before confirm reads the selection.
        year.setSelectedItemPosition(year.getCurrentItemPosition() - 1, true);
        Screens.passTime(1000);
        birthday.findViewById(R.id.confirm).performClick();
        waitSaved();
        assertEquals("2013-03-01", info().get("birthday").getAsString());

        // grade from the dictionary, school searched in the school list
        mine.findViewById(R.id.grade_and_school_view).performClick();
        // The grade dialog counts as ready once its list shows all nine grades; child 4 is the
        // fifth grade, which the profile must then hold.
        Screens.waitUntil(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.grade_recycler_view) != null
                && ((RecyclerView) Screens.dialog().findViewById(R.id.grade_recycler_view)).getChildCount() == 9);
        Dialog grade = Screens.dialog();
        ((RecyclerView) grade.findViewById(R.id.grade_recycler_view)).getChildAt(4).performClick();
        grade.findViewById(R.id.school_name).performClick();
        Dialog school = Screens.dialog();
        EditText search = school.findViewById(R.id.school_name);
        search.setText("深圳");
        // The school search runs on the keyboard's done action, and the single result for this
        // text is picked.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView schools = school.findViewById(R.id.school_name_recycler_view);
        Screens.waitUntil(() -> schools.getChildCount() == 1);
        schools.getChildAt(0).performClick();
        school.findViewById(R.id.confirm).performClick();
        // Confirming the school dialog writes the pick back into the grade dialog's school field,
        // and only then is the grade dialog confirmed.
        assertEquals("深圳市南山实验学校", text(grade.getWindow().getDecorView(), R.id.school_name));
        grade.findViewById(R.id.confirm).performClick();
        waitSaved();
        JsonObject saved = info();
        assertEquals("五年级", saved.getAsJsonObject("gradeType").get("itemText").getAsString());
        assertEquals("深圳市南山实验学校", saved.get("schoolName").getAsString());
        // The profile row joins grade and school with two spaces.
        Screens.waitUntil(() -> text(mine.getWindow().getDecorView(), R.id.grade_and_school).equals("五年级  深圳市南山实验学校"));
        // The age follows from the 2013-03-01 birthday saved above, in whole years; a day before
        // that date's anniversary, Period gives one year less.
        assertEquals(Period.between(LocalDate.of(2013, 3, 1), LocalDate.now()).getYears() + "岁", text(mine.getWindow().getDecorView(), R.id.age));
    }
}
