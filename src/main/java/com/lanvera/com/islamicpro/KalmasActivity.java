/*
 * Shows the six kalmas as swipeable pages, each with its own copy and share buttons, under a
 * toolbar with an options menu. onCreate gives the ViewPager a KalmasPagerAdapter, and the adapter
 * asks KalmaFragment.newInstance for each position, passing position + 1 as the section_number
 * argument. Each fragment's onCreateView uses that number to fill its three text views, joins them
 * into one string, and wires its buttons to copyKalma and shareKalma. Both of those append the
 * ShareTextWithLink resource and then put the result on the clipboard or into an ACTION_SEND
 * chooser. Two listeners keep the TabLayout and the ViewPager in step, and the options menu hides
 * three shared items and sends the rest to an about screen or to external links.
 */
package com.lanvera.com.islamicpro;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Both fields are assigned once in onCreate and not read anywhere else in the class, so the pager
 * and adapter simply live as long as the activity instance.
 */
public class KalmasActivity extends AppCompatActivity {

    /**
     * The {@link ViewPager} that hosts one page per kalma.
     */
    private ViewPager pager;
    /**
     * The adapter that provides the fragment for each kalma page.
     */
    private KalmasPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This super call must come first; on recreation it lets the FragmentManager restore
        // previously shown KalmaFragment pages, which the adapter later finds again instead of
        // building new ones.
        super.onCreate(savedInstanceState);
        // The layout must contain views with the ids toolbar, container and tabs, because every
        // findViewById result below is used without a null check; a missing id would surface as a
        // NullPointerException on first use.
        setContentView(R.layout.activity_kalmas);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The getSupportActionBar() calls a few lines down are dereferenced directly, so they rely
        // on this call having installed the toolbar as the support action bar first.
        setSupportActionBar(toolbar);

        toolbar.setTitle("Six Kalmas");

