/*
 * Shows the about screen: a banner ad, an interstitial shown as soon as it loads, and three
 * tappable rows. The rows open the rating link, open the more-apps link, or show a scrollable
 * dialog with the about text. The options menu matches the list screens, except that the about
 * entry is hidden here.
 */
package com.lanvera.com.islamicpro;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AboutActivity extends AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the up arrow through onBackPressed. This screen does not override back, so it
        // simply closes without an ad.
        onBackPressed();
        return true;
    }

    LinearLayout aboutUsLayout;
    LinearLayout rateUsLayout;
    /**
     * Created in onCreate and shown only from its own onAdLoaded callback; nothing else on this
     * screen shows it.
     */
    InterstitialAd interstitialAd;
    LinearLayout moreAppsLayout;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle("About");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Initializes the ads library with the app id before the banner in the layout loads its
        // first request.
        MobileAds.initialize(this, getString(R.string.app_id));
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        interstitialAd = new InterstitialAd(this);

        // Here the listener is installed before the unit id is set and before loadAd, so it is
        // already in place when the load completes. The ad is then shown immediately.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }


        });

        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        AdRequest interstialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstialRequest);


        // The three rows come from activity_about. Each gets its own click listener below.
        aboutUsLayout = findViewById(R.id.aboutUsLayout);
        moreAppsLayout = findViewById(R.id.moreAppsLayout);
        rateUsLayout = findViewById(R.id.rateUsLayout);


        // These click handlers catch ActivityNotFoundException as the menu handler does.
        rateUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The target is a URI taken from the Rate_App string resource and opened with
                    // ACTION_VIEW by whichever app handles it.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.Rate_App))));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(getApplicationContext(), "No app found to open the link", Toast.LENGTH_SHORT).show();
                }

            }
        });


        moreAppsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    // Same pattern as the rating row, using the More_App string resource.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.More_App))));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(getApplicationContext(), "No app found to open the link", Toast.LENGTH_SHORT).show();
                }


            }
        });

        aboutUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the dialog on each tap, so every tap opens a new dialog with the
                // about_app text and an OK-style button that dismisses it.
                AlertDialog.Builder builder = new AlertDialog.Builder(AboutActivity.this);
                builder.setTitle("ABOUT US");

                builder.setMessage(R.string.about_app);
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The message view is looked up on the dialog returned by show(). The three calls
                // below let a long about_app text scroll inside the dialog.
                AlertDialog alertDialog = builder.show();
                TextView textView = alertDialog.findViewById(android.R.id.message);
                textView.setScroller(new Scroller(AboutActivity.this));
                textView.setVerticalScrollBarEnabled(true);
                textView.setMovementMethod(new ScrollingMovementMethod());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.menu, menu);

        // The about entry is hidden because it would only reopen this screen; clear, refresh and
        // search are hidden as on the list screens.
        MenuItem item1 = menu.findItem(R.id.action_about);
        item1.setVisible(false);

        MenuItem item2 = menu.findItem(R.id.clearCount);
        item2.setVisible(false);

        MenuItem item3 = menu.findItem(R.id.action_refresh);
        item3.setVisible(false);

        MenuItem item4 = menu.findItem(R.id.action_search);
        item4.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Not reachable from this screen's menu, since the entry is hidden above.
        if (id == R.id.action_about) {

            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_rate) {

            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.Rate_App))));
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(getApplicationContext(), "No app found to open the link", Toast.LENGTH_SHORT).show();
            }
            return true;
        }


        // As on the list screens, this branch does not return and ends in
        // super.onOptionsItemSelected.
        if (id == R.id.action_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String message = getString(R.string.Share_App);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            intent.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(Intent.createChooser(intent, "Share via"));
        }


        if (id == R.id.action_more) {

            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.More_App))));
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(getApplicationContext(), "No app found to open the link", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
