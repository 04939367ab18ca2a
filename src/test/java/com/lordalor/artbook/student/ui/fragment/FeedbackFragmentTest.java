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
import java.util.List;

/** The feedback entry of MineActivity: a type, a text and an uploaded image go to the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest extends BackendTest {

    @Test
    public void feedbackWithAnUploadedImageIsKeptByTheServer() throws Exception {
        loginDemoUser();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.feedback).performClick();
        Screens.waitUntil(() -> mine.findViewById(R.id.feedbackTypeView) != null);
        View screen = mine.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getView();

        // the type comes from the server's feedback_type dictionary
        screen.findViewById(R.id.feedbackTypeView).performClick();
        Screens.waitUntil(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.feedback_type_recycler_view) != null
                && ((RecyclerView) Screens.dialog().findViewById(R.id.feedback_type_recycler_view)).getChildCount() == 3);
        ((RecyclerView) Screens.dialog().findViewById(R.id.feedback_type_recycler_view)).getChildAt(0).performClick();
        assertEquals("功能建议", ((TextView) screen.findViewById(R.id.feedbackType)).getText().toString());

        screen.findViewById(R.id.confirm).performClick();
        assertEquals(mine.getString(R.string.please_enter_feedback_content), ShadowToast.getTextOfLatestToast());

        // the add tile opens the picture selector, which hands back a picked image
        Screens.readyPicker();
        RecyclerView images = screen.findViewById(R.id.imageRv);
        Screens.waitUntil(() -> images.getChildCount() == 1);
        images.getChildAt(0).performClick();
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        File picked = new File(mine.getCacheDir(), "feedback1.png");
        byte[] png = Files.readAllBytes(new File("stubs/server/www/work1.png").toPath());
        Files.write(picked.toPath(), png);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getAbsolutePath());
        PictureSelectionConfig.listener.onResult(List.of(media));
        Screens.waitUntil(() -> images.getChildCount() == 2);

        ((TextView) screen.findViewById(R.id.feedbackContent)).setText("希望增加夜间模式");
        screen.findViewById(R.id.confirm).performClick();
        Screens.waitUntil(() -> mine.getString(R.string.feedback_submit_success_tip).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        JsonObject kept = new Gson().fromJson(server.feedbacks(), JsonArray.class).get(0).getAsJsonObject();
        assertEquals("41", kept.get("feedbackType").getAsString());
        assertEquals("希望增加夜间模式", kept.get("content").getAsString());
        assertArrayEquals(png, server.file(kept.get("images").getAsString()));
        // the form is emptied for the next feedback
        assertEquals("", ((TextView) screen.findViewById(R.id.feedbackContent)).getText().toString());
        Screens.waitUntil(() -> images.getChildCount() == 1);
    }
}
