/*
 * Connects a BatchActivityX to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It also routes clicks on the backup/restore button to
 * action() and clicks on the sort/filter button to showSortFilterDialog(). unbind undoes this
 * exactly once: it clears the activity's fields and both click listeners, and a second call
 * throws.
 */
package com.sydatro.backup.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sydatro.backup.R;

public class BatchActivityX_ViewBinding implements Unbinder {
    private BatchActivityX target;

    /**
     * These hold the two clickable views apart from the activity's fields, so unbind can still
     * detach their listeners after it has nulled those fields.
     */
    private View actionButtonView;
    private View fabView;

    public BatchActivityX_ViewBinding(BatchActivityX target) {
        // The lookups search under the window's decor view, so the activity's content view must
        // already be set; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public BatchActivityX_ViewBinding(final BatchActivityX target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, quoting the description string, if
        // the id is absent or the view has a different type. Fields bound before such a failure
        // stay set on the activity, and no binding object is returned.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rbApk = Utils.findRequiredViewAsType(source, R.id.radioApk, "field 'rbApk'", Chip.class);
        target.rbData = Utils.findRequiredViewAsType(source, R.id.radioData, "field 'rbData'", Chip.class);
        target.rbBoth = Utils.findRequiredViewAsType(source, R.id.radioBoth, "field 'rbBoth'", Chip.class);
        // One lookup serves both the field and the click handler, so the view cast into
        // actionButton is the same object whose listener unbind later removes.
        view = Utils.findRequiredView(source, R.id.backupRestoreButton, "field 'actionButton' and method 'action'");
        target.actionButton = Utils.castView(view, R.id.backupRestoreButton, "field 'actionButton'", MaterialButton.class);
        actionButtonView = view;
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself, so
        // a quick double tap runs action() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.action();
            }
        });
        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cbAll, "field 'cbAll'", AppCompatCheckBox.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", AppCompatImageView.class);
        // The floating button follows the same pattern: one view backs the fab field, the fabView
        // handle and the showSortFilterDialog() handler.
        view = Utils.findRequiredView(source, R.id.sort_filter_fab, "field 'fab' and method 'showSortFilterDialog'");
        target.fab = Utils.castView(view, R.id.sort_filter_fab, "field 'fab'", FloatingActionButton.class);
        fabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSortFilterDialog();
            }
        });
    }

    @Override
    public void unbind() {
        BatchActivityX target = this.target;
        // target is cleared before any field, so a repeated unbind fails at this check instead of
        // nulling the activity's fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.rbApk = null;
        target.rbData = null;
        target.rbBoth = null;
        target.actionButton = null;
        target.cbAll = null;
        target.searchView = null;
        target.back = null;
        target.fab = null;

        // The listeners are removed through the stored handles, not through target.actionButton
        // and target.fab, because those were nulled just above.
        actionButtonView.setOnClickListener(null);
        actionButtonView = null;
        fabView.setOnClickListener(null);
        fabView = null;
    }
}
