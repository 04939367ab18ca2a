/*
 * Lets tests drive the app on Robolectric's paused main looper. waitUntil drains the looper and
 * polls a condition in real time, since OkGo replies come from other threads; settle builds on it
 * by also waiting for OkGo's OkHttp dispatcher to have no running calls. passTime moves the
 * looper's fake clock instead, for the app's delayed posts. follow turns the last started intent
 * into a set-up activity, dialog returns the last dialog still showing, and texts and png read a
 * view tree. All helpers are static and share only Robolectric's global shadow state.
 */
package com.lordalor.artbook.student;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests and the start command share: running the main looper while the app's network calls come back, following
 * the screens the app starts, and reading what a screen shows.
 */
public final class Screens {

    /**
     * Static helpers only; never instantiated.
     */
    private Screens() {
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads), at most 10 s. */
    /**
     * Grants what the picture picker asks for and forgets its last open: PictureSelector ignores an open within 800 ms of
     * the one before (DoubleUtils), and tests open it faster than a hand.
     */
    public static void readyPicker() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // lastClickTime is a private static field, so it is reached by reflection and written with
        // a null target; setting it to 0 puts the next open far more than 800 ms after the
        // recorded one.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /**
     * Polls in wall-clock time, not the looper's fake clock: each round runs the main looper's
     * queued tasks, checks the condition, then sleeps 20 ms so other threads can post their
     * replies. The deadline is checked after the condition, so a condition that turns true in the
     * last round still passes. An interrupt becomes an AssertionError.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until every network call of the app has been answered and its reply handled. */
    public static void settle() {
        // A zero running-call count alone could return while a finished call's reply still waits
        // in the looper's queue; requiring isIdle as well makes waitUntil idle once more after the
        // last call ends.
        waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Lets the app's own time pass (timers, delayed posts). */
    public static void passTime(long millis) {
        // idleFor advances Robolectric's clock and runs every task due within that span with no
        // real waiting. Network replies are not waited for here, so settle or waitUntil is needed
        // for those.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that {@code from} asked to start last, as Android would, or returns null. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        // Intents started through the activity are looked up first, then those started through the
        // application context. getNextStartedActivity removes the intent it returns, so each
        // started screen is followed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // An intent with no component, such as an implicit action, cannot be built as a class, so
        // it yields null.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            // The class named in the intent is built with that same intent, so the new activity
            // sees its extras; setup takes it through create, start, resume and visible.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog dialog() {
        // getLatestDialog keeps the last shown dialog even after it is dismissed, hence the
        // isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts a person sees below {@code view}, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field shows its hint to a person, so the hint is used instead; a TextView
            // with neither adds nothing. Buttons and EditTexts are TextViews and are included.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.add(shown.toString());
            }
        }
        // Children are visited in index order, giving depth-first order with each parent before
        // its children.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws {@code view} into a PNG file; returns false where the graphics can't draw it. */
    public static boolean png(View view, File file) {
        try {
            // A view never laid out has zero size; it is drawn at 1080 by 1920 instead, so
            // createBitmap never gets a zero dimension.
            int width = view.getWidth() > 0 ? view.getWidth() : 1080;
            int height = view.getHeight() > 0 ? view.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // The result of mkdirs is not checked; a directory that could not be made shows up as
            // an exception from FileOutputStream, which gives false.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception | LinkageError e) {
            // LinkageError is caught as well as Exception, so a failure to load graphics code also
            // yields false instead of failing the caller.
            return false;
        }
    }
}