        // Showing the home-as-up arrow is what makes a tap on it reach onSupportNavigateUp below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Create the adapter that will return a fragment for each of the
        // sections of the activity.
        pagerAdapter = new KalmasPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        pager = findViewById(R.id.container);
        // Once the adapter is set, the ViewPager asks for its first pages; with the default
        // offscreen limit of one, positions 0 and 1 are created first, and the others are created
        // as the user swipes next to them.
        pager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // Pager-to-tabs direction: each page change moves the tab indicator to the same index, so
        // tab i corresponds to page i and the tab order must follow the adapter's positions 0 to
        // 5.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Tabs-to-pager direction: selecting tab i calls setCurrentItem(i) on the pager; together
        // with the previous line this keeps the two in sync whichever one the user touches.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow behaves exactly like Back, so it returns to whatever screen is below this
        // one in the task rather than to a fixed parent; returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource is shared, so items that do not apply to this screen are hidden rather
        // than left out; findItem returns null for an id not in the resource, and the calls below
        // would then throw.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Hides the clearCount, refresh and search entries, leaving only about, rate, share and
        // more visible; returning true lets the menu be shown.
        menu.findItem(R.id.clearCount).setVisible(false);
        menu.findItem(R.id.action_refresh).setVisible(false);
        menu.findItem(R.id.action_search).setVisible(false);
        return true;
    }

    /**
     * Routes the visible menu entries by item id: about opens an in-app screen, rate and more open
     * a link from a string resource, and share sends the app's share text through a chooser.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_about) {
            // An explicit intent naming AboutActivity, so the target is this app's own screen and
            // no lookup of other apps is involved.
            Intent aboutIntent = new Intent(KalmasActivity.this, AboutActivity.class);
            startActivity(aboutIntent);
            return true;
        } else if (id == R.id.action_rate) {
            // ACTION_VIEW on a URI parsed from the Rate_App resource is sent to whichever
            // installed app handles that URI; when none does, startActivity throws
            // ActivityNotFoundException, which the catch below turns into a short toast.
            try {
                Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.Rate_App)));
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                // The application context is used for the toast, which is enough for a short
                // message that does not depend on this activity's window.
                Toast.makeText(getApplicationContext(), "No app found to open the link", Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (id == R.id.action_share) {
            // Builds a plain-text ACTION_SEND whose body is the Share_App resource; the text/plain
            // type decides which apps the chooser lists.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");

            String sharelink = getString(R.string.Share_App);

            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            sendIntent.putExtra(Intent.EXTRA_TEXT, sharelink);

            // createChooser makes the system picker appear every time, even if the user has set a
            // default app for sharing text.
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        }
        // Handles the more entry the same way as rate, with the link taken from the More_App
        // resource and the same toast when no app can open it.
        if (id == R.id.action_more) {
            try {
                Intent moreIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.More_App)));
                startActivity(moreIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), "No app found to open the link", Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        // Any id not matched above goes to the superclass so the framework's default handling
        // applies.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fragment showing one kalma with buttons to copy and share it.
     */
    public static class KalmaFragment extends Fragment {

        /**
         * Passing the page number through an arguments Bundle instead of a constructor parameter
         * lets the system rebuild the fragment with its no-argument constructor and still hand
         * back the same number. For example, newInstance(3) stores section_number = 3, and
         * onCreateView then shows the third kalma.
         */
        public static KalmaFragment newInstance(int sectionNumber) {
            KalmaFragment fragment = new KalmaFragment();
            Bundle args = new Bundle();
            // The key section_number must match, character for character, the key read in
            // onCreateView; with a different key, getInt would return 0, no branch would match,
            // and the page would show the layout's default texts.
            args.putInt("section_number", sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToRoot is false because the ViewPager adds the returned view to itself;
            // attaching it here as well would give the view two parents.
            final View rootView = inflater.inflate(R.layout.fragment_kalmas, container, false);
            TextView titleView = rootView.findViewById(R.id.kalmaTitleTv);
            TextView kalmaArabTv = rootView.findViewById(R.id.kalmaArabTv);
            TextView kalmaEngTv = rootView.findViewById(R.id.kalmaEngTv);

            final ImageButton copyBtn = rootView.findViewById(R.id.copyKalmaBtn);
            ImageButton shareBtn = rootView.findViewById(R.id.shareKalmaBtn);

            // getArguments() is non-null only when the fragment was made through newInstance,
            // which is how the adapter builds every page. The adapter passes only 1 to 6; any
            // other number matches no branch, so the texts stay as the layout defines them and
            // neither button gets a click listener.
            if (getArguments().getInt("section_number") == 1) {
                titleView.setText("First Kalma Tayyeba");
                kalmaArabTv.setText(" \u0644\u064e\u0627 \u0625\u0650\u0644\u0670\u0647\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0627\u0644\u0644\u0647 \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f\u064c \u0631\u064e\u0633\u064f\u0648\u0644\u064f \u0627\u0644\u0644\u0647");
                kalmaEngTv.setText("There is no god but Allah, [and] Muhammad(\ufdfa) is the messenger of Allah" +
                        "\n\n\u0627\u0644\u0644\u0651\u0670\u06c1 \u06a9\u06d2 \u0633\u0648\u0627 \u06a9\u0648\u0626\u06cc \u0645\u0639\u0628\u0648\u062f \u0646\u06c1\u06cc\u06ba\u060c \u0645\u062d\u0645\u062f \ufdfa \u0627\u0644\u0644\u0651\u0670\u06c1 \u06a9\u06d2 \u0631\u0633\u0648\u0644 \u06c1\u06cc\u06ba\u06d4");

                // The string is built once, right after the three setText calls, by reading back
                // the views' texts in the order title, kalmaArabTv, kalmaEngTv with a blank line
                // between each. For example, title T, Arabic A and translation E give
                // "T\n\nA\n\nE". Both buttons use this same string.
                final String kalmaText = titleView.getText() + "\n\n" +
                        kalmaArabTv.getText() + "\n\n" +
                        kalmaEngTv.getText();

                // The listener captures the final kalmaText, so a copy always uses the text as it
                // stood when the view was created, not what the views hold at click time.
                copyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copyKalma(kalmaText);
                    }
                });
                // Share uses the same captured kalmaText as copy, so both buttons send identical
                // content apart from the sending method.
                shareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The title is read from the view at click time and trimmed of surrounding
                        // whitespace before it is passed as the subject argument.
                        String title = titleView.getText().toString().trim();
                        shareKalma(kalmaText, title);
                    }
                });
            } else if (getArguments().getInt("section_number") == 2) {
                // Page 2 (adapter position 1) fills the same three views and builds its kalmaText
                // in the same title, Arabic, translation order, so copy and share give the same
                // layout of text on every page.
                titleView.setText("Second Kalma Shahaadat");
                kalmaArabTv.setText("\u0623\u064e\u0634\u0652\u0647\u064e\u062f\u064f \u0623\u0646\u0652 \u0644\u0627 \u0625\u0644\u064e\u0670\u0647\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0627\u0644\u0644\u0647\u064f \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u064e\u0627 \u0634\u064e\u0631\u0650\u064a\u0652\u0643\u064e \u0644\u064e\u0647\u064f \u0648\u064e\u0623\u0634\u0652\u0647\u064e\u062f\u064f \u0623\u0646\u064e\u0651 \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f\u064b\u0627 \u0639\u064e\u0628\u0652\u062f\u064f\u0647\u064f \u0648\u064e\u0631\u064e\u0633\u064f\u0648\u0644\u064f\u0647\u064f ");
                kalmaEngTv.setText("I bear witness that (there is) no God except Allah; One is He, no partner hath He, and I bear witness that Muhammad(\ufdfa) is His Servant and Messenger." +
                        "\n\n\u0645\u06cc\u06ba \u06af\u0648\u0627\u06c1\u06cc \u062f\u06cc\u062a\u0627 \u06c1\u0648\u06ba \u06a9\u06c1 \u0627\u0644\u0644\u0651\u0670\u06c1 \u06a9\u06d2 \u0633\u0648\u0627 \u06a9\u0648\u0626\u06cc \u0645\u0639\u0628\u0648\u062f \u0646\u06c1\u06cc\u06ba \u0648\u06c1  \u0627\u06a9\u06cc\u0644\u0627 \u06c1\u06d2 \u0627\u064f\u0633 \u06a9\u0627 \u06a9\u0648\u0626\u06cc \u0634\u0631\u06cc\u06a9 \u0646\u06c1\u06cc\u06ba\u060c \u0627\u0648\u0631 \u0645\u06cc\u06ba \u06af\u0648\u0627\u06c1\u06cc \u062f\u06cc\u062a\u0627 \u06c1\u0648\u06ba \u06a9\u06c1 \u062d\u0636\u0631\u062a \u0645\u062d\u0645\u062f \ufdfa \u0627\u0644\u0644\u0651\u0670\u06c1 \u06a9\u06d2 \u0628\u0646\u062f\u06d2 \u0627\u0648\u0631 \u0631\u0633\u0648\u0644 \u06c1\u06cc\u06ba\u06d4");

                // Each branch declares its own final kalmaText, because the anonymous listeners
                // can only capture a final or effectively final local from their own scope.
                final String kalmaText = titleView.getText() + "\n\n" +
                        kalmaArabTv.getText() + "\n\n" +
                        kalmaEngTv.getText();

                copyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copyKalma(kalmaText);
                    }
                });
                shareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String title = titleView.getText().toString().trim();
                        shareKalma(kalmaText, title);
                    }
                });
            } else if (getArguments().getInt("section_number") == 3) {
                // Page 3 (adapter position 2); the Arabic literal begins with a space, and that
                // space is carried unchanged into kalmaText.
                titleView.setText("Third Kalma Tumjeed");
                kalmaArabTv.setText(" \u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646 \u0627\u0644\u0644\u0647\u0650 \u0648\u064e\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f\u0644\u0650\u0644\u0651\u0647\u0650 \u0648\u064e\u0644\u0627 \u0625\u0650\u0644\u0647\u064e \u0625\u0650\u0644\u0651\u0627\u0627\u0644\u0644\u0651\u0647\u064f \u0648\u064e\u0627\u0644\u0644\u0651\u0647\u064f \u0623\u0643\u0652\u0628\u064e\u0631\u064f \u0648\u064e\u0644\u0627 \u062d\u064e\u0648\u0652\u0644\u064e \u0648\u064e\u0644\u0627\u064e \u0642\u064f\u0648\u064e\u0651\u0629\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0628\u0650\u0627\u0644\u0644\u0651\u0647\u0650 \u0627\u0644\u0652\u0639\u064e\u0644\u0650\u064a\u0650\u0651 \u0627\u0644\u0652\u0639\u064e\u0638\u0650\u064a\u0652\u0645");
                kalmaEngTv.setText("Exalted is Allah, and praise be to Allah, and there is no deity except Allah, and Allah is the Greatest. And there is no might nor power except in Allah, the Most High, the Most Great." +
                        "\n\n\u067e\u0627\u06a9  \u06c1\u06d2 \u0627\u0644\u0644\u0651\u0670\u06c1 \u0627\u0648\u0631 \u062a\u0645\u0627\u0645 \u062a\u0639\u0631\u06cc\u0641\u06cc\u06ba \u0627\u0644\u0644\u0651\u0670\u06c1 \u06c1\u06cc \u06a9\u06d2 \u0644\u0626\u06d2 \u06c1\u06cc\u06ba \u0627\u0648\u0631 \u0627\u0644\u0644\u0651\u0670\u06c1 \u06a9\u06d2 \u0633\u0650\u0648\u0627 \u06a9\u0648\u0626\u06cc \u0645\u0639\u0628\u0648\u062f \u0646\u06c1\u06cc\u06ba \u0627\u0648\u0631 \u0627\u0644\u0644\u0651\u0670\u06c1  \u0628\u06c1\u062a \u0628\u0691\u0627 \u06c1\u06d2 \u0627\u0648\u0631 \u06af\u0646\u0627\u06c1\u0648\u06ba \u0633\u06d2 \u0628\u0686\u0646\u06d2 \u06a9\u06cc \u0637\u0627\u0642\u062a \u0627\u0648\u0631 \u0646\u06cc\u06a9 \u06a9\u0627\u0645 \u06a9\u0631\u0646\u06d2 \u06a9\u06cc \u0642\u0648\u062a \u0627\u0644\u0644\u0651\u0670\u06c1 \u06c1\u06cc \u06a9\u06cc \u0637\u0631\u0641 \u0633\u06d2 \u06c1\u06d2 \u062c\u0648 \u0639\u0627\u0644\u06cc\u0634\u0627\u0646 \u0627\u0648\u0631 \u0639\u0638\u0645\u062a \u0648\u0627\u0644\u0627 \u06c1\u06d2 \u06d4");

                final String kalmaText = titleView.getText() + "\n\n" +
                        kalmaArabTv.getText() + "\n\n" +
                        kalmaEngTv.getText();

                copyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copyKalma(kalmaText);
                    }
                });
                shareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String title = titleView.getText().toString().trim();
                        shareKalma(kalmaText, title);
                    }
                });
            } else if (getArguments().getInt("section_number") == 4) {
                titleView.setText("Fourth Kalma Tauhid");
                kalmaArabTv.setText(" \u0644\u064e\u0622 \u0627\u0650\u0644\u0670\u0647\u064e \u0627\u0650\u0644\u064e\u0651\u0627 \u0627\u0644\u0644\u0647\u064f \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u0657 \u0644\u064e\u0627 \u0634\u064e\u0631\u0650\u064a\u0652\u0643\u064e \u0644\u064e\u0647\u0657 \u0644\u064e\u0647\u064f \u0627\u0644\u0652\u0645\u064f\u0644\u0652\u0643\u064f \u0648\u064e \u0644\u064e\u0647\u064f \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u064a\u064f\u062d\u0652\u0649\u0656 \u0648\u064e \u064a\u064f\u0645\u0650\u064a\u0652\u062a\u064f \u0648\u064e \u0647\u064f\u0648\u064e\u062d\u064e\u06cc\u064c\u0651 \u0644\u064e\u0651\u0627 \u064a\u064e\u0645\u064f\u0648\u0652\u062a\u064f \u0627\u064e\u0628\u064e\u062f\u064b\u0627 \u0627\u064e\u0628\u064e\u062f\u064b\u0627\u0615 \u0630\u064f\u0648 \u0627\u0644\u0652\u062c\u064e\u0644\u064e\u0627\u0644\u0650 \u0648\u064e\u0627\u0644\u0652\u0627\u0650\u0643\u0652\u0631\u064e\u0627\u0645\u0650\u0615 \u0628\u0650\u064a\u064e\u062f\u0650\u0647\u0650 \u0627\u0644\u0652\u062e\u064e\u064a\u0652\u0631\u064f\u0615 \u0648\u064e\u0647\u064f\u0648\u064e \u0639\u064e\u0644\u0670\u0649 \u0643\u064f\u0644\u0650\u0651 \u0634\u06cc\u0652 \u064d\u0654 \u0642\u064e\u062f\u0650\u06cc\u0652\u0631\u064c\u0615");
                kalmaEngTv.setText("(There is) no God except Allah \u2013 One is He, no partners hath He. His is the Dominion, and His is the Praise. He gives life and causes death, and He is Living, who will not die, never. He of Majesty and Munificence. Within His Hand is (all) good. And He is, upon everything, Able (to exert His Will)." +
                        "\n\n\u0627\u0644\u0644\u0651\u0670\u06c1 \u06a9\u06d2 \u0633\u0650\u0648\u0627 \u06a9\u0648\u0626\u06cc \u0645\u0639\u0628\u0648\u062f \u0646\u06c1\u06cc\u06ba \u0648\u06c1 \u0627\u06a9\u06cc\u0644\u0627  \u06c1\u06d2 \u0627\u064f\u0633 \u06a9\u0627 \u06a9\u0648\u0626\u06cc \u0634\u0631\u06cc\u06a9 \u0646\u06c1\u06cc\u06ba \u060c \u0627\u064f\u0633\u06cc \u06a9\u06cc \u0628\u0627\u062f\u0634\u0627\u06c1\u06cc \u06c1\u06d2 \u0627\u0648\u0631 \u0627\u064f\u0633\u06cc \u06a9\u06d2 \u0644\u0626\u06d2 \u062a\u0645\u0627\u0645 \u062a\u0639\u0631\u06cc\u0641  \u06c1\u06d2 \u06d4 \u0648\u06c1  \u0632\u0646\u062f\u06c1  \u06a9\u0631\u062a\u0627 \u06c1\u06d2 \u0627\u0648\u0631 \u0648\u06c1  \u06c1\u06cc \u0645\u0627\u0631\u062a\u0627  \u06c1\u06d2 \u0627\u0648\u0631 \u0648\u06c1 \u06c1\u0645\u06cc\u0634\u06c1 \u06a9\u06d2 \u0644\u0626\u06d2 \u0632\u0646\u062f\u06c1  \u06c1\u06d2 \u062c\u0648 \u0645\u0631\u06d2 \u06af\u0627 \u0646\u06c1\u06cc\u06ba\u060c \u0639\u0638\u0645\u062a \u0627\u0648\u0631 \u0628\u0632\u0631\u06af\u06cc \u0648\u0627\u0644\u0627  \u06c1\u06d2 \u060c \u0628\u06c1\u062a\u0631\u06cc \u0627\u064f\u0633\u06cc \u06a9\u06d2 \u06c1\u0627\u062a\u06be \u0645\u06cc\u06ba  \u06c1\u06d2 \u0627\u0648\u0631 \u0648\u06c1 \u06c1\u0631 \u0686\u06cc\u0632 \u06c1\u0631 \u0642\u0627\u062f\u0631  \u06c1\u06d2\u06d4");

                final String kalmaText = titleView.getText() + "\n\n" +
                        kalmaArabTv.getText() + "\n\n" +
                        kalmaEngTv.getText();

                copyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copyKalma(kalmaText);
                    }
                });
                shareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String title = titleView.getText().toString().trim();
                        shareKalma(kalmaText, title);
                    }
                });
            } else if (getArguments().getInt("section_number") == 5) {
                // Page 5 (adapter position 4); the branch has the same shape as the others, so
                // changing how text is joined or shared means repeating the change in all six
                // branches.
                titleView.setText("Fifth Kalma Astaghfar");
                kalmaArabTv.setText("\u0627\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u0647\u064e \u0631\u064e\u0628\u0650\u0651\u0649\u0652 \u0645\u0650\u0646\u0652 \u0643\u064f\u0644\u0650\u0651 \u0630\u064e\u0646\u0652\u06e2\u0628\u064d \u0627\u064e\u0630\u0652\u0646\u064e\u0628\u0652\u062a\u064f\u0647\u0657 \u0639\u064e\u0645\u064e\u062f\u064b\u0627 \u0627\u064e\u0648\u0652 \u062e\u064e\u0637\u064e\u0627 \u064b\u0654 \u0633\u0650\u0631\u064b\u0651\u0627 \u0627\u064e\u0648\u0652 \u0639\u064e\u0644\u064e\u0627\u0646\u0650\u064a\u064e\u0629\u064b \u0648\u064e\u0651\u0627\u064e\u062a\u064f\u0648\u0652\u0628\u064f \u0627\u0650\u0644\u064e\u064a\u0652\u0647\u0650 \u0645\u0650\u0646\u064e \u0627\u0644\u0630\u064e\u0651\u0646\u0652\u06e2\u0628\u0650 \u0627\u0644\u064e\u0651\u0630\u0650\u06cc\u0652\u0653 \u0627\u064e\u0639\u0652\u0644\u064e\u0645\u064f \u0648\u064e \u0645\u0650\u0646\u064e \u0627\u0644\u0630\u064e\u0651\u0646\u0652\u06e2\u0628\u0650 \u0627\u0644\u064e\u0651\u0630\u0650\u0649\u0652 \u0644\u064e\u0622 \u0627\u064e\u0639\u0652\u0644\u064e\u0645\u064f \u0627\u0650\u0646\u064e\u0651\u0643\u064e \u0627\u064e\u0646\u0652\u062a\u064e \u0639\u064e\u0644\u064e\u0651\u0627\u0645\u064f \u0627\u0644\u0652\u063a\u064f\u064a\u064f\u0648\u0652\u0628\u0650 \u0648\u064e \u0633\u064e\u062a\u064e\u0651\u0627\u0631\u064f \u0627\u0644\u0652\u0639\u064f\u064a\u064f\u0648\u0652\u0628\u0650 \u0648 \u064e\u063a\u064e\u0641\u064e\u0651\u0627\u0631\u064f \u0627\u0644\u0630\u064f\u0651\u0646\u064f\u0648\u0652\u0628\u0650 \u0648\u064e \u0644\u064e\u0627 \u062d\u064e\u0648\u0652\u0644\u064e \u0648\u064e\u0644\u064e\u0627 \u0642\u064f\u0648\u064e\u0651\u0629\u064e \u0627\u0650\u0644\u064e\u0651\u0627 \u0628\u0650\u0627\u0644\u0644\u0647\u0650 \u0627\u0644\u0652\u0639\u064e\u0644\u0650\u0649\u0650\u0651 \u0627\u0644\u0652\u0639\u064e\u0638\u0650\u064a\u0652\u0645\u0650\u0615");
                kalmaEngTv.setText("I seek forgiveness from Allah, my Lord, from every sin I committed knowingly or unknowingly, secretly or openly, and I turn towards Him from the sin that I know and from the sin that I do not know. Certainly You, You (are) the knower of the hidden things and the Concealer (of) the mistakes and the Forgiver (of) the sins. And (there is) no power and no strength except from Allah, the Most High, the Most Great." +
                        "\n\n\u0645\u06cc\u06ba \u0627\u0644\u0644\u0651\u0670\u06c1 \u0633\u06d2 \u0645\u0639\u0627\u0641\u06cc \u0645\u0627\u0646\u06af\u062a\u0627 \u06c1\u0648\u06ba \u062c\u0648 \u0645\u06cc\u0631\u0627 \u067e\u0631\u0648\u0631\u062f\u0650\u06af\u0627\u0631  \u06c1\u06d2 \u06c1\u0631 \u06af\u0646\u0627\u06c1 \u0633\u06d2 \u062c\u0648\u0645\u06cc\u06ba \u0646\u06d2 \u06a9\u06cc\u0627\u060c\u062c\u0627\u0646 \u0628\u0648\u062c\u06be \u06a9\u0631 \u06cc\u0627 \u0628\u06be\u0648\u0644 \u06a9\u0631\u060c\u062f\u0631\u067e\u0631\u062f\u06c1 \u06cc\u0627 \u06a9\u06be\u0644\u0645 \u06a9\u06be\u0644\u0627 \u0627\u0648\u0631 \u0645\u06cc\u06ba \u062a\u0648\u0628\u06c1 \u06a9\u0631\u062a\u0627  \u06c1\u0648 \u06ba \u0627\u064f\u0633 \u06a9\u06d2 \u062d\u0636\u0648\u0631 \u0645\u06cc\u06ba \u0627\u064f\u0633 \u06af\u0646\u0627\u06c1 \u0633\u06d2 \u062c\u0648 \u0645\u062c\u06be\u06d2 \u0645\u0639\u0644\u0648\u0645  \u06c1\u06d2 \u0627\u0648\u0631 \u0627\u064f\u0633 \u06af\u0646\u0627\u06c1 \u0633\u06d2 \u062c\u0648 \u0645\u062c\u06be\u06d2 \u0645\u0639\u0644\u0648\u0645 \u0646\u06c1\u06cc\u06ba\u06d4 \u0628\u06d2 \u0634\u06a9 \u062a\u0648 \u0639\u06cc\u0628\u0648\u06ba \u06a9\u0648 \u062c\u0627\u0646\u0646\u06d2 \u0648\u0627\u0644\u0627 \u0627\u0648\u0631 \u0639\u06cc\u0628\u0648\u06ba \u06a9\u0648 \u0686\u06be\u067e\u0627\u0646\u06d2\u0648\u0627\u0644\u0627  \u06c1\u06d2 \u0627\u0648\u0631 \u06af\u0646\u0627\u06c1\u0648\u06ba \u06a9\u0627 \u0628\u062e\u0634\u0646\u06d2 \u0648\u0627\u0644\u0627  \u06c1\u06d2 \u0627\u0648\u0631 \u06af\u0646\u0627\u06c1\u0648\u06ba \u0633\u06d2 \u0628\u0686\u0646\u06d2 \u06a9\u06cc \u0637\u0627\u0642\u062a \u0627\u0648\u0631 \u0646\u06cc\u06a9 \u06a9\u0627\u0645 \u06a9\u0631\u0646\u06d2 \u06a9\u06cc \u0642\u0648\u062a \u0627\u0644\u0644\u0651\u0670\u06c1 \u06c1\u06cc \u06a9\u06cc \u0637\u0631\u0641 \u0633\u06d2  \u06c1\u06d2 \u062c\u0648 \u0639\u0627\u0644\u06cc\u0634\u0627\u0646 \u0627\u0648\u0631 \u0639\u0638\u0645\u062a \u0648\u0627\u0644\u0627  \u06c1\u06d2\u06d4");

                final String kalmaText = titleView.getText() + "\n\n" +
                        kalmaArabTv.getText() + "\n\n" +
                        kalmaEngTv.getText();

                copyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copyKalma(kalmaText);
                    }
                });
                shareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String title = titleView.getText().toString().trim();
                        shareKalma(kalmaText, title);
                    }
                });
            } else if (getArguments().getInt("section_number") == 6) {
                // Page 6 (adapter position 5) is the last branch; it must stay in step with
                // getCount returning 6, or a page would fall through to the layout defaults.
                titleView.setText("Sixth Kalma Rud-e-Kuffer");
                kalmaArabTv.setText("\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0627\u0650\u0646\u0650\u0651\u06cc\u0652\u0653 \u0627\u064e\u0639\u064f\u0648\u0652\u0630\u064f \u0628\u0650\u0643\u064e \u0645\u0650\u0646\u0652 \u0627\u064e\u0646\u0652 \u0627\u064f\u0634\u0652\u0631\u0650\u0643\u064e \u0628\u0650\u0643\u064e \u0634\u064e\u064a\u0652\u0626\u064b\u0627 \u0648\u064e\u0651\u0627\u064e\u0646\u064e\u0622 \u0627\u064e\u0639\u0652\u0644\u064e\u0645\u064f \u0628\u0650\u0647\u0656 \u0648\u064e \u0627\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f\u0643\u064e \u0644\u0650\u0645\u064e\u0627 \u0644\u064e\u0622 \u0627\u064e\u0639\u0652\u0644\u064e\u0645\u064f \u0628\u0650\u0647\u0656 \u062a\u064f\u0628\u0652\u062a\u064f \u0639\u064e\u0646\u0652\u0647\u064f \u0648\u064e \u062a\u064e\u0628\u064e\u0631\u064e\u0651\u0623\u0652\u062a\u064f \u0645\u0650\u0646\u064e \u0627\u0644\u0652\u0643\u064f\u0641\u0652\u0631\u0650 \u0648\u064e \u0627\u0644\u0634\u0650\u0651\u0631\u0652\u0643\u0650 \u0648\u064e \u0627\u0644\u0652\u0643\u0650\u0630\u0652\u0628\u0650 \u0648\u064e \u0627\u0644\u0652\u063a\u0650\u064a\u0652\u0628\u064e\u0629\u0650 \u0648\u064e \u0627\u0644\u0652\u0628\u0650\u062f\u0652\u0639\u064e\u0629\u0650 \u0648\u064e \u0627\u0644\u0646\u064e\u0651\u0645\u0650\u064a\u0652\u0645\u064e\u0629\u0650 \u0648\u064e \u0627\u0644\u0652\u0641\u064e\u0648\u064e\u0627\u062d\u0650\u0634\u0650 \u0648\u064e \u0627\u0644\u0652\u0628\u064f\u0647\u0652\u062a\u064e\u0627\u0646\u0650 \u0648\u064e \u0627\u0644\u0652\u0645\u064e\u0639\u064e\u0627\u0635\u0650\u0649\u0652 \u0643\u064f\u0644\u0650\u0651\u0647\u064e\u0627 \u0648\u064e \u0627\u064e\u0633\u0652\u0644\u064e\u0645\u0652\u062a\u064f \u0648\u064e \u0627\u064e\u0642\u064f\u0648\u0652\u0644\u064f \u0644\u064e\u0622 \u0627\u0650\u0644\u0670\u0647\u064e \u0627\u0650\u0644\u064e\u0651\u0627 \u0627\u0644\u0644\u0647\u064f \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f\u064c \u0631\u064e\u0651\u0633\u064f\u0648\u0652\u0644\u064f \u0627\u0644\u0644\u0647\u0650\u0615 ");
                kalmaEngTv.setText("O Allah! I seek protection in You from that I should not join any partner with You and I have knowledge of it. I seek Your forgiveness from that which I do not know. I repent from it (ignorance) and I reject disbelief and joining partners with You and of falsehood and slandering and innovation in religion and tell-tales and evil deeds and the blame and the disobedience, all of them. I submit to Your will and I believe and I declare: There is none worthy of worship except Allah and Muhammad is His Messenger." +
                        "\n\n\u0627\u0644\u06c1\u0670\u06cc \u0645\u06cc\u06ba \u062a\u06cc\u0631\u06cc \u067e\u0646\u0627\u06c1 \u0645\u0627\u0646\u06af\u062a\u0627 \u06c1\u0648\u06ba \u0627\u0650\u0633 \u0628\u0627\u062a \u0633\u06d2 \u06a9\u06c1 \u0645\u06cc\u06ba \u06a9\u0633\u06cc \u0686\u06cc\u0632 \u06a9\u0648 \u062a\u06cc\u0631\u0627 \u0634\u0631\u06cc\u06a9 \u0628\u0646\u0627\u0648\u06ba \u0627\u0648\u0631 \u0645\u062c\u06be\u06d2 \u0627\u0633 \u06a9\u0627 \u0639\u0644\u0645 \u06c1\u0648 \u0627\u0648\u0631 \u0645\u06cc\u06ba \u0645\u0639\u0627\u0641\u06cc \u0645\u0627\u0646\u06af\u062a\u0627 \u06c1\u0648\u06ba \u062a\u062c\u06be \u0633\u06d2 \u0627\u0633 \u06af\u0646\u0627\u06c1 \u0633\u06d2\u062c\u0633 \u06a9\u0627 \u0639\u0644\u0645 \u0645\u062c\u06be\u06d2 \u0646\u06c1\u06cc\u06ba\u060c \u0645\u06cc\u06ba \u0646\u06d2 \u0627\u0633 \u0633\u06d2 \u062a\u0648\u0628\u06c1 \u06a9\u06cc \u0627\u0648\u0631 \u0628\u06cc\u0632\u0627\u0631 \u06c1\u0648\u0627 \u06a9\u0641\u0631\u0633\u06d2 \u0627\u0648\u0631 \u0634\u0631\u06a9 \u0633\u06d2 \u0627\u0648\u0631 \u062c\u06be\u0648\u0679 \u0633\u06d2 \u0627\u0648\u0631 \u063a\u06cc\u0628\u062a \u0633\u06d2 \u0627\u0648\u0631 \u0628\u062f\u0639\u062a \u0633\u06d2\u0627\u0648\u0631 \u0686\u063a\u0644\u06cc \u0633\u06d2 \u0627\u0648\u0631 \u0628\u06d2 \u062d\u06cc\u0627\u0626\u06cc \u06a9\u06d2 \u06a9\u0627\u0645\u0648\u06ba \u0633\u06d2 \u0627\u0648\u0631 \u062a\u06c1\u0645\u062a \u0644\u06af\u0627\u0646\u06d2 \u0633\u06d2 \u0627\u0648\u0631 (\u0628\u0627\u0642\u06cc) \u06c1\u0631 \u0642\u0633\u0645 \u06a9\u06cc \u0646\u0627\u0641\u0631\u0645\u0627\u0646\u06cc\u0648\u06ba \u0633\u06d2 \u0627\u0648\u0631 \u0645\u06cc\u06ba \u0627\u06cc\u0645\u0627\u0646 \u0644\u0627\u06cc\u0627 \u0627\u0648\u0631 \u06a9\u06c1\u062a\u0627 \u06c1\u0648\u06ba \u06a9\u06c1 \u0627\u0644\u0644\u0651\u0670\u06c1 \u06a9\u06d2 \u0633\u0650\u0648\u0627 \u06a9\u0648\u0626\u06cc \u0645\u0639\u0628\u0648\u062f \u0646\u06c1\u06cc\u06ba \u0627\u0648\u0631 \u062d\u0636\u0631\u062a \u0645\u062d\u0645\u062f\ufdfa \u0627\u0644\u0644\u0651\u0670\u06c1 \u06a9\u06d2 \u0631\u0633\u0648\u0644 \u06c1\u06cc\u06ba\u06d4");

                final String kalmaText = titleView.getText() + "\n\n" +
                        kalmaArabTv.getText() + "\n\n" +
                        kalmaEngTv.getText();

                copyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copyKalma(kalmaText);
                    }
                });
                shareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String title = titleView.getText().toString().trim();
                        shareKalma(kalmaText, title);
                    }
                });
            }
            // Returns the view without attaching it; the ViewPager adds it to the page at the
            // current position.
            return rootView;
        }

        /**
         * kalmaText is the full kalma text built in onCreateView. The
         * clipboard gets that text, a blank line, then the ShareTextWithLink resource. For
         * example, the text "A" becomes "A\n\n" followed by the link text. getString needs the
         * fragment to be attached. That holds when this runs from its own page's buttons.
         */
        public void copyKalma(String kalmaText) {
            // The toast is shown before the resource is read and the clipboard is written, so it
            // appears as the first visible effect of the tap.
            Toast.makeText(getActivity(), "Copied...", Toast.LENGTH_SHORT).show();
            // This is the same resource shareKalma appends, so copied and shared texts end in the
            // same suffix.
            String sharelink = getString(R.string.ShareTextWithLink);

            // getActivity() is dereferenced directly, so this relies on the fragment being
            // attached; the clipboard manager is a system service obtained through the host
            // activity.
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The first argument of newPlainText is only a description of the clip, not part of
            // what gets pasted; the pasted text is kalmaText, a blank line, then the link text.
            ClipData clip = ClipData.newPlainText("label", kalmaText + "\n\n" + sharelink);
            clipboard.setPrimaryClip(clip);
        }

        /**
         * Builds the same payload as copyKalma, that is kalmaText, a blank line and the
         * ShareTextWithLink text, and sends it as a plain-text ACTION_SEND through the system
         * chooser. getString and startActivity both need the fragment to be attached to an
         * activity, which is the case while its own page's button is being tapped.
         */
        public void shareKalma(String kalmaText, String subject) {
            String sharelink = getString(R.string.ShareTextWithLink);

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");

            // The subject extra is set to a fixed string; receiving apps that ignore subjects,
            // such as many messengers, will only use EXTRA_TEXT.
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            sendIntent.putExtra(Intent.EXTRA_TEXT, kalmaText + "\n\n" + sharelink);

            // Launching from the fragment starts the chooser through the host activity;
            // createChooser shows the picker every time, even if the user has set a default app
            // for text/plain.
            startActivity(Intent.createChooser(sendIntent, "Share via..."));
        }
    }

    /**
     * Pager adapter that returns the fragment for one of the kalma pages.
     */
    public class KalmasPagerAdapter extends FragmentPagerAdapter {

        /**
         * FragmentPagerAdapter stores each fragment it creates in the FragmentManager under a tag
         * derived from its position, and it only detaches pages that go off screen. With six
         * pages, every created fragment can stay in memory, and getItem runs only for positions
         * that have no stored fragment yet.
         */
        public KalmasPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Turns the pager's zero-based position into the one-based section number the fragment's
         * branches expect: position 0 gives 1 and position 5 gives 6.
         */
        @Override
        public Fragment getItem(int position) {
            // Section numbers start at 1.
            return KalmaFragment.newInstance(position + 1);
        }

        /**
         * The pager asks only for positions 0 to getCount() minus 1, so this value must match the
         * six branches in KalmaFragment.onCreateView and the number of tabs that are kept in sync
         * with the pager.
         */
        @Override
        public int getCount() {
            // One page per kalma.
            return 6;
        }
    }
}
