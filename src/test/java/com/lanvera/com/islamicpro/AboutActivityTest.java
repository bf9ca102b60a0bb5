/*
 * Drives the about screen under Robolectric by clicking each of its three row layouts and checking
 * the result. The rate and more-apps rows must each start an ACTION_VIEW intent whose data is the
 * URI parsed from R.string.Rate_App or R.string.More_App. The about row must show an AlertDialog
 * titled "ABOUT US" whose message is R.string.about_app and can scroll.
 */
package com.lanvera.com.islamicpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The about screen's three rows. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void rowsOpenRateAndMoreLinksAndAScrollingAboutDialog() {
        // setup() runs create, start and resume, so the row click listeners are attached before
        // any click below.
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        a.findViewById(R.id.rateUsLayout).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call gets the
        // more-apps intent and not this one.
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(a.getString(R.string.Rate_App)), rate.getData());
        a.findViewById(R.id.moreAppsLayout).performClick();
        assertEquals(Uri.parse(a.getString(R.string.More_App)), shadowOf(a).getNextStartedActivity().getData());

        a.findViewById(R.id.aboutUsLayout).performClick();
        // The cast holds only because the screen builds its dialog with the appcompat AlertDialog
        // class.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("ABOUT US", title.getText().toString());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(a.getString(R.string.about_app), message.getText().toString());
        // The scrolling movement method lets a long about text scroll inside the dialog's message
        // view.
        assertTrue(message.getMovementMethod() instanceof ScrollingMovementMethod);
    }
}
