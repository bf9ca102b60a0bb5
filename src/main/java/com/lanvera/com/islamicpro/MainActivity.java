package com.lanvera.com.islamicpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvera.com.islamicpro.PrayerTime.PrayTimeActivity;

/**
 * The launcher screen: one button per screen. The two list screens get their arrays and title as
 * intent extras, since they only show what their intent carries.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        int[] buttons = {R.id.prayTimeBtn, R.id.tasbeehBtn, R.id.kalmasBtn, R.id.namesBtn, R.id.azkarBtn, R.id.aboutBtn};
        for (int button : buttons) {
            findViewById(button).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent;
        if (id == R.id.prayTimeBtn) {
            intent = new Intent(MainActivity.this, PrayTimeActivity.class);
        } else if (id == R.id.tasbeehBtn) {
            intent = new Intent(MainActivity.this, TasbeehActivity.class);
        } else if (id == R.id.kalmasBtn) {
            intent = new Intent(MainActivity.this, KalmasActivity.class);
        } else if (id == R.id.namesBtn) {
            // AMActivity reads four parallel arrays: number, English, Arabic and meaning.
            intent = new Intent(MainActivity.this, AMActivity.class);
            intent.putExtra("strings1", getResources().getStringArray(R.array.names_number));
            intent.putExtra("strings2", getResources().getStringArray(R.array.names_english));
            intent.putExtra("strings3", getResources().getStringArray(R.array.names_arabic));
            intent.putExtra("strings4", getResources().getStringArray(R.array.names_meaning));
            intent.putExtra("title", "Names of Allah");
        } else if (id == R.id.azkarBtn) {
            // GlobalActivity reads the Urdu array under "strings1" and the Arabic one under "strings2".
            intent = new Intent(MainActivity.this, GlobalActivity.class);
            intent.putExtra("strings1", getResources().getStringArray(R.array.azkar_urdu));
            intent.putExtra("strings2", getResources().getStringArray(R.array.azkar_arabic));
            intent.putExtra("title", "Azkar");
        } else {
            intent = new Intent(MainActivity.this, AboutActivity.class);
        }
        startActivity(intent);
    }
}
