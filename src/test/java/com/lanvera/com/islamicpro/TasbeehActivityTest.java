/*
 * Tests the tasbeeh counter. Each tap of countBtn advances a count shown as n/33, wraps into a
 * completed round after 33, and adds to a running total; all three are saved in the "My_Tasbeeh"
 * preferences, so a new activity shows them again. Clearing from the menu asks first in an
 * AlertDialog, and only the positive button zeroes the three values and shows a snackbar.
 */
package com.lanvera.com.islamicpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The tasbeeh counter, its rounds and total, their saving and clearing. */
@RunWith(RobolectricTestRunner.class)
public class TasbeehActivityTest {

    private static TasbeehActivity open() {
        return Robolectric.buildActivity(TasbeehActivity.class).setup().get();
    }

    /**
     * The texts read like "7/33", "Recited: 1 times" and "Total:40".
     */
    private static void assertShows(TasbeehActivity a, String counted, String total, String grandTotal) {
        assertEquals(counted, a.countedTv.getText().toString());
        assertEquals(total, a.totalTv.getText().toString());
        assertEquals(grandTotal, a.gTotalTv.getText().toString());
    }

    /** The text of the snackbar on screen. */
    private static String snackbar(TasbeehActivity a) {
        // The idle lets the snackbar's view be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar's text view is found in the window's decor view by its material id.
        TextView text = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    private static void tap(TasbeehActivity a, int times) {
        for (int i = 0; i < times; i++) {
            a.countBtn.performClick();
        }
    }

    @Test
    public void tapsCountToThirtyThreeThenWrapIntoARoundAndSurviveARestart() {
        TasbeehActivity a = open();
        // 33 taps reach 33/33 with no round counted; the 34th tap counts the round, resets the
        // count to 1 and shows the round count in a snackbar.
        tap(a, 33);
        assertShows(a, "33/33", "Recited: 0 times", "Total:33");
        tap(a, 1);
        assertShows(a, "1/33", "Recited: 1 times", "Total:34");
        assertEquals("Recited: 1 times", snackbar(a));

        // A fresh activity must read the saved 1/33, 1 round and total 34.
        assertShows(open(), "1/33", "Recited: 1 times", "Total:34");
    }

    @Test
    public void clearCounterAsksAndOnlyYesZeroesAll() {
        TasbeehActivity a = open();
        // 40 taps: the 34th wraps to 1/33 with one round, and six more give 7/33, one round, total
        // 40.
        tap(a, 40);
        shadowOf(a).clickMenuItem(R.id.clearCount);
        // The negative button must leave all three values as they were.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(a, "7/33", "Recited: 1 times", "Total:40");

        shadowOf(a).clickMenuItem(R.id.clearCount);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(a, "0/33", "Recited: 0 times", "Total:0");
        assertEquals("Counter is cleared...", snackbar(a));
        SharedPreferences prefs = a.getSharedPreferences("My_Tasbeeh", Context.MODE_PRIVATE);
        for (String key : new String[]{"My_COUNT", "My_TOTAL", "My_GTOTAL"}) {
            // A default of -1 makes a missing key fail the check instead of reading as 0.
            assertEquals(key, 0, prefs.getInt(key, -1));
        }
    }
}
