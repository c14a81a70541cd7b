/*
 * Lists the Schedule rows from ODatabase, adds new ones, opens a ScheduleSheet for a tapped row
 * and edits the global block list. refresh is where the list gets reloaded: onCreate and
 * addSchedule call it, and it is public so other code can call it. The database calls run on the
 * calling thread, which ODatabase's builder allows on the main thread. ScheduleAdapter and
 * ScheduleHolder are the inner RecyclerView pieces.
 */
package com.sydatro.backup.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sydatro.backup.R;
import com.sydatro.backup.dbs.ODatabase;
import com.sydatro.backup.dbs.entity.Blocklist;
import com.sydatro.backup.dbs.entity.Schedule;
import com.sydatro.backup.fragments.ScheduleSheet;
import com.sydatro.backup.utils.AppPicker;
import com.sydatro.backup.utils.BackupRestore;
import com.sydatro.backup.utils.ScheduleRunner;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The schedules, a button to add one, and the global block list.
 */
public class SchedulerActivityX extends AppCompatActivity {
    public static final String SHEET_TAG = "ScheduleSheet";

    AppCompatImageView back;
    RecyclerView recyclerView;
    FloatingActionButton fab;

    /**
     * Created with the activity and empty until refresh fills it.
     */
    private final ScheduleAdapter adapter = new ScheduleAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduler_x);
        ButterKnife.bind(this);
        back.setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refresh();
    }

    /** Reloads the schedules from the database. */
    public void refresh() {
        adapter.schedules = ODatabase.getInstance(this).scheduleDao().getAll();
        // The whole list object is replaced, so a full notify is needed rather than item-level
        // updates.
        adapter.notifyDataSetChanged();
    }

    void addSchedule() {
        Schedule schedule = new Schedule();
        // The new row gets filter MODE_BOTH; every other field keeps whatever Schedule's
        // constructor gives it.
        schedule.filter = BackupRestore.MODE_BOTH;
        ODatabase.getInstance(this).scheduleDao().insert(schedule);
        refresh();
    }

    void blackList() {
        // The picker starts from the current global block list and hands back the chosen package
        // names.
        AppPicker.show(this, R.string.sched_blocklist_title, ScheduleRunner.globalBlocklist(this), chosen -> {
            ODatabase db = ODatabase.getInstance(this);
            // The old global rows are deleted before the new ones go in, so the stored list ends
            // up exactly the chosen set; an empty choice leaves the global list empty.
            db.blocklistDao().deleteById(Blocklist.GLOBAL_ID);
            List<Blocklist> rows = new ArrayList<>();
            for (String packageName : chosen) {
                // An id of 0 on an autoincrement key lets Room treat the row as new and assign its
                // id on insert.
                Blocklist row = new Blocklist(0);
                row.packageName = packageName;
                row.blocklistId = Blocklist.GLOBAL_ID;
                rows.add(row);
            }
            db.blocklistDao().insert(rows.toArray(new Blocklist[0]));
        });
    }

    private void openSheet(Schedule schedule) {
        // Only the schedule id goes to the sheet, shown under SHEET_TAG.
        ScheduleSheet.newInstance(schedule.id).show(getSupportFragmentManager(), SHEET_TAG);
    }

    private class ScheduleAdapter extends RecyclerView.Adapter<ScheduleHolder> {
        List<Schedule> schedules = new ArrayList<>();

        @NonNull
        @Override
        public ScheduleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ScheduleHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_schedule, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ScheduleHolder holder, int position) {
            Schedule schedule = schedules.get(position);
            holder.name.setText(schedule.name);
            // Hour, minute and interval are formatted by the sched_item_time string resource.
            holder.time.setText(getString(R.string.sched_item_time, schedule.timeHour, schedule.timeMinute,
                    schedule.interval));
            holder.enabled.setText(schedule.enabled ? R.string.sched_enabled : R.string.sched_disabled);
            // Set again on every bind because holders are reused; each listener captures the
            // Schedule of the row it is bound to.
            holder.itemView.setOnClickListener(v -> openSheet(schedule));
        }

        @Override
        public int getItemCount() {
            return schedules.size();
        }
    }

    private static class ScheduleHolder extends RecyclerView.ViewHolder {
        final AppCompatTextView name;
        final AppCompatTextView time;
        final AppCompatTextView enabled;

        /**
         * Views are looked up once per holder, not once per bind.
         */
        ScheduleHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.schedItemName);
            time = itemView.findViewById(R.id.schedItemTime);
            enabled = itemView.findViewById(R.id.schedItemEnabled);
        }
    }
}
