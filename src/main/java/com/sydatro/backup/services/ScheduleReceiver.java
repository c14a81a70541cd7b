/*
 * Handles a schedule alarm: it looks up the schedule by the id in the intent, backs it up through
 * ScheduleRunner.run on BackupRestore.EXECUTOR, then sets the next alarm and saves the row.
 */
package com.sydatro.backup.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sydatro.backup.dbs.ODatabase;
import com.sydatro.backup.dbs.dao.ScheduleDao;
import com.sydatro.backup.dbs.entity.Schedule;
import com.sydatro.backup.utils.BackupRestore;
import com.sydatro.backup.utils.ScheduleRunner;

/**
 * Receives a schedule's alarm: runs the schedule in the background and sets its next alarm.
 */
public class ScheduleReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives -1.
        final long id = intent.getLongExtra(ScheduleRunner.EXTRA_SCHEDULE_ID, -1);
        final Context appContext = context.getApplicationContext();
        // goAsync keeps the broadcast alive after onReceive returns; the finally block finishes it
        // even if the run throws.
        final PendingResult result = goAsync();
        BackupRestore.EXECUTOR.execute(() -> {
            try {
                ScheduleDao dao = ODatabase.getInstance(appContext).scheduleDao();
                Schedule schedule = dao.getSchedule(id);
                if (schedule != null && schedule.enabled) {
                    ScheduleRunner.run(appContext, schedule);
                    // afterRun true counts the next time from the stored timeToRun, and the update
                    // below saves the new value. A disabled schedule, or a lookup that returns
                    // null, gets no new alarm.
                    ScheduleRunner.setAlarm(appContext, schedule, true);
                    dao.update(schedule);
                }
            } finally {
                if (result != null) result.finish();
            }
        });
    }
}
