/*
 * Checks MessageActivity's two lists against the backend replacement: system notices and likes of
 * the user's works. A second user registered in the test likes work 1, so the demo user starts
 * with two unread items, the seeded notice and the like. The test opens the notice, then switches
 * tabs and opens the like; after each it waits for the row's unread mark to clear and checks the
 * server's unread count falls by one.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The message box: the system notices and the likes of one's works, each read clears it from the unread count. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest extends BackendTest {

    /**
     * Asks the server directly, apart from the screen; the count is the data field of the reply.
     */
    private int unread(String token) throws IOException {
        return call("user/message/unReadCount", null, token).get("data").getAsInt();
    }

    @Test
    public void aNoticeShowsItsContentAndALikeOpensTheWorkBothMarkedRead() throws IOException {
        // The fan registers with null as the second argument, and its token likes work 1, the demo
        // user's seeded work.
        String fan = register("13922223333", null).get("token").getAsString();
        call("user/work/like", "{\"workId\":\"1\"}", fan);
        // Logging in afterwards leaves the demo user's token in UserUtils for the activity.
        loginDemoUser();
        String token = UserUtils.getInstance().getToken();
        assertEquals(2, unread(token));

        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView notices = activity.findViewById(R.id.noticeRv);
        // Waits until the list has bound the notice title.
        Screens.waitUntil(() -> Screens.texts(notices).contains("欢迎加入"));
        View notice = notices.getChildAt(0);
        assertEquals(View.VISIBLE, notice.findViewById(R.id.message_status).getVisibility());
        // Tapping a notice shows its detail panel inside the same activity instead of starting
        // another screen.
        notice.performClick();
        View detail = activity.findViewById(R.id.noticeMessageContent);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("欢迎加入", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        WebView content = detail.findViewById(R.id.webview);
        // The content is loaded as HTML data into the WebView; only the start of the seeded text
        // is checked.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("<p>欢迎加入！新用户可先学习体验课"));
        // The row is read again from the list because the mark clears only after the server
        // confirms the read.
        Screens.waitUntil(() -> notices.getChildAt(0).findViewById(R.id.message_status).getVisibility() != View.VISIBLE);
        assertEquals(1, unread(token));

        // supportView switches to the likes tab.
        activity.findViewById(R.id.supportView).performClick();
        RecyclerView likes = activity.findViewById(R.id.supportMessageRv);
        // The fan is listed by a name ending in the last four digits of its phone number.
        Screens.waitUntil(() -> Screens.texts(likes).contains("用户3333"));
        likes.getChildAt(0).performClick();
        Intent work = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpusDetailStudentActivity.class.getName(), work.getComponent().getClassName());
        // The like opens the liked work by its int id, 1.
        assertEquals(1, work.getIntExtra("extra_opus_id", 0));
        Screens.waitUntil(() -> likes.getChildAt(0).findViewById(R.id.message_status).getVisibility() != View.VISIBLE);
        assertEquals(0, unread(token));
    }
}
