/*
 * Clicks each of the six launcher buttons in turn and checks the class each started intent targets
 * against a parallel list of screens. For the names and azkar targets it also checks the extras
 * MainActivity attaches. It then builds each target from that same intent, so a screen that cannot
 * start from the launcher's extras fails the test.
 */
package com.lanvera.com.islamicpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanvera.com.islamicpro.PrayerTime.PrayTimeActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher opens every screen, and hands the two lists their arrays. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonStartsItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The button array and the screen list must stay index-aligned: button i must open screen
        // i.
        int[] buttons = {R.id.prayTimeBtn, R.id.tasbeehBtn, R.id.kalmasBtn, R.id.namesBtn, R.id.azkarBtn, R.id.aboutBtn};
        List<Class<? extends Activity>> screens = Arrays.asList(PrayTimeActivity.class, TasbeehActivity.class, KalmasActivity.class,
                AMActivity.class, GlobalActivity.class, AboutActivity.class);
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Removing one intent per click keeps each check on the intent of this click alone.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
            if (screens.get(i) == AMActivity.class) {
                // "strings4" is the meaning array; the test pins its length at five and the first
                // English name under "strings2".
                assertEquals(5, started.getStringArrayExtra("strings4").length);
                assertEquals("Ar-Rahman", started.getStringArrayExtra("strings2")[0]);
                assertEquals("Names of Allah", started.getStringExtra("title"));
            }
            if (screens.get(i) == GlobalActivity.class) {
                // The azkar extras are compared with the whole resource arrays, Urdu under
                // "strings1" and Arabic under "strings2".
                assertArrayEquals(main.getResources().getStringArray(R.array.azkar_urdu), started.getStringArrayExtra("strings1"));
                assertArrayEquals(main.getResources().getStringArray(R.array.azkar_arabic), started.getStringArrayExtra("strings2"));
            }
            // Each screen opens from the intent the launcher built.
            Robolectric.buildActivity(screens.get(i), started).setup();
        }
    }
}
