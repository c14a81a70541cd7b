/*
 * Connects a SchedulerActivityX to its layout. The back view, the list and the add-schedule
 * floating button go into the activity's fields. Clicks on the floating button call addSchedule(),
 * and clicks on the blacklist button call blackList(). unbind may run once: it nulls those fields,
 * then detaches both listeners through the handles stored here.
 */
package com.sydatro.backup.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sydatro.backup.R;

public class SchedulerActivityX_ViewBinding implements Unbinder {
    private SchedulerActivityX target;

    /**
     * The handles let unbind remove listeners after the activity's fab field is nulled.
     * blacklistView has no activity field at all, so this handle is its only reference here.
     */
    private View addScheduleFabView;
    private View blacklistView;

    public SchedulerActivityX_ViewBinding(SchedulerActivityX target) {
        this(target, target.getWindow().getDecorView());
    }

    public SchedulerActivityX_ViewBinding(final SchedulerActivityX target, View source) {
        this.target = target;

        View view;
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", AppCompatImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // One lookup fills the fab field and receives the addSchedule handler, so both refer to
        // the same view object.
        view = Utils.findRequiredView(source, R.id.add_schedule_fab, "field 'fab' and method 'addSchedule'");
        target.fab = Utils.castView(view, R.id.add_schedule_fab, "field 'fab'", FloatingActionButton.class);
        addScheduleFabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addSchedule();
            }
        });
        // Found only so that a click handler can be attached; a missing id still throws
        // IllegalStateException.
        view = Utils.findRequiredView(source, R.id.btn_blacklist, "method 'blackList'");
        blacklistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.blackList();
            }
        });
    }

    @Override
    public void unbind() {
        SchedulerActivityX target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any repeat call fail at the check above.
        this.target = null;

        target.back = null;
        target.recyclerView = null;
        target.fab = null;

        addScheduleFabView.setOnClickListener(null);
        addScheduleFabView = null;
        blacklistView.setOnClickListener(null);
        blacklistView = null;
    }
}
