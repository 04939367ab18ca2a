/*
 * Checks publishing a work from OpusPublishActivity and handing in homework from
 * WorkUploadActivity: pick an image through the picture selector, confirm its frame in
 * OpusPreviewActivity, then upload and save. Activities started for a result run through
 * forResult, which builds the requested activity from the recorded intent and passes its result
 * code and intent back to the caller. pickImage answers the selector by calling its stored
 * listener with a real 8 by 8 PNG, so framing and upload work on real file bytes, which
 * assertUploaded compares with what the server stores under the saved key.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.utils.GlideEngine;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

/** Publishing a work: pick an image, frame it, choose a teacher, upload, save and ask for the review. */
@RunWith(RobolectricTestRunner.class)
public class OpusPublishActivityTest extends BackendTest {

    /** Starts the activity {@code from} asked for, lets {@code act} work on it and hands its result back. */
    static <A extends Activity> void forResult(Activity from, Class<A> cls, Consumer<A> act) {
        // Takes the intent the caller started last; if another start came in between, the class
        // check fails.
        Intent request = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), request.getComponent().getClassName());
        // Built from the same intent, so the started activity sees the caller's extras.
        A started = Robolectric.buildActivity(cls, request).setup().get();
        act.accept(started);
        // Hands the result back as if the started activity had finished; act must have set the
        // result before this.
        shadowOf(from).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /** A real small PNG, as the gallery would hand back. */
    private static File writeImage() throws Exception {
        // A fixed name in the cache folder, so each pick overwrites the same file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Taps the add tile, answers the gallery with a real small PNG and confirms its frame; returns the framed file. */
    private static File pickImage(Activity screen) throws Exception {
        Screens.readyPicker();
        RecyclerView images = screen.findViewById(R.id.imageRv);
        // The add tile is always the last child of the image list.
        images.getChildAt(images.getChildCount() - 1).performClick();
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The selector uses the app's single Glide engine.
        assertSame(GlideEngine.createGlideEngine(), PictureSelectionConfig.imageEngine);
        File picked = writeImage();
        LocalMedia media = new LocalMedia();
        media.setRealPath(picked.getAbsolutePath());
        // Calls the selector's result listener directly instead of running
        // PictureSelectorActivity, passing the picked file's real path.
        PictureSelectionConfig.listener.onResult(List.of(media));
        // A one-element array lets the lambda hand the framed path out.
        String[] framed = new String[1];
        forResult(screen, OpusPreviewActivity.class, preview -> {
            assertEquals(picked.getAbsolutePath(), preview.getIntent().getStringExtra("extra_local_path"));
            preview.findViewById(R.id.confirm).performClick();
            // Read inside the lambda, after confirm has set the preview's result.
            framed[0] = shadowOf(preview).getResultIntent().getStringExtra(OpusPreviewActivity.EXTRA_OPUS_PATH);
        });
        Screens.passTime(100);
        return new File(framed[0]);
    }

    /** The uploaded file under the key the work was saved with is the framed image. */
    private void assertUploaded(File framed, String key) throws Exception {
        // The server's address plus the saved key fetches the stored file over HTTP.
        try (InputStream in = new URL(server.url() + key).openStream()) {
            assertArrayEquals(Files.readAllBytes(framed.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aPickedFramedImageIsUploadedSavedAndSentForReview() throws Exception {
        loginDemoUser();
        OpusPublishActivity publish = Robolectric.buildActivity(OpusPublishActivity.class).setup().get();
        publish.findViewById(R.id.applyComment).performClick();
        // Applying without an image only shows this toast.
        assertEquals(publish.getString(R.string.please_choose_work_image), ShadowToast.getTextOfLatestToast());

        File framed = pickImage(publish);
        assertEquals(2, ((RecyclerView) publish.findViewById(R.id.imageRv)).getAdapter().getItemCount());   // the image and the add tile
        publish.findViewById(R.id.chooseTeacher).performClick();
        forResult(publish, TeacherChooseActivity.class, chooser -> {
            RecyclerView teachers = chooser.findViewById(R.id.teacherRv);
            Screens.waitUntil(() -> teachers.getChildCount() > 0);
            teachers.getChildAt(0).findViewById(R.id.apply_preview).performClick();
        });
        // The chosen teacher's name is shown on the publish screen.
        assertEquals("王老师", ((TextView) publish.findViewById(R.id.teacherName)).getText().toString());

        publish.findViewById(R.id.applyComment).performClick();
        Dialog pay = Screens.dialog();
        pay.findViewById(R.id.confirm).performClick();
        // the upload, the save and the review request, then the success dialog
        Screens.waitUntil(() -> Screens.dialog() != null && Screens.dialog() != pay && Screens.dialog().findViewById(R.id.title) != null);
        String token = UserUtils.getInstance().getToken();
        // The first item of page 1 of selfList is the new work; teacherId 1 is the chosen teacher.
        JsonObject work = call("user/work/selfList?pageNo=1&pageSize=12", null, token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, work.get("teacherId").getAsInt());
        assertUploaded(framed, work.get("workImage").getAsString());
        // The same 2000 deduction as a bought review: 100000 becomes 98000.
        assertEquals(100000 - 2000, call("user/user/getInfo", null, token).getAsJsonObject("data").get("goldMoney").getAsInt());
    }

    @Test
    public void homeworkIsUploadedAndTheChapterAwaitsItsReview() throws Exception {
        loginDemoUser();
        String token = UserUtils.getInstance().getToken();
        // Initialising lesson 1's chapters gives the homework a chapter to attach to.
        call("user/product/initLessonChapter?lessonId=1", null, token);
        // A plain Activity is the caller; Screens.follow builds the activity it started.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        WorkUploadActivity.goIntent(main, "1", 101, 21);
        WorkUploadActivity upload = (WorkUploadActivity) Screens.follow(main);
        File framed = pickImage(upload);
        ((TextView) upload.findViewById(R.id.workDetail)).setText("我的作业");
        upload.findViewById(R.id.applyComment).performClick();
        // The upload finishes the activity once it succeeds.
        Screens.waitUntil(upload::isFinishing);
        assertEquals("作业上传成功", ShadowToast.getTextOfLatestToast());

        JsonObject work = call("user/work/selfList?pageNo=1&pageSize=12", null, token).getAsJsonArray("data").get(0).getAsJsonObject();
        // workName comes from the chapter, not from the screen; the typed text goes to workInfo.
        assertEquals("横与竖", work.get("workName").getAsString());
        assertEquals("我的作业", work.get("workInfo").getAsString());
        assertUploaded(framed, work.get("workImage").getAsString());
        JsonObject chapter = call("user/product/lessonChapter?lessonId=1", null, token).getAsJsonArray("data").get(0).getAsJsonObject();
        // The chapter's studyStatus becomes 2 after the upload.
        assertEquals(2, chapter.get("studyStatus").getAsInt());
    }
}
