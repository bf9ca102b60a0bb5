/*
 * Tests the names list (AMActivity) and the azkar list (GlobalActivity), each opened with the
 * exact intent MainActivity starts, so the extras the lists read come from the launcher rather
 * than being rebuilt here. Each test renders row 0 through the adapter and compares its text views
 * with the matching resource arrays. It then taps the row and picks an item from the AlertDialog
 * list the tap opens, and checks the clipboard, the share chooser or the toast. A last test checks
 * that back finishes both screens at once.
 */
package com.lanvera.com.islamicpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The two list screens, opened with the intents that MainActivity builds. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /** The intent that the launcher starts for one of its buttons. */
    static Intent launcherIntent(int button) {
        // Each call builds a new launcher; its click records the intent, which is removed from the
        // queue and returned without being started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the first row and chooses the dialog's item: 0 Copy, 1 WhatsApp, 2 Share. */
    private static void tapFirstRowAndChoose(ListView list, View row, int choice) {
        // The row passed in comes from the adapter and is not attached to the list; position and
        // id are both 0.
        list.performItemClick(row, 0, 0);
        // The idle lets the dialog show before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The dialog's item handler works by position, so a null view is enough: 0 copies, 1 sends
        // on WhatsApp, 2 shares.
        items.performItemClick(null, choice, choice);
        // A second idle runs anything the chosen action posted, such as its toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String clipboard(Activity a) {
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void namesListShowsRowsAndCopiesSharesOrSendsOnWhatsApp() {
        AMActivity a = Robolectric.buildActivity(AMActivity.class, launcherIntent(R.id.namesBtn)).setup().get();
        ListView list = a.findViewById(R.id.amListV);
        // A null convertView makes the adapter inflate a fresh row, so its text can be read
        // without a layout pass.
        View row = list.getAdapter().getView(0, null, list);
        String[] numbers = a.getResources().getStringArray(R.array.names_number);
        // The row count must equal the number array's length; the other three arrays are checked
        // only at index 0.
        assertEquals(numbers.length, list.getAdapter().getCount());
        assertEquals(numbers[0], text(row, R.id.amnum));
        assertEquals(a.getResources().getStringArray(R.array.names_english)[0], text(row, R.id.ameng));
        assertEquals(a.getResources().getStringArray(R.array.names_arabic)[0], text(row, R.id.amarab));
        assertEquals(a.getResources().getStringArray(R.array.names_meaning)[0], text(row, R.id.amdesc));
        // The names text is number, English, Arabic and meaning, each on its own line, then an
        // empty line and the share link.
        String shared = text(row, R.id.amnum) + "\n" + text(row, R.id.ameng) + "\n" + text(row, R.id.amarab) + "\n"
                + text(row, R.id.amdesc) + "\n\n" + a.getString(R.string.ShareTextWithLink);

        tapFirstRowAndChoose(list, row, 0);
        assertEquals(shared, clipboard(a));

        tapFirstRowAndChoose(list, row, 2);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shared, send.getStringExtra(Intent.EXTRA_TEXT));

        // With strict checking on, startActivity throws when no activity resolves the intent, so
        // the WhatsApp choice must end in the install toast. The setting holds for the rest of the
        // test.
        shadowOf(a.getApplication()).checkActivities(true);
        tapFirstRowAndChoose(list, row, 1);
        assertEquals("Please Install WhatsApp", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void arabicUrduListShowsRowsAndCopies() {
        GlobalActivity a = Robolectric.buildActivity(GlobalActivity.class, launcherIntent(R.id.azkarBtn)).setup().get();
        ListView list = a.findViewById(R.id.global_List);
        View row = list.getAdapter().getView(0, null, list);
        String arabic = a.getResources().getStringArray(R.array.azkar_arabic)[0];
        String urdu = a.getResources().getStringArray(R.array.azkar_urdu)[0];
        // The azkar row shows the Arabic and Urdu entries at the same index of their arrays.
        assertEquals(arabic, text(row, R.id.arabicGTv));
        assertEquals(urdu, text(row, R.id.urduGTv));

        tapFirstRowAndChoose(list, row, 0);
        assertEquals("Copied...", ShadowToast.getTextOfLatestToast());
        // The azkar copy text joins Arabic and Urdu with a single newline, then an empty line and
        // the share link.
        assertEquals(arabic + "\n" + urdu + "\n\n" + a.getString(R.string.ShareTextWithLink), clipboard(a));
    }

    @Test
    public void backLeavesListScreensAtOnceWhenNoAdLoaded() {
        Activity names = Robolectric.buildActivity(AMActivity.class, launcherIntent(R.id.namesBtn)).setup().get();
        Activity azkar = Robolectric.buildActivity(GlobalActivity.class, launcherIntent(R.id.azkarBtn)).setup().get();
        for (Activity a : new Activity[]{names, azkar}) {
            // Back must finish each screen straight away, with nothing shown first.
            a.onBackPressed();
            assertTrue(a.getClass().getSimpleName(), a.isFinishing());
        }
    }
}
