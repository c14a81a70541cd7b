/*
 * Shows every installed app in a PackageAdapter without check boxes; a tap on a row opens an
 * AppSheet for that package name. Search text and the sort/filter choice both go through the same
 * adapter, and refresh reloads the list from PackageUtils. The button methods only start other
 * screens: PrefsActivity, SchedulerActivityX, and BatchActivityX with EXTRA_BACKUP set to true or
 * false.
 */
package com.sydatro.backup.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sydatro.backup.R;
import com.sydatro.backup.adapters.PackageAdapter;
import com.sydatro.backup.dialogs.SortFilterDialog;
import com.sydatro.backup.fragments.AppSheet;
import com.sydatro.backup.utils.PackageUtils;

import butterknife.ButterKnife;

/**
 * The main screen: the installed apps (a tap opens the app's sheet), search, sort/filter, and the
 * ways to the batch, scheduler and settings screens.
 */
public class MainActivityX extends AppCompatActivity {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    SearchView searchView;
    FloatingActionButton fab;

    PackageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_x);
        ButterKnife.bind(this);
        // checkable is false, so a row tap goes to this listener; the sheet receives only the
        // package name.
        adapter = new PackageAdapter(this, false,
                pkg -> AppSheet.newInstance(pkg.packageName).show(getSupportFragmentManager(), "AppSheet"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        searchView.setOnQueryTextListener(adapter);
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        // Loads the list once at start; after that the list is reloaded only by a swipe.
        refresh();
    }

    void refresh() {
        adapter.setPackages(PackageUtils.getInstalledPackages(this));
        swipeRefreshLayout.setRefreshing(false);
    }

    void showSortFilterDialog() {
        // The dialog gets adapter::update as its callback, which reads the stored sort and filter
        // choice again and rebuilds the shown rows.
        SortFilterDialog.show(this, adapter::update);
    }

    void btnSettings() {
        startActivity(new Intent(this, PrefsActivity.class));
    }

    void btnBatchBackup() {
        // true and false choose backup or restore mode; BatchActivityX treats a missing extra as
        // backup.
        startActivity(new Intent(this, BatchActivityX.class).putExtra(BatchActivityX.EXTRA_BACKUP, true));
    }

    void btnBatchRestore() {
        startActivity(new Intent(this, BatchActivityX.class).putExtra(BatchActivityX.EXTRA_BACKUP, false));
    }

    void btnScheduler() {
        startActivity(new Intent(this, SchedulerActivityX.class));
    }
}
