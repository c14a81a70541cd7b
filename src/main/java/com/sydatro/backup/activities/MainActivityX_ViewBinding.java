/*
 * Connects a MainActivityX to its layout. It stores the list, refresh layout, search view and
 * floating button in the activity's fields, and routes five buttons to the activity's handlers:
 * sort/filter, settings, batch backup, batch restore and scheduler. unbind runs once: it nulls the
 * four fields and then detaches every listener through the handles kept here.
 */
package com.sydatro.backup.activities;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sydatro.backup.R;

public class MainActivityX_ViewBinding implements Unbinder {
    private MainActivityX target;

    /**
     * Only fabView has a matching field on the activity. The other four views are referenced
     * nowhere else in this binding, so these handles are the only way unbind can reach them to
     * remove their listeners.
     */
    private View fabView;
    private View settingsView;
    private View batchBackupView;
    private View batchRestoreView;
    private View schedulerView;

    public MainActivityX_ViewBinding(MainActivityX target) {
        // The single-argument form searches the window's decor view, so the layout must be in
        // place before it is called.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivityX_ViewBinding(final MainActivityX target, View source) {
        this.target = target;

        View view;
        // A required view that is missing or of the wrong type makes the lookup throw
        // IllegalStateException. Fields assigned before that point keep their values.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        view = Utils.findRequiredView(source, R.id.sort_filter_fab, "field 'fab' and method 'showSortFilterDialog'");
        target.fab = Utils.castView(view, R.id.sort_filter_fab, "field 'fab'", FloatingActionButton.class);
        fabView = view;
        // Each DebouncingOnClickListener drops a click that comes before it re-enables itself, so
        // a double tap does not open a dialog or screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSortFilterDialog();
            }
        });
        // Views from here on are found only to attach a handler; no activity field receives them.
        view = Utils.findRequiredView(source, R.id.btn_settings, "method 'btnSettings'");
        settingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSettings();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_batch_backup, "method 'btnBatchBackup'");
        batchBackupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnBatchBackup();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_batch_restore, "method 'btnBatchRestore'");
        batchRestoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnBatchRestore();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scheduler, "method 'btnScheduler'");
        schedulerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnScheduler();
            }
        });
    }

    @Override
    public void unbind() {
        MainActivityX target = this.target;
        // this.target is nulled right after the check, so any second call to unbind throws here
        // rather than touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.searchView = null;
        target.fab = null;

        // Each listener is removed before its handle is dropped; dropping the handle first would
        // leave the listener, and through it the activity, attached to the view.
        fabView.setOnClickListener(null);
        fabView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
        batchBackupView.setOnClickListener(null);
        batchBackupView = null;
        batchRestoreView.setOnClickListener(null);
        batchRestoreView = null;
        schedulerView.setOnClickListener(null);
        schedulerView = null;
    }
}
