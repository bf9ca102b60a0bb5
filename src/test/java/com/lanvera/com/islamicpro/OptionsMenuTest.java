/*
 * Checks the options menu of all six screens, each opened with the launcher's intent from
 * ListScreensTest.launcherIntent. assertMenu fills a fresh MenuBuilder, compares the visible item
 * ids in order with the expected list, then selects about (when shown), rate, more and share,
 * removing one started intent after each. A second test turns on strict activity resolution and
 * checks that rate and more on four of the screens start nothing and show a toast instead.
 */
package com.lanvera.com.islamicpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.lanvera.com.islamicpro.PrayerTime.PrayTimeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The options menu of every screen that has one. */
@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

    private static Activity open(Class<? extends Activity> screen, int launcherButton) {
        // Screens that read no extras are opened with the launcher's intent too, as they are when
        // started from the launcher.
        return Robolectric.buildActivity(screen, ListScreensTest.launcherIntent(launcherButton)).setup().get();
    }

    private static void assertMenu(Activity a, List<Integer> visible) {
        // A plain MenuBuilder lets onCreateOptionsMenu run without an action bar, and
        // getVisibleItems then leaves out any item the screen hid.
        MenuBuilder menu = new MenuBuilder(a);
        a.onCreateOptionsMenu(menu);
        List<Integer> shown = new ArrayList<>();
        for (MenuItem item : menu.getVisibleItems()) {
            shown.add(item.getItemId());
        }
        // List equality compares by position, so each expected list must follow the menu's own
        // item order.
        assertEquals(a.getClass().getSimpleName(), visible, shown);

        // The about screen has no about item, so this step is skipped there.
        if (visible.contains(R.id.action_about)) {
            a.onOptionsItemSelected(menu.findItem(R.id.action_about));
            assertEquals(AboutActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // Rate and more must each start an intent whose data is the URI parsed from the matching
        // string resource.
        a.onOptionsItemSelected(menu.findItem(R.id.action_rate));
        assertEquals(Uri.parse(a.getString(R.string.Rate_App)), shadowOf(a).getNextStartedActivity().getData());
        a.onOptionsItemSelected(menu.findItem(R.id.action_more));
        assertEquals(Uri.parse(a.getString(R.string.More_App)), shadowOf(a).getNextStartedActivity().getData());
        a.onOptionsItemSelected(menu.findItem(R.id.action_share));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is R.string.Share_App, sent inside a chooser.
        assertEquals(a.getString(R.string.Share_App), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void everyScreenHidesItsItemsAndOpensAboutRateMoreAndShare() {
        List<Integer> common = Arrays.asList(R.id.action_about, R.id.action_rate, R.id.action_share, R.id.action_more);
        List<Integer> withRefresh = Arrays.asList(R.id.action_refresh, R.id.action_about, R.id.action_rate, R.id.action_share, R.id.action_more);
        List<Integer> withClear = Arrays.asList(R.id.clearCount, R.id.action_about, R.id.action_rate, R.id.action_share, R.id.action_more);
        // The prayer screen adds a refresh item before the common ones, and the tasbeeh screen
        // adds a clear item in the same place.
        assertMenu(open(PrayTimeActivity.class, R.id.prayTimeBtn), withRefresh);
        assertMenu(open(TasbeehActivity.class, R.id.tasbeehBtn), withClear);
        assertMenu(open(KalmasActivity.class, R.id.kalmasBtn), common);
        assertMenu(open(AMActivity.class, R.id.namesBtn), common);
        assertMenu(open(GlobalActivity.class, R.id.azkarBtn), common);
        assertMenu(open(AboutActivity.class, R.id.aboutBtn), Arrays.asList(R.id.action_rate, R.id.action_share, R.id.action_more));
    }

    @Test
    public void rateAndMoreWithNoAppForTheLinkShowAToastInsteadOfCrashing() {
        // With strict resolution, no app answers these links here, so startActivity throws unless
        // the screen catches it and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity[] screens = {open(TasbeehActivity.class, R.id.tasbeehBtn), open(KalmasActivity.class, R.id.kalmasBtn),
                open(GlobalActivity.class, R.id.azkarBtn), open(AboutActivity.class, R.id.aboutBtn)};
        for (Activity a : screens) {
            MenuBuilder menu = new MenuBuilder(a);
            a.onCreateOptionsMenu(menu);
            for (int item : new int[] {R.id.action_rate, R.id.action_more}) {
                // The reset keeps a toast from the previous item from satisfying this item's
                // check.
                ShadowToast.reset();
                a.onOptionsItemSelected(menu.findItem(item));
                // A null result means no activity was recorded as started.
                assertNull(shadowOf(a).getNextStartedActivity());
                assertEquals(a.getClass().getSimpleName(), "No app found to open the link", ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
