/*
 * Shows one day's prayer times for a city typed by the user, fetched as JSON through Volley and
 * cached in SharedPreferences. onCreate first fills the views from the cache, then creates the
 * progress dialog and calls loadPrayerTimes, which builds the request URL from a stored server
 * base plus the encoded city and hands off to fetchPrayerTimes. The success listener parses the
 * location and the first item's times, updates the views and rewrites the cache, while the error
 * listener only hides the dialog and shows a toast. The OK button and the refresh menu item run
 * the same fetch, and banner and interstitial ads load when the screen opens.
 */
package com.lanvera.com.islamicpro.PrayerTime;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;

import com.lanvera.com.islamicpro.AboutActivity;
import com.lanvera.com.islamicpro.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class PrayTimeActivity extends AppCompatActivity {

    private AdView adView;
    InterstitialAd interstitialAd;
    SharedPreferences prefs;
    Calendar calendar;
    /**
     * Set only by updateDate from the current day of the week.
     */
    String dayName;

    TextView dateTv, dayTv, fajrTv, sunriseTv, dhuhrTv, asrTv, maghribTv, ishaTv, locTv, lastUpdateTv;
    EditText cityInput;
    ImageButton okButton;

    //for volly
    String logTag = "tag";
    /**
     * Rebuilt by loadPrayerTimes or the OK button before every fetch, because fetchPrayerTimes
     * reads it when it builds the request and takes no city of its own.
     */
    String url = "";
    String requestTag = "json_array_req";
    /**
     * Created in onCreate before loadPrayerTimes runs; each fetch shows it, and both response
     * listeners hide it.
     */
    ProgressDialog progressDialog;


    /**
     * The action bar's up arrow acts like the back button, and returning true marks the navigation
     * as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    private void updateDate() { // This function calculates date and day
        calendar = Calendar.getInstance();
        int date = calendar.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, so a month value of 2 is printed as 3 below.
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the final else branch covers 7.
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        if (day == 1)
            dayName = "Sunday";
        else if (day == 2)
            dayName = "Monday";
        else if (day == 3)
            dayName = "Tuesday";
        else if (day == 4)
            dayName = "Wednesday";
        else if (day == 5)
            dayName = "Thursday";
        else if (day == 6)
            dayName = "Friday";
        else
            dayName = "Saturday";

        // Day/month/year without zero padding, for example date 5 and month value 2 give 5/3/
        // followed by the year.
        dateTv.setText("" + date + "/" + (month + 1) + "/" + year);
        dayTv.setText(dayName);
    }
    private void fetchPrayerTimes() {

        // GET with no request body; Volley delivers both callbacks on the main thread, so they can
        // touch the views directly.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) { // here response means output of API in form of JSON
                Log.d(logTag, response.toString()); // log the raw response
                // The dialog is hidden before parsing, so it also closes when parsing throws.
                progressDialog.hide();

                try { // getting countery, state and city and showing it in location TextView
                    // get throws JSONException when a key is absent, which sends control to the
                    // catch block below.
                    String country = response.get("country").toString();
                    String state = response.get("state").toString();
                    String city = response.get("city").toString();
                    String loc = country + ", " + state + ", " + city;

                    // getting fajar ,dohar, asar, etc prayer time using JSONArray
                    // Also, taking the current date as the last update date
                    JSONArray prayerTimes = response.getJSONArray("items");
                    // Only the first entry of items is used; an empty items array makes
                    // getJSONObject(0) throw JSONException.
                    String fajar = prayerTimes.getJSONObject(0).get("fajr").toString();// here [0] is first item
                    String sun = prayerTimes.getJSONObject(0).get("shurooq").toString();
                    String dohar = prayerTimes.getJSONObject(0).get("dhuhr").toString();
                    String asar = prayerTimes.getJSONObject(0).get("asr").toString();
                    String magrib = prayerTimes.getJSONObject(0).get("maghrib").toString();
                    String isa = prayerTimes.getJSONObject(0).get("isha").toString();
                    // This local Calendar shadows the field, so the stamp records when the
                    // response arrived, not when updateDate ran.
                    Calendar calendar = Calendar.getInstance();
                    String update = "" + calendar.get(Calendar.DATE) +
                            "/" + (calendar.get(Calendar.MONTH) + 1) +
                            "/" + calendar.get(Calendar.YEAR);


                    //displaying location time into form of textView
                    cityInput.setText(city);
                    // Views and preferences are written only after every field has parsed, so a
                    // JSONException anywhere above leaves both the screen and the cache as they
                    // were.
                    locTv.setText(loc);
                    fajrTv.setText(fajar);
                    sunriseTv.setText(sun);
                    dhuhrTv.setText(dohar);
                    asrTv.setText(asar);
                    maghribTv.setText(magrib);
                    ishaTv.setText(isa);
                    lastUpdateTv.setText(update);

                    // Using SharedPreference for saving prayertime time and other information
                    SharedPreferences.Editor editor = prefs.edit();
                    // These keys match the ones onCreate reads, so the next launch shows these
                    // values before any fetch finishes.
                    editor.putString("My_LOC", loc);
                    editor.putString("My_CITY", city);
                    editor.putString("My_FAJAR", fajar);
                    editor.putString("My_SUN", sun);
                    editor.putString("My_DOHAR", dohar);
                    editor.putString("My_ASAR", asar);
                    editor.putString("My_MAGRIB", magrib);
                    editor.putString("My_ISA", isa);
                    editor.putString("My_LAST_UPDATE", update);
                    // apply writes to disk in the background, while prefs returns the new values
                    // at once.
                    editor.apply();

                } catch (JSONException e) {
                    e.printStackTrace();
                    // The toast carries the exception text, which names the key or index that
                    // failed.
                    Toast.makeText(PrayTimeActivity.this, "Error" + e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error)
            {
                // When getMessage returns null, string concatenation writes the word null into the
                // log and the toast.
                VolleyLog.d(logTag, "Error: " + error.getMessage()); // showing existing error while loadind url data also
                progressDialog.hide();
                Toast.makeText(PrayTimeActivity.this, "Error!"+error.getMessage(),Toast.LENGTH_SHORT).show();

            }
        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, requestTag);
    }

    /**
     * Returns true when any network whose type name is WIFI or MOBILE, compared without case,
     * reports itself connected; a connected network of any other type does not count.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
        boolean WIFI = false;
        boolean MOBILE = false;
        for (NetworkInfo networkInfo : info) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                if (networkInfo.isConnected()) WIFI = true;
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (networkInfo.isConnected()) MOBILE = true;
            }
        }
        return WIFI || MOBILE;
    }


    /**
     * Auto-fetch for onCreate and the refresh item. It uses the city in the input box, which
     * onCreate fills from the cache, so on a first launch with an empty cache nothing is fetched
     * and no message appears.
     */
    public void loadPrayerTimes() {
        // Unlike the OK button, this path does not trim the text, so surrounding spaces are
        // encoded into the URL.
        String city = cityInput.getText().toString(); // Custom city input text in String format
        if (cityInput.getText().toString().isEmpty() == false) { // if city not empty
            if (isNetworkAvailable()) { // If internet available
                // Only the city is encoded, for example New York becomes New%20York, and then
                // .json and the key query are appended to the stored or default server base.
                url = prefs.getString("My_SERVER", "https://muslimsalat.com/") + Uri.encode(city) + ".json?key=YOUR_API_KEY";
                progressDialog.show(); // showing progress dialog
                fetchPrayerTimes(); // function for fetching prayer time
            } else {
                Toast.makeText(PrayTimeActivity.this, "Error! No Internet Connection...", Toast.LENGTH_LONG).show();
            }
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pray_time);
       ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Prayer Times");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // Initialing Google AdMob
        MobileAds.initialize(this, getString(R.string.app_id));
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // Initialing Google Interstitial AdMob
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The interstitial shows as soon as it finishes loading, with no user action needed.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        //initialization
        prefs = getSharedPreferences("My_Data", Context.MODE_PRIVATE);
        //retreve data from pref
        String loc = prefs.getString("My_LOC", "");
        String city = prefs.getString("My_CITY", "");
        String fajar = prefs.getString("My_FAJAR", "");
        String sun = prefs.getString("My_SUN", "");
        String dohar = prefs.getString("My_DOHAR", "");
        String asar = prefs.getString("My_ASAR", "");
        String magrib = prefs.getString("My_MAGRIB", "");
        String isa = prefs.getString("My_ISA", "");
        // Empty-string defaults make a first launch show blank fields.
        String update = prefs.getString("My_LAST_UPDATE", "");

        // Every view must be looked up before the cached values are set on it below.
        locTv = findViewById(R.id.locTv);
        dateTv = findViewById(R.id.dateTv);
        dayTv = findViewById(R.id.dayTv);

        fajrTv = findViewById(R.id.fjrTv);
        sunriseTv = findViewById(R.id.sunTv);
        dhuhrTv = findViewById(R.id.zhrTv);
        asrTv = findViewById(R.id.asrTv);
        maghribTv = findViewById(R.id.mgrbTv);
        ishaTv = findViewById(R.id.isaTv);
        lastUpdateTv = findViewById(R.id.lastUpdateTv);

        cityInput = findViewById(R.id.changLocEt);
        okButton = findViewById(R.id.okBtn);

        // Setting text
        locTv.setText(loc);
        fajrTv.setText(fajar);
        sunriseTv.setText(sun);
        dhuhrTv.setText(dohar);
        asrTv.setText(asar);
        maghribTv.setText(magrib);
        ishaTv.setText(isa);
        lastUpdateTv.setText(update);
        // Restoring the cached city here lets loadPrayerTimes at the end of onCreate refresh the
        // times on later launches.
        cityInput.setText(city);

        // initializing the views
        cityInput = findViewById(R.id.changLocEt);
        okButton = findViewById(R.id.okBtn);
        // On click working
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // If OK button clicked
                // Trimmed before the empty check, so input of only spaces gets the prompt instead
                // of a request.
                String enteredCity = cityInput.getText().toString().trim(); // City input in cityInput
                if (enteredCity.isEmpty()) {
                    Toast.makeText(PrayTimeActivity.this, "Please Enter location", Toast.LENGTH_SHORT).show();
                } else {
                    if (isNetworkAvailable()) {
                        // Same URL pattern as loadPrayerTimes, built from the trimmed city.
                        url = prefs.getString("My_SERVER", "https://muslimsalat.com/") + Uri.encode(enteredCity) + ".json?key=YOUR_API_KEY";
                        progressDialog.show();
                        fetchPrayerTimes();
                    } else {
                        Toast.makeText(PrayTimeActivity.this, "Error! No Internet Connection...", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Needs dateTv and dayTv, which are found above.
        updateDate(); // To set date and day 
        // Must exist before loadPrayerTimes, which calls show on it when a city and a network are
        // present.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Updating time...");
        // A touch outside does not close the dialog, but the back key still cancels it.
        progressDialog.setCanceledOnTouchOutside(false);
        loadPrayerTimes(); // Asking to load prayertime feed 

    }

    @Override
    protected void onDestroy() {
        // The fetch only hides the dialog, so it is dismissed here to release its window.
        progressDialog.dismiss();
        super.onDestroy();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // The menu resource is shared with other screens, and the counter-clear and search items
        // are hidden here.
        MenuItem item = menu.findItem(R.id.clearCount);
        item.setVisible(false);
        MenuItem item1 = menu.findItem(R.id.action_search);
        item1.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_refresh) {
            // Refetches for the city currently in the input box, including text the user typed but
            // has not confirmed.
            loadPrayerTimes();
            return true;
        }
        if (id == R.id.action_about) {
            Intent intent = new Intent(PrayTimeActivity.this, AboutActivity.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_rate) {
            try {
                // Opens the Rate_App string as a URI; when no app can handle it, a toast is shown
                // instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.Rate_App))));
            } catch (android.content.ActivityNotFoundException anfe) {
                Toast.makeText(getApplicationContext(), "No app found to open the link", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        // This branch has no return, so after the chooser starts, control goes on to the
        // action_more check and then to the superclass call.
        if (id == R.id.action_share) {
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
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
