/*
 * Helpers for tests of the older screens: a bare Activity to launch from, and a tap that drains
 * the main looper.
 */
package com.lordalor.artbook.student.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

/** What the tests of the older (ButterKnife) screens share. */
final class OldScreens {

    private OldScreens() {
    }

    /** A screen to call a goIntent from: the intent and extras are the ones the app's callers send. */
    static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A tap, then the main looper runs: ButterKnife takes one tap per looper turn, as a person's taps are apart. */
    static void tap(View view) {
        // Idling after each click lets posted work finish before the next tap or check.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
