/*
 * Tests the prayer-time screen against a local PrayerTimesServer on a free port, whose base URL is
 * written to the "My_Data" preferences under "My_SERVER" before each activity opens. Each test
 * types a city or relies on a saved one, starts a request, and runs the main looper until the
 * activity hides its progress dialog. It then compares the screen and the saved preferences with
 * the server's own reply for that city. Blank input, no network, an unknown city, a stopped server
 * and startup with saved values are covered too.
 */
package com.lanvera.com.islamicpro.PrayerTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.lanvera.com.islamicpro.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import prayertimes.PrayerTimesServer;

/** Prayer times fetched from the stand-in server through AppController's queue. */
@RunWith(RobolectricTestRunner.class)
public class PrayTimeActivityTest {
    /**
     * REPLY_KEYS and SAVED_KEYS are parallel: reply field i is saved under saved key i and shown
     * in view i of assertShows.
     */
    private static final String[] REPLY_KEYS = {"fajr", "shurooq", "dhuhr", "asr", "maghrib", "isha"};
    private static final String[] SAVED_KEYS = {"My_FAJAR", "My_SUN", "My_DOHAR", "My_ASAR", "My_MAGRIB", "My_ISA"};

    /**
     * The third test replaces the server mid-test, and stopServer stops whichever one is current.
     */
    private PrayerTimesServer server;
    private SharedPreferences prefs;

    @Before
    public void startServer() throws Exception {
        // This is the same preferences file the activity reads and writes, as the assertions on it
        // show.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("My_Data", Context.MODE_PRIVATE);
        // The server is running and its URL saved before any activity opens, since opening with a
        // saved city requests at once.
        server = pointAppAtNewServer();
        setNetworksConnected(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private PrayerTimesServer pointAppAtNewServer() throws Exception {
        // Port 0 lets the system pick a free port, which port() then reports for the URL.
        PrayerTimesServer s = new PrayerTimesServer(0);
        // commit writes synchronously, so the URL is in place before the next open().
        prefs.edit().putString("My_SERVER", "http://127.0.0.1:" + s.port() + "/").commit();
        return s;
    }

    /** Plays the device's part: Robolectric's default networks have no type name. */
    private void setNetworksConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            // Each network is named WIFI or MOBILE by its type, and all get the same state, so
            // false leaves no connected network.
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(info).setConnectionStatus(connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    private static PrayTimeActivity open() {
        return Robolectric.buildActivity(PrayTimeActivity.class).setup().get();
    }

    /** Runs the main looper until the reply (or error) has hidden the progress dialog. */
    private static void awaitReply(PrayTimeActivity a) throws InterruptedException {
        // The reply is handled off the main thread and delivered through the main looper, so this
        // loop idles it every 20 ms for at most 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (a.progressDialog.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the time ran out with the dialog still showing, the test fails with "no reply".
        assertTrue("no reply", !a.progressDialog.isShowing());
    }

    private static String today() {
        // The pattern d/M/yyyy has no zero padding on day or month, matching what the screen shows
        // and saves.
        return new SimpleDateFormat("d/M/yyyy", Locale.US).format(new Date());
    }

    private static void ok(PrayTimeActivity a, String city) {
        a.cityInput.setText(city);
        a.okButton.performClick();
    }

    /** The screen and the saved data hold the stand-in's location and times for the city. */
    private void assertShows(PrayTimeActivity a, String city) throws Exception {
        // The expected values come from PrayerTimesServer.reply for "/<city>.json", the body the
        // server answers with, so no times are written into the test.
        JSONObject reply = new JSONObject(PrayerTimesServer.reply("/" + city + ".json"));
        JSONObject times = reply.getJSONArray("items").getJSONObject(0);
        // The location line is country, state and the typed city, joined by a comma and a space.
        String loc = reply.getString("country") + ", " + reply.getString("state") + ", " + city;
        assertEquals(loc, a.locTv.getText().toString());
        assertEquals(loc, prefs.getString("My_LOC", null));
        assertEquals(city, prefs.getString("My_CITY", null));
        TextView[] views = {a.fajrTv, a.sunriseTv, a.dhuhrTv, a.asrTv, a.maghribTv, a.ishaTv};
        for (int i = 0; i < views.length; i++) {
            assertEquals(times.getString(REPLY_KEYS[i]), views[i].getText().toString());
            assertEquals(times.getString(REPLY_KEYS[i]), prefs.getString(SAVED_KEYS[i], null));
        }
        assertEquals(today(), a.lastUpdateTv.getText().toString());
        assertEquals(today(), prefs.getString("My_LAST_UPDATE", null));
    }

    @Test
    public void okShowsAndSavesTheTimesOfEachTypedCity() throws Exception {
        PrayTimeActivity a = open();
        // Both cities go through one activity, so the second reply must replace the first in the
        // views and in the preferences.
        for (String city : new String[]{"Karachi", "New York"}) {
            ok(a, city);
            awaitReply(a);
            assertShows(a, city);
        }
    }

    @Test
    public void okReportsBlankInputNoNetworkUnknownCityAndServerError() throws Exception {
        PrayTimeActivity a = open();
        // Input of only spaces counts as blank and is answered with a toast.
        ok(a, "   ");
        assertEquals("Please Enter location", ShadowToast.getTextOfLatestToast());

        // The network check happens before any request, so its toast is there without idling the
        // looper.
        setNetworksConnected(false);
        ok(a, "Karachi");
        assertEquals("Error! No Internet Connection...", ShadowToast.getTextOfLatestToast());
        setNetworksConnected(true);

        // Karachi is loaded first so the later failures can be shown to leave its values in place.
        ok(a, "Karachi");
        awaitReply(a);
        ok(a, "Atlantis");
        awaitReply(a);
        // The unknown city's reply lacks the expected JSON, and the toast is "Error" followed
        // directly by the exception text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Errororg.json.JSONException"));
        assertShows(a, "Karachi");

        // With the server stopped the request itself fails, which gives a toast starting with
        // "Error!".
        server.stop();
        ok(a, "Lahore");
        awaitReply(a);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error!"));
        assertShows(a, "Karachi");
    }

    @Test
    public void openingShowsSavedTimesAndTodayRefreshesSavedCityAndMenuRefreshesTypedCity() throws Exception {
        // Only city, location and Isha time are saved beforehand, so the checks below read just
        // these.
        prefs.edit().putString("My_CITY", "Lahore").putString("My_LOC", "Saved place").putString("My_ISA", "7:07 pm").commit();
        server.stop(); // the saved values stay on screen while the refresh fails
        PrayTimeActivity a = open();
        // Opening with a saved city starts a refresh at once, so the test waits for it to fail.
        awaitReply(a);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error!"));
        assertEquals("Saved place", a.locTv.getText().toString());
        assertEquals("7:07 pm", a.ishaTv.getText().toString());
        // The saved city is put back into the input field.
        assertEquals("Lahore", a.cityInput.getText().toString());
        // Date and weekday come from the current date and are shown whether or not the request
        // succeeds.
        assertEquals(today(), a.dateTv.getText().toString());
        assertEquals(new SimpleDateFormat("EEEE", Locale.US).format(new Date()), a.dayTv.getText().toString());

        // The new server gets a new port, and its URL is saved before the activity is opened
        // again.
        server = pointAppAtNewServer();
        a = open();
        awaitReply(a);
        assertShows(a, "Lahore");

        // The refresh menu item uses the city in the input field, not the saved one.
        a.cityInput.setText("Cairo");
        shadowOf(a).clickMenuItem(R.id.action_refresh);
        awaitReply(a);
        assertShows(a, "Cairo");
    }
}
