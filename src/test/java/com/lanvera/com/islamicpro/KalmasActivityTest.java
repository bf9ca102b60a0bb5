/*
 * Tests the kalma screen, a ViewPager of six fragment pages linked to a TabLayout. Each page holds
 * a title, the Arabic text, a translation, and copy and share buttons. Pages are looked up in the
 * fragment manager by their "section_number" argument rather than by pager position, so a page can
 * be checked once the pager has created it. The copy and share test builds the expected text from
 * the page's own views, joined by blank lines and ending with R.string.ShareTextWithLink.
 */
package com.lanvera.com.islamicpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The six kalma pages, their tabs, and copying and sharing a kalma. */
@RunWith(RobolectricTestRunner.class)
public class KalmasActivityTest {

    /** The view of the page whose fragment holds the given section number. */
    private static View page(KalmasActivity a, int section) {
        // Only fragments the pager has already created are listed, so the first test looks for
        // page 6 only after moving the pager to index 5.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Section numbers start at 1 and pager positions at 0: position 5 holds section 6.
            if (f.getArguments().getInt("section_number") == section) {
                return f.getView();
            }
        }
        // Throwing here, rather than returning null, makes a missing page fail with its section
        // number.
        throw new AssertionError("no page " + section);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void sixPagesKeepTheirTabsInStepAndShowTheirKalma() {
        KalmasActivity a = Robolectric.buildActivity(KalmasActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.container);
        TabLayout tabs = a.findViewById(R.id.tabs);
        // One adapter item per kalma gives six pages.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("First Kalma Tayyeba", text(page(a, 1), R.id.kalmaTitleTv));

        // Selecting a tab must move the pager; the opposite direction, pager to tab, is checked
        // only after the main looper is idled.
        tabs.getTabAt(3).select();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, tabs.getSelectedTabPosition());
        View sixth = page(a, 6);
        assertEquals("Sixth Kalma Rud-e-Kuffer", text(sixth, R.id.kalmaTitleTv));
        assertFalse(text(sixth, R.id.kalmaArabTv).isEmpty());
        assertFalse(text(sixth, R.id.kalmaEngTv).isEmpty());
    }

    @Test
    public void copyAndShareGiveTitleArabicAndTranslationWithTheLink() {
        KalmasActivity a = Robolectric.buildActivity(KalmasActivity.class).setup().get();
        View first = page(a, 1);
        // The expected clipboard and share text is title, Arabic, translation and share link, with
        // an empty line between each.
        String kalma = text(first, R.id.kalmaTitleTv) + "\n\n" + text(first, R.id.kalmaArabTv) + "\n\n"
                + text(first, R.id.kalmaEngTv) + "\n\n" + a.getString(R.string.ShareTextWithLink);

        first.findViewById(R.id.copyKalmaBtn).performClick();
        assertEquals("Copied...", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(kalma, cm.getPrimaryClip().getItemAt(0).getText().toString());

        first.findViewById(R.id.shareKalmaBtn).performClick();
        // The share button wraps its send intent in a chooser, and the inner intent sits in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(kalma, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
