/*
 * Shows a list of Arabic and Urdu text pairs passed as two parallel arrays in the launching
 * intent, along with a banner ad and an interstitial. The interstitial is shown from Copy, Share
 * and back, while its load listener only requests another load. Tapping a row reads the pair from
 * the row's views and joins it with a newline. It then offers to copy the text, send it to
 * WhatsApp or share it, with a link appended. Back shows the ad when it is loaded and finishes
 * once the ad is closed.
 */
package com.lanvera.com.islamicpro;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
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

public class GlobalActivity extends AppCompatActivity {


    @Override
    public boolean onSupportNavigateUp() {
        // Routes the up arrow through onBackPressed, so up also shows the loaded interstitial
        // before leaving.
        onBackPressed();
        return true;
    }

    ListView globalList;
    /**
     * Parallel arrays from the intent: index i of each forms one row. The adapter keeps its own
     * references to the same arrays.
     */
    private String[] urduTexts;
    private String[] arabicTexts;
    InterstitialAd interstitialAd;
    private AdView adView;

    @Override
    public void onBackPressed() {

        // When this holds, the ad is shown and finish() is left to the new listener's onAdClosed()
        // callback. Otherwise back behaves normally.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // This replaces the onCreate listener, so its reload in onAdLoaded() stops once back has been
            // pressed.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
        } else {
            super.onBackPressed();

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global);

        // Initializes the ads library and loads the banner before the intent extras are read.
        MobileAds.initialize(this, getString(R.string.app_id));
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        ActionBar actionBar = getSupportActionBar();
        Intent intent = getIntent();
        // strings1 holds the Urdu texts and strings2 the Arabic texts. The adapter takes them in
        // the opposite order, Arabic first.
        urduTexts = intent.getStringArrayExtra("strings1");
        arabicTexts = intent.getStringArrayExtra("strings2");
        String title = intent.getStringExtra("title");

        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }


        // The unit id is set and the first load is requested before the listener below is
        // installed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));

        AdRequest interstialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstialRequest);

        // Unlike the other list screen, this onAdLoaded() starts another loadAd instead of showing the ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Each completed load requests another, so the ad keeps reloading until
                // onBackPressed replaces this listener.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        globalList = findViewById(R.id.global_List);
        // Arabic texts are the adapter's backing array, so the row count is arabicTexts.length,
        // and urduTexts must be at least that long.
        GlobalRowAdapter globalRowAdapter = new GlobalRowAdapter(GlobalActivity.this, arabicTexts, urduTexts);
        globalList.setAdapter(globalRowAdapter);


        globalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the pair from the tapped row's views, so the shared text matches the
                // display. Both values are also written to the info log under the Log_five tag.
                String arabicA = ((TextView) view.findViewById(R.id.arabicGTv)).getText().toString();
                String urduA = ((TextView) view.findViewById(R.id.urduGTv)).getText().toString();
                Log.i("Log_five", arabicA);
                Log.i("Log_five", urduA);

                // For example, Arabic "A" and Urdu "U" give "A\nU". Each action below appends
                // "\n\n" plus the link string.
                final String shareText = arabicA + "\n" + urduA;

                // Item indices follow this array: 0 Copy, 1 WhatsApp, 2 Share. Changing the order
                // requires changing the checks below.
                final String[] items = {" Copy", "WhatsApp", " Share"};
                AlertDialog.Builder builder = new AlertDialog.Builder(GlobalActivity.this);
                builder.setTitle("Choose Action");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        if (item == 0) {
                            // The toast appears first, then the clip is stored, then the
                            // interstitial is shown.
                            Toast.makeText(GlobalActivity.this, "Copied...", Toast.LENGTH_SHORT).show();
                            String shareTextlink = getString(R.string.ShareTextWithLink);

                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("label", shareText + "\n\n" + shareTextlink);
                            clipboard.setPrimaryClip(clip);
                            interstitialAd.show();

                        }


                        if (item == 1) {
                            String shareTextlink = getString(R.string.ShareTextWithLink);
                            final Intent waIntent = new Intent(Intent.ACTION_MAIN);
                            // The ACTION_MAIN passed to the constructor is replaced here, so the
                            // intent that is sent is a plain-text ACTION_SEND.
                            waIntent.setAction(Intent.ACTION_SEND);
                            waIntent.setType("text/plain");
                            // EXTRA_TEXT carries the pair and the link, as Copy and Share do.
                            waIntent.putExtra(Intent.EXTRA_TEXT, shareText + "\n\n" + shareTextlink);
                            waIntent.putExtra("jid", shareText + "@s.whatsapp.net" + "\n\n" + shareTextlink);
                            // Restricting the intent to this package makes startActivity throw
                            // ActivityNotFoundException when the app is absent, which is caught
                            // below.
                            waIntent.setPackage("com.whatsapp");

                            try {
                                startActivity(waIntent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(getApplicationContext(), "Please Install WhatsApp", Toast.LENGTH_LONG).show();
                            }
                        }

                        if (item == 2) {
                            String shareTextlink = getString(R.string.ShareTextWithLink);

                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            // The interstitial is shown before the chooser opens, from the same
                            // tap.
                            interstitialAd.show();
                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText + "\n\n" + shareTextlink);
                            startActivity(Intent.createChooser(sharingIntent, "Share via..."));
                        }


                    }
                });

                // The empty handler is enough, because the dialog button dismisses the dialog on
                // its own.
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                builder.show();
            }
        });

    }


    private class GlobalRowAdapter extends ArrayAdapter<String> {


        /**
         * These fields shadow the activity's fields of the same names, so getView binds from the
         * arrays given to the constructor.
         */
        String[] arabicTexts;
        String[] urduTexts;

        GlobalRowAdapter(Context context, String[] arabicTexts, String[] urduTexts) {
            // R.id.urduGTv would be used only by ArrayAdapter's default getView, which is
            // overridden below.
            super(context, R.layout.row_global, R.id.urduGTv, arabicTexts);
            this.urduTexts = urduTexts;
            this.arabicTexts = arabicTexts;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call and convertView is not reused, so the font load
            // and slide-in animation run again for every bound row.
            View row_global = layoutInflater.inflate(R.layout.row_global, parent, false);
            TextView urdutv = row_global.findViewById(R.id.urduGTv);
            TextView arabictv = row_global.findViewById(R.id.arabicGTv);

            // Only the Arabic text view gets the asset font; the Urdu view keeps the layout's
            // typeface.
            Typeface face = Typeface.createFromAsset(getAssets(), "arabic.ttf");
            arabictv.setTypeface(face);

            urdutv.setText(urduTexts[position]);
            arabictv.setText(arabicTexts[position]);

            Animation globalAnimation = AnimationUtils.loadAnimation(GlobalActivity.this, android.R.anim.slide_in_left);
            row_global.startAnimation(globalAnimation);

            return row_global;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.menu, menu);

        // Hides the clear, refresh and search entries of the shared menu, which this screen does
        // not handle.
        MenuItem item1 = menu.findItem(R.id.clearCount);
        item1.setVisible(false);

        MenuItem item2 = menu.findItem(R.id.action_refresh);
        item2.setVisible(false);


        MenuItem item3 = menu.findItem(R.id.action_search);
        item3.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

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


        // No return here, so control falls through the remaining check to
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
