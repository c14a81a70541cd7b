/*
 * Shows the intro layout on the first launch; pressing its button stores PREF_INTRO_PASSED in the
 * default shared preferences and moves on to MainActivityX. On later launches the stored flag
 * sends it straight on without inflating any layout.
 */
package com.sydatro.backup.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.sydatro.backup.R;

import butterknife.ButterKnife;

/**
 * The launcher: shows the intro until its button was pressed once, then goes straight on to the
 * main screen.
 */
public class IntroActivity extends AppCompatActivity {
    public static final String PREF_INTRO_PASSED = "intro_passed";

    MaterialButton btn;

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean(PREF_INTRO_PASSED, false)) {
            openMain();
            // Returning before setContentView keeps the intro from being drawn at all once the
            // flag is set.
            return;
        }
        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);
        btn.setOnClickListener(v -> {
            prefs.edit().putBoolean(PREF_INTRO_PASSED, true).apply();
            openMain();
        });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivityX.class));
        // Finishing takes the intro off the back stack, so back on the main screen leaves the app
        // instead of coming here.
        finish();
    }
}
