/*
 * Fills a LogsFragment's fields from the root view passed in and routes clicks on the next
 * floating button to moreLog(). unbind may run once: it nulls the five fields, then removes that
 * one listener through the stored fabView handle.
 */
package com.sydatro.backup.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sydatro.backup.R;

public class LogsFragment_ViewBinding implements Unbinder {
    private LogsFragment target;

    /**
     * This handle keeps the floating button reachable after unbind has nulled target.fab, so its
     * listener can still be removed.
     */
    private View fabView;

    public LogsFragment_ViewBinding(final LogsFragment target, View source) {
        this.target = target;

        View view;
        // The first four lookups only fill fields. Any id that is missing, or a view of the wrong
        // type, throws IllegalStateException with the quoted description.
        target.sv = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'sv'", NestedScrollView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.log_text, "field 'tv'", AppCompatTextView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.logviewer_progressbar, "field 'pb'", ProgressBar.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.logviewer_loading_textview, "field 'loading'", AppCompatTextView.class);
        // One lookup gives both the fab field and the view whose debounced listener calls
        // moreLog(), so a quick double tap asks for more log only once.
        view = Utils.findRequiredView(source, R.id.next_fab, "field 'fab' and method 'moreLog'");
        target.fab = Utils.castView(view, R.id.next_fab, "field 'fab'", FloatingActionButton.class);
        fabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreLog();
            }
        });
    }

    @Override
    public void unbind() {
        LogsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a second unbind fails at the check instead of reaching the
        // null fabView handle below.
        this.target = null;

        target.sv = null;
        target.tv = null;
        target.pb = null;
        target.loading = null;
        target.fab = null;

        fabView.setOnClickListener(null);
        fabView = null;
    }
}
