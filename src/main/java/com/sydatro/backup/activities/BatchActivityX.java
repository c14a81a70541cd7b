/*
 * Lists installed apps with check boxes and backs up or restores the checked ones on
 * BackupRestore.EXECUTOR, one app after another, in the mode the three chips pick. onCreate reads
 * EXTRA_BACKUP once into backupMode, which then decides the button text, which apps refresh keeps
 * and whether action calls backup or restore. refresh fills the adapter. action reads the
 * adapter's checked apps, disables the button while the work runs, and shows a toast with the
 * number of successes back on the UI thread.
 */
package com.sydatro.backup.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sydatro.backup.R;
import com.sydatro.backup.adapters.PackageAdapter;
import com.sydatro.backup.data.entity.Package;
import com.sydatro.backup.dbs.ODatabase;
import com.sydatro.backup.dbs.entity.Backup;
import com.sydatro.backup.dialogs.SortFilterDialog;
import com.sydatro.backup.utils.BackupRestore;
import com.sydatro.backup.utils.PackageUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.ButterKnife;

/**
 * Backs up (or, started with EXTRA_BACKUP false, restores) the checked apps in the mode the chips
 * choose: APK, data or both. Restore mode lists only the apps that have a backup.
 */
public class BatchActivityX extends AppCompatActivity {
    /** Boolean extra: true (the default) for backup mode, false for restore mode. */
    public static final String EXTRA_BACKUP = "com.sydatro.backup.extra.BACKUP";

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    Chip rbApk;
    Chip rbData;
    Chip rbBoth;
    MaterialButton actionButton;
    AppCompatCheckBox cbAll;
    SearchView searchView;
    AppCompatImageView back;
    FloatingActionButton fab;

    PackageAdapter adapter;
    /**
     * Set once in onCreate before the first refresh; refresh and action both read it, so it must
     * be set before either runs.
     */
    boolean backupMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_x);
        ButterKnife.bind(this);
        backupMode = getIntent().getBooleanExtra(EXTRA_BACKUP, true);
        actionButton.setText(backupMode ? R.string.batch_backup : R.string.batch_restore);
        // Checkable rows with no click listener: a tap on a row toggles its check and opens
        // nothing.
        adapter = new PackageAdapter(this, true, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        searchView.setOnQueryTextListener(adapter);
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        cbAll.setOnClickListener(v -> adapter.setAllChecked(cbAll.isChecked()));
        back.setOnClickListener(v -> finish());
        refresh();
    }

    void refresh() {
        List<Package> packages = PackageUtils.getInstalledPackages(this);
        if (!backupMode) {
            // The backup rows are read once, not once per app.
            Set<String> backedUp = new HashSet<>();
            for (Backup backup : ODatabase.getInstance(this).backupDao().getAll()) backedUp.add(backup.packageName);
            // The list starts from installed apps, so a backup of an app that is no longer
            // installed never shows; an installed app with no Backup row is dropped.
            packages.removeIf(pkg -> !backedUp.contains(pkg.packageName));
        }
        adapter.setPackages(packages);
        // Stops the pull-to-refresh spinner; on the first call from onCreate it was not spinning,
        // and the call does nothing visible.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The chips are tested in order, so a checked APK chip wins over the others; with neither APK
     * nor data checked the result is MODE_BOTH.
     */
    int mode() {
        return rbApk.isChecked() ? BackupRestore.MODE_APK
                : rbData.isChecked() ? BackupRestore.MODE_DATA : BackupRestore.MODE_BOTH;
    }

    void action() {
        List<Package> packages = adapter.getChecked();
        if (packages.isEmpty()) {
            Toast.makeText(this, R.string.batch_nothing_selected, Toast.LENGTH_SHORT).show();
            return;
        }
        // Mode, direction and the application context are read here, on the UI thread, so the
        // background loop reads no views.
        int mode = mode();
        boolean backup = backupMode;
        Context context = getApplicationContext();
        // Stays disabled until the batch ends, so a second tap cannot start an overlapping run.
        actionButton.setEnabled(false);
        BackupRestore.EXECUTOR.execute(() -> {
            int done = 0;
            for (Package pkg : packages) {
                // A failing app only goes uncounted and the loop moves on; for example, 5 checked
                // apps with 4 returning true leave done at 4.
                if (backup ? BackupRestore.backup(context, pkg, mode) : BackupRestore.restore(context, pkg, mode)) done++;
            }
            // Copied into an effectively final local because the lambda below cannot capture the
            // changing counter.
            int succeeded = done;
            runOnUiThread(() -> {
                // Uses the application context, so the toast can still show after the activity is
                // closed; with the numbers above it formats 4 and 5 into the done string.
                Toast.makeText(context, context.getString(backup ? R.string.batch_backup_done
                        : R.string.batch_restore_done, succeeded, packages.size()), Toast.LENGTH_SHORT).show();
                // The button is only touched while the activity still exists.
                if (isDestroyed()) return;
                actionButton.setEnabled(true);
            });
        });
    }

    void showSortFilterDialog() {
        SortFilterDialog.show(this, adapter::update);
    }
}
