/*
 * Shows the settings layout with a back button and two entries; each tap puts a new HelpFragment
 * or LogsFragment into prefs_container in place of whichever fragment was there.
 */
package com.sydatro.backup.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.sydatro.backup.R;
import com.sydatro.backup.fragments.HelpFragment;
import com.sydatro.backup.fragments.LogsFragment;

/**
 * The settings screen: back, and the two entries that show HelpFragment or LogsFragment below them.
 */
public class PrefsActivity extends AppCompatActivity {
    AppCompatImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefs);
        ButterKnife.bind(this);

        back.setOnClickListener(v -> finish());
        findViewById(R.id.prefs_help).setOnClickListener(v -> show(new HelpFragment()));
        findViewById(R.id.prefs_logs).setOnClickListener(v -> show(new LogsFragment()));
    }

    /**
     * replace keeps a single fragment in the container, and with no back stack entry, back closes
     * the screen instead of stepping through fragments.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.prefs_container, fragment)
                .commit();
    }
}
