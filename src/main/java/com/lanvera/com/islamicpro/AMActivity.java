/*
 * Shows a list screen built from four parallel string arrays passed in the launching intent, with
 * an interstitial ad that is loaded on create and shown as soon as it loads. Tapping a row reads
 * its four texts back from the row's views and joins them. It then offers to copy the result, send
 * it to WhatsApp or share it through a chooser, each with a link string appended. The interstitial
 * is shared state: Copy and Share show it again, and back shows it when loaded, leaving finish()
 * until the ad closes. The options menu hides three entries and opens the about screen, store
 * links or an app share.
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
import com.google.android.gms.ads.InterstitialAd;

public class AMActivity extends AppCompatActivity {

    ListView listView;
    /**
     * Parallel arrays from the intent extras. Index i across all four forms one row, and the
     * adapter's getView reads these fields directly by position.
     */
    private String[] numbers;
    private String[] englishTexts;
    private String[] arabicTexts;
    private String[] descriptions;

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the action bar's up arrow through onBackPressed, so up and the back key follow
        // the same ad path.
        onBackPressed();
        return true;
    }
    /**
     * Created and loaded in onCreate, before the list is set up. The back, Copy and Share paths
     * all use this instance.
     */
    InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {

        // When this holds, the ad is shown and finish() is left to the new listener's onAdClosed() callback
        // instead of finishing here. Otherwise back behaves normally.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // This replaces the listener installed in onCreate, so its onAdLoaded() no longer runs after
            // this point.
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
        setContentView(R.layout.activity_am);

        ActionBar actionBar = getSupportActionBar();
        Intent intent = getIntent();
        // The launcher must supply all four arrays and a title. The title may be null, in which
        // case the action bar simply gets no title text.
        numbers = intent.getStringArrayExtra("strings1");
        englishTexts = intent.getStringArrayExtra("strings2");
        arabicTexts = intent.getStringArrayExtra("strings3");
        descriptions = intent.getStringArrayExtra("strings4");
        String title = intent.getStringExtra("title");

        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }


        // The ad unit id is set before loadAd, and both happen once per onCreate, so each new
        // instance of this screen requests its own interstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));

        AdRequest interstialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstialRequest);

        // The listener is installed after loadAd is called. When the load completes, the ad is
        // shown at once while the screen is open; the isLoaded() check guards the show call.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });


        listView = findViewById(R.id.amListV);
        // Only numbers goes to ArrayAdapter as its backing array, so the row count is
        // numbers.length. The other three arrays must be at least that long, or getView fails on
        // the last rows.
        AmRowAdapter amRowAdapter = new AmRowAdapter(AMActivity.this, numbers, englishTexts, arabicTexts, descriptions);
        listView.setAdapter(amRowAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The texts are read from the tapped row's views rather than from the arrays by
                // position, so what is shared is exactly what the row displays.
                String numberA = ((TextView) view.findViewById(R.id.amnum)).getText().toString();
                String englishA = ((TextView) view.findViewById(R.id.ameng)).getText().toString();
                String arabicA = ((TextView) view.findViewById(R.id.amarab)).getText().toString();
                String descriptionA = ((TextView) view.findViewById(R.id.amdesc)).getText().toString();

                // For example, texts "1", "A", "B" and "C" give "1\nA\nB\nC". Each action below
                // then appends "\n\n" and the link string.
                final String shareText = (numberA + "\n"
                        + englishA + "\n"
                        + arabicA + "\n"
                        + descriptionA);

                // The dialog reports the position in this array as item: 0 Copy, 1 WhatsApp, 2
                // Share. Reordering the array requires changing the checks below.
                final String[] items = {" Copy", "WhatsApp", " Share"};
                AlertDialog.Builder builder = new AlertDialog.Builder(AMActivity.this);
                builder.setTitle("Choose Action");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        if (item == 0) {

                            String shareTextlink = getString(R.string.ShareTextWithLink);

                            ClipboardManager clipboard = (ClipboardManager) AMActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                            // The clip is built with the link appended, shown with the
                            // interstitial, and then placed on the clipboard. This path shows no
                            // confirmation toast.
                            ClipData clip = ClipData.newPlainText("label", shareText + "\n\n" + shareTextlink);
                            interstitialAd.show();
                            clipboard.setPrimaryClip(clip);
                        }


                        if (item == 1) {

                            String shareTextlink = getString(R.string.ShareTextWithLink);

                            final Intent waIntent = new Intent(Intent.ACTION_MAIN);
                            // The ACTION_MAIN passed to the constructor is overwritten here, so
                            // the intent that is sent is a plain-text ACTION_SEND.
                            waIntent.setAction(Intent.ACTION_SEND);
                            waIntent.setType("text/plain");
                            // EXTRA_TEXT carries the row text and the link, as Copy and Share do.
                            waIntent.putExtra(Intent.EXTRA_TEXT, shareText + "\n\n" + shareTextlink);
                            waIntent.putExtra("jid", shareText + "@s.whatsapp.net" + "\n\n" + shareTextlink);
                            // Restricting the intent to this package means startActivity throws
                            // ActivityNotFoundException when the app is absent, which the catch
                            // below turns into a toast.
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


                            // The interstitial is shown before the chooser is started, so both
                            // windows open from the same tap.
                            interstitialAd.show();
                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText + "\n\n" + shareTextlink);

                            startActivity(Intent.createChooser(sharingIntent, "Share via..."));


                        }

                    }
                });

                // The handler is empty because the dialog button dismisses the dialog itself.
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                builder.show();

            }
        });
    }

    /**
     * Binds one row of the list. The data is read from the enclosing activity's fields, not from
     * the constructor arguments.
     */
    private class AmRowAdapter extends ArrayAdapter<String> {

        AmRowAdapter(Context context, String[] number, String[] english,
                     String[] arabic, String[] description) {
            // R.id.amnum is the text view ArrayAdapter's default getView would fill. Because
            // getView is overridden, every field is bound explicitly instead.
            super(context, R.layout.row_am, R.id.amnum, number);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and convertView is not reused, so each bind also
            // reloads the font and replays the slide-in animation.
            LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row_am = layoutInflater.inflate(R.layout.row_am, parent, false);
            TextView number = row_am.findViewById(R.id.amnum);
            TextView english = row_am.findViewById(R.id.ameng);
            TextView arabic = row_am.findViewById(R.id.amarab);
            TextView description = row_am.findViewById(R.id.amdesc);

            // Only the Arabic text view gets the font from the asset file; the other three keep
            // the layout's default typeface.
            Typeface face = Typeface.createFromAsset(getAssets(), "arabic.ttf");
            arabic.setTypeface(face);


            number.setText(numbers[position]);
            english.setText(englishTexts[position]);
            arabic.setText(arabicTexts[position]);
            description.setText(descriptions[position]);

            Animation amAnimation = AnimationUtils.loadAnimation(AMActivity.this, android.R.anim.slide_in_left);
            row_am.startAnimation(amAnimation);

            return row_am;
        }
    }

    /**
     * Uses the shared menu resource and hides the clear, refresh and search entries, which this
     * screen does not handle.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.menu, menu);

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


        // This branch has no return, so it falls through the remaining check and returns the
        // result of super.onOptionsItemSelected.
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
