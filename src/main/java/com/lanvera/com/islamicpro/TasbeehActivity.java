/*
 * Counts recitations in rounds of 33 and keeps three numbers in SharedPreferences: the position
 * within the current round, the number of completed rounds and a grand total of every tap.
 * onCreate loads the saved values into the views and wires the count button. Each tap raises the
 * round position and the grand total, and the tap after 33 starts a new round at 1 and adds one
 * completed round. The menu's clear item resets all three numbers after a confirmation dialog, and
 * banner and interstitial ads load when the screen opens.
 */
package com.lanvera.com.islamicpro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;

public class TasbeehActivity extends AppCompatActivity {
    private AdView adView;
    InterstitialAd interstitialAd;
    Button countBtn;
    TextView countedTv, totalTv, gTotalTv;
    /**
     * Only grandTotal has an explicit initializer, but count and total are int fields that also
     * start at 0, and onCreate uses these zeros as the preference defaults.
     */
    int count, total, grandTotal = 0;
    /**
     * Kept in its own file, My_Tasbeeh, apart from the prayer-time cache.
     */
    SharedPreferences prefs;
    LinearLayout linearLayout;

    /**
     * The up arrow acts like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_tasbeeh);
           ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle("Tasbeeh");
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
         //Banner
            MobileAds.initialize(this, getString(R.string.app_id));
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
         //Inserstial Ad
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            // The interstitial shows as soon as it finishes loading.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            });

        //initializing the views
            countedTv = findViewById(R.id.countedTv);
            totalTv = findViewById(R.id.totalTv);
            gTotalTv = findViewById(R.id.gTotalTv);
            countBtn = findViewById(R.id.countBtn);
            linearLayout = findViewById(R.id.linearLayout);

            prefs = getSharedPreferences("My_Tasbeeh", Context.MODE_PRIVATE);
            //retreve data from pref
            count = prefs.getInt("My_COUNT", count);
            // On a first launch each key is missing, so each value stays at its field's starting
            // 0.
            total = prefs.getInt("My_TOTAL", total);
            grandTotal = prefs.getInt("My_GTOTAL", grandTotal);
            // The round size 33 is written into every label and into the click check, so changing
            // it means editing all of them.
            countedTv.setText(count + "/33");
            totalTv.setText("Recited: " + total + " times");
            gTotalTv.setText("Total:" + grandTotal);

            countBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both counters rise before the check, so count reaches 34 on the overflowing
                    // tap and grandTotal counts that tap as well.
                    count++;
                    grandTotal++;
                    // Example: from 32 a tap gives 33 and stays in this branch; the next tap gives
                    // 34 and takes the else branch.
                    if (count <= 33) {
                        countedTv.setText(count + "/33");
                        gTotalTv.setText("Total:" + grandTotal);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("My_COUNT", count);
                        // total is saved unchanged, so all three keys stay in step after every
                        // tap.
                        editor.putInt("My_TOTAL", total);
                        editor.putInt("My_GTOTAL", grandTotal);
                        editor.apply();
                    } else {
                        // The overflowing tap counts as the first tap of the new round, so the
                        // label goes from 33/33 to 1/33 and total rises by one.
                        count = 1;
                        total++;
                        countedTv.setText(count + "/33");
                        totalTv.setText("Recited: " + total + " times");
                        gTotalTv.setText("Total:" + grandTotal);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("My_COUNT", count);
                        editor.putInt("My_TOTAL", total);
                        editor.putInt("My_GTOTAL", grandTotal);
                        editor.apply();
                        // A Snackbar appears only when a round completes; ordinary taps update the
                        // views silently.
                        Snackbar.make(linearLayout, "Recited: " + total + " times", Snackbar.LENGTH_SHORT).show();
                    }
                }
            });
  }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // The refresh and search items of the shared menu have no use here, so they are hidden.
        MenuItem item = menu.findItem(R.id.action_refresh);
        item.setVisible(false);
        MenuItem item1 = menu.findItem(R.id.action_search);
        item1.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.clearCount) {
            // Nothing changes until Yes is pressed; No only closes the dialog.
            new AlertDialog.Builder(this)
                    .setTitle("Clear Counter!")
                    .setMessage("Are you sure you want to clear counter?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // All three counters and their saved values go to zero together, so a
                            // restart shows 0/33.
                            count = 0;
                            total = 0;
                            grandTotal = 0;
                            countedTv.setText(count + "/33");
                            totalTv.setText("Recited: " + total + " times");
                            gTotalTv.setText("Total:" + grandTotal);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("My_COUNT", count);
                            editor.putInt("My_TOTAL", total);
                            editor.putInt("My_GTOTAL", grandTotal);
                            editor.apply();
                            Snackbar.make(linearLayout, "Counter is cleared...", Snackbar.LENGTH_SHORT).show();
                        }
                    }).setNegativeButton("No", null).show();

            return true;
        }
        if (id == R.id.action_about) {
            Intent intent = new Intent(TasbeehActivity.this, AboutActivity.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_rate) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.Rate_App))));
            } catch (android.content.ActivityNotFoundException anfe) {
                Toast.makeText(getApplicationContext(), "No app found to open the link", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        // This branch has no return, so control goes on to the action_more check and then to the
        // superclass call.
        if (id == R.id.action_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            String shareBody = getString(R.string.Share_App);
            share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            share.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(share, "Share via"));
        }
        if (id == R.id.action_more) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.More_App))));
            } catch (android.content.ActivityNotFoundException anfe) {
                Toast.makeText(getApplicationContext(), "No app found to open the link", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
     // Any other id goes to the superclass handling.
     return super.onOptionsItemSelected(item);
    }
}
