/*
 * Fills in the feedback form in MineActivity and checks what the server keeps. The helper signs
 * in, opens the form and picks the first of the three feedback types the server returns. The
 * picture selector's result is fed in through its static listener, and the server is then asked
 * for the stored feedback and for the uploaded file's bytes. The second test checks that each ×
 * removes the picture it belongs to, even after earlier removals have shifted the positions. It
 * also checks that only the remaining picture is sent.
 */
package com.lordalor.artbook.student.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.ui.activity.MineActivity;
import com.lordalor.artbook.student.ui.adapter.FeedbackImageAdapter;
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
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/** The feedback entry of MineActivity: a type, a text and an uploaded image go to the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest extends BackendTest {

    /**
     * Set by openFeedbackWithTheFirstType and used by the tests for strings, the started-activity
     * check and the cache directory.
     */
    private MineActivity mine;

    /** Signs in, opens the feedback form and picks the first type, which comes from the server's feedback_type dictionary. */
    private View openFeedbackWithTheFirstType() throws Exception {
        loginDemoUser();
        mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.feedback).performClick();
        // The type view appears only once the feedback fragment's view is in place.
        Screens.waitUntil(() -> mine.findViewById(R.id.feedbackTypeView) != null);
        // The form is the view of whichever fragment frame_layout holds.
        View screen = mine.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getView();
        screen.findViewById(R.id.feedbackTypeView).performClick();
        // The type dialog is ready only when its list shows all three types that came from the
        // server.
        Screens.waitUntil(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.feedback_type_recycler_view) != null
                && ((RecyclerView) Screens.dialog().findViewById(R.id.feedback_type_recycler_view)).getChildCount() == 3);
        ((RecyclerView) Screens.dialog().findViewById(R.id.feedback_type_recycler_view)).getChildAt(0).performClick();
        return screen;
    }

    @Test
    public void feedbackWithAnUploadedImageIsKeptByTheServer() throws Exception {
        View screen = openFeedbackWithTheFirstType();
        assertEquals("功能建议", ((TextView) screen.findViewById(R.id.feedbackType)).getText().toString());

        // Submitting without content only shows the tip toast; nothing is sent.
        screen.findViewById(R.id.confirm).performClick();
        assertEquals(mine.getString(R.string.please_enter_feedback_content), ShadowToast.getTextOfLatestToast());

        // the add tile opens the picture selector, which hands back a picked image
        Screens.readyPicker();
        RecyclerView images = screen.findViewById(R.id.imageRv);
        // A single child here is the add tile alone.
        Screens.waitUntil(() -> images.getChildCount() == 1);
        images.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent that the tap on the add tile started.
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        File picked = new File(mine.getCacheDir(), "feedback1.png");
        // The bytes are kept so that they can be compared with what the server stores.
        byte[] png = Files.readAllBytes(new File("stubs/server/www/work1.png").toPath());
        Files.write(picked.toPath(), png);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getAbsolutePath());
        // Hands the picked image to the selector's static listener, as the selector would on
        // finishing.
        PictureSelectionConfig.listener.onResult(List.of(media));
        // Two children: the picked image and the add tile.
        Screens.waitUntil(() -> images.getChildCount() == 2);

        ((TextView) screen.findViewById(R.id.feedbackContent)).setText("希望增加夜间模式");
        screen.findViewById(R.id.confirm).performClick();
        Screens.waitUntil(() -> mine.getString(R.string.feedback_submit_success_tip).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        JsonObject kept = new Gson().fromJson(server.feedbacks(), JsonArray.class).get(0).getAsJsonObject();
        // The server keeps the type's code "41", while the screen shows its label.
        assertEquals("41", kept.get("feedbackType").getAsString());
        assertEquals("希望增加夜间模式", kept.get("content").getAsString());
        // The images field names the stored file, and its bytes must equal the picked image's
        // bytes.
        assertArrayEquals(png, server.file(kept.get("images").getAsString()));
        // the form is emptied for the next feedback
        assertEquals("", ((TextView) screen.findViewById(R.id.feedbackContent)).getText().toString());
        // After a submit, only the add tile is left.
        Screens.waitUntil(() -> images.getChildCount() == 1);
    }

    /** The × of a picked picture removes that one, wherever earlier removals moved it (the same adapter serves publish and homework). */
    @Test
    public void removingPicturesRemovesTheTappedOnesAndSendsWhatIsLeft() throws Exception {
        View screen = openFeedbackWithTheFirstType();

        // three pictures fill the grid (at most three, so no add tile)
        Screens.readyPicker();
        RecyclerView images = screen.findViewById(R.id.imageRv);
        Screens.waitUntil(() -> images.getChildCount() == 1);
        images.getChildAt(0).performClick();
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"work1.png", "teacher1.png", "course1.png"}) {
            File file = new File(mine.getCacheDir(), name);
            Files.copy(new File("stubs/server/www/" + name).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            picked.add(media);
        }
        PictureSelectionConfig.listener.onResult(picked);
        // With three pictures, position 2 is a picture rather than the add tile.
        Screens.waitUntil(() -> images.getChildCount() == 3 && images.getAdapter().getItemViewType(2) == FeedbackImageAdapter.TYPE_NORMAL);

        // × on the first, then × on the one now shown first: the third is left, with the add tile
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        // Time is passed so the removal is applied and the next lookup at position 0 finds the
        // picture that moved there.
        Screens.passTime(1000);
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        Screens.passTime(1000);
        // What remains is the third picture plus the add tile that comes back.
        assertEquals(2, images.getAdapter().getItemCount());

        ((TextView) screen.findViewById(R.id.feedbackContent)).setText("只留第三张");
        screen.findViewById(R.id.confirm).performClick();
        Screens.waitUntil(() -> mine.getString(R.string.feedback_submit_success_tip).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JsonObject kept = new Gson().fromJson(server.feedbacks(), JsonArray.class).get(0).getAsJsonObject();
        // Only the third picture, course1.png, is uploaded.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/www/course1.png").toPath()), server.file(kept.get("images").getAsString()));

        // × on the first picture, again and again, leaves only the add tile
        Screens.waitUntil(() -> images.getChildCount() == 1);
        Screens.readyPicker();
        images.getChildAt(0).performClick();
        // Two pictures are picked again, giving two pictures and the add tile.
        PictureSelectionConfig.listener.onResult(picked.subList(0, 2));
        Screens.waitUntil(() -> images.getChildCount() == 3);
        for (int i = 0; i < 2; i++) {
            images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
            Screens.passTime(1000);
        }
        assertEquals(1, images.getChildCount());
        // The one view left is the add tile.
        assertEquals(FeedbackImageAdapter.TYPE_ADD, images.getAdapter().getItemViewType(0));
    }
}
