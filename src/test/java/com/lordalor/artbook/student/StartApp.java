/*
 * Runs as a single Robolectric test. It points artbook.server at the local BackendServer before
 * any activity exists, optionally signs in, then builds WelcomeActivity. For each screen reached,
 * it lets 2.5 s of app time pass, follows whichever activity was started, settles the network and
 * prints the screen through report. The shown counter numbers the reports so the PNG names sort in
 * the order the screens were seen. The server is stopped and the property cleared in finally, even
 * when a step fails.
 */
package com.lordalor.artbook.student;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.lordalor.artbook.student.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.BackendServer;

/**
 * The start command (README): Robolectric hosts the app. The backend replacement starts on this machine, the app starts as
 * the launcher starts it (WelcomeActivity), its time passes, and each screen it shows is reported with its visible text and
 * a PNG in target/screens. A new user taps "同意" on the consent dialog, as a person would. With
 * -Dstart.login=phone:password that user is signed in through the server first, so the app opens on its main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class StartApp {

    /**
     * Screens reported so far; each run starts at zero, so file numbers restart at 1.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        // The start.port property chooses the port passed to BackendServer.start; without it 0 is
        // passed.
        BackendServer server = BackendServer.start(Integer.getInteger("start.port", 0));
        // Set before the first screen is built, so its first requests already go to the local
        // server.
        System.setProperty("artbook.server", server.url());
        ServerImages.install(RuntimeEnvironment.getApplication());
        String login = System.getProperty("start.login");
        if (login != null) {
            // The limit of 2 keeps any ':' inside the password, e.g. "p:a:b" gives phone "p" and
            // password "a:b". A value with no ':' leaves user[1] missing and throws
            // ArrayIndexOutOfBoundsException.
            String[] user = login.split(":", 2);
            BackendTest.login(server.url(), user[0], user[1]);
        }
        try {
            Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            report(activity);
            // When no dialog is showing, the consent step is skipped; when one is, it is reported
            // as its own screen before it is accepted.
            Dialog consent = Screens.dialog();
            if (consent != null) {
                report(consent);
                consent.findViewById(R.id.agree).performClick();
            }
            // At most five transitions are followed, so screens that keep starting each other
            // cannot loop forever; the loop ends early once nothing new was started.
            for (int step = 0; step < 5 && activity != null; step++) {
                // 2500 ms of app time lets delayed posts fire before the next started screen is
                // looked for.
                Screens.passTime(2500);
                Activity next = Screens.follow(activity);
                if (next == null) {
                    break;
                }
                activity = next;
                // 500 ms lets the new screen's own posts run, and settle then waits for its
                // network replies, so the report shows loaded data.
                Screens.passTime(500);
                Screens.settle();
                report(activity);
            }
        } finally {
            server.stop();
            System.clearProperty("artbook.server");
        }
    }

    private void report(Activity activity) {
        report(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void report(Dialog dialog) {
        report("dialog on top", dialog.getWindow().getDecorView());
    }

    private void report(String name, View view) {
        shown++;
        // The counter prefix keeps files in order and apart; spaces become dashes, e.g. a third
        // screen named "dialog on top" is written to target/screens/3-dialog-on-top.png.
        File png = new File("target/screens/" + shown + "-" + name.replace(' ', '-') + ".png");
        System.out.println("== screen " + shown + ": " + name);
        for (String text : Screens.texts(view)) {
            // Newlines are folded so each text stays on one output line.
            System.out.println("   " + text.replace('\n', ' '));
        }
        System.out.println(Screens.png(view, png) ? "   picture: " + png.getPath() : "   (no picture)");
    }
}
