package com.sydatro.backup.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sydatro.backup.data.entity.Package;
import com.sydatro.backup.dbs.ODatabase;
import com.sydatro.backup.dbs.entity.Blocklist;
import com.sydatro.backup.dbs.entity.Schedule;
import com.sydatro.backup.services.ScheduleReceiver;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs a schedule (a batch backup of the apps it selects) and sets or cancels its alarm.
 *
 * How the schedule sheet's values sit in the Schedule columns:
 * interval = days between runs; timeHour / timeMinute = time of day; mode = app filter
 * (MODE_ALL / MODE_USER / MODE_SYSTEM / MODE_CUSTOM = only customList); filter = backup mode
 * (BackupRestore.MODE_APK / MODE_DATA / MODE_BOTH); launchableFilter = 1 to exclude system apps;
 * enabled = timed runs on; timeToRun = the next alarm (epoch ms); timePlaced = when it was set;
 * blockList = this schedule's own blocked packages, on top of the global block list.
 */
public final class ScheduleRunner {
    public static final int MODE_ALL = 0;
    public static final int MODE_USER = 1;
    public static final int MODE_SYSTEM = 2;
    public static final int MODE_CUSTOM = 3;
    public static final String EXTRA_SCHEDULE_ID = "scheduleId";

    private ScheduleRunner() {
    }

    public static int backupMode(Schedule schedule) {
        int mode = schedule.filter;
        return mode == BackupRestore.MODE_APK || mode == BackupRestore.MODE_DATA ? mode : BackupRestore.MODE_BOTH;
    }

    public static boolean excludesSystem(Schedule schedule) {
        return schedule.launchableFilter != 0;
    }

    /** The packages of the global block list. */
    public static Set<String> globalBlocklist(Context context) {
        Set<String> packages = new HashSet<>();
        for (Blocklist row : ODatabase.getInstance(context).blocklistDao().getAll()) {
            if (row.blocklistId == Blocklist.GLOBAL_ID && row.packageName != null) packages.add(row.packageName);
        }
        return packages;
    }

    /** The installed apps the schedule backs up. The app itself is never among them. */
    public static List<Package> selectedPackages(Context context, Schedule schedule) {
        Set<String> blocked = globalBlocklist(context);
        blocked.addAll(schedule.blockList);
        blocked.add(context.getPackageName());
        List<Package> selected = new ArrayList<>();
        for (Package pkg : PackageUtils.getInstalledPackages(context)) {
            boolean wanted;
            switch (schedule.mode) {
                case MODE_USER: wanted = !pkg.isSystem; break;
                case MODE_SYSTEM: wanted = pkg.isSystem; break;
                case MODE_CUSTOM: wanted = schedule.customList.contains(pkg.packageName); break;
                default: wanted = true;
            }
            if (wanted && !blocked.contains(pkg.packageName) && !(pkg.isSystem && excludesSystem(schedule))) {
                selected.add(pkg);
            }
        }
        return selected;
    }

    /** Backs up the selected apps in the schedule's mode; call it off the main thread. */
    public static int run(Context context, Schedule schedule) {
        int mode = backupMode(schedule);
        int done = 0;
        List<Package> packages = selectedPackages(context, schedule);
        for (Package pkg : packages) {
            if (BackupRestore.backup(context, pkg, mode)) done++;
        }
        LogUtils.log(context, "schedule " + schedule.name + " (" + BackupRestore.modeName(mode) + "): "
                + done + " of " + packages.size() + " apps backed up");
        return done;
    }

    /**
     * The next time of day timeHour:timeMinute after now; after a run, interval days after the
     * run's day, or the first such time after now if that has passed already.
     */
    public static long nextTime(Schedule schedule, long now, boolean afterRun) {
        ZoneId zone = ZoneId.systemDefault();
        long base = afterRun && schedule.timeToRun > 0 ? schedule.timeToRun : now;
        LocalDateTime next = Instant.ofEpochMilli(base).atZone(zone).toLocalDate()
                .plusDays(afterRun ? Math.max(1, schedule.interval) : 0)
                .atTime(schedule.timeHour, schedule.timeMinute);
        while (next.atZone(zone).toInstant().toEpochMilli() <= now) next = next.plusDays(1);
        return next.atZone(zone).toInstant().toEpochMilli();
    }

    /**
     * Sets the alarm of an enabled schedule at its next time (stored in timeToRun and timePlaced,
     * which the caller saves) or cancels the alarm of a disabled one.
     */
    public static void setAlarm(Context context, Schedule schedule, boolean afterRun) {
        if (!schedule.enabled) {
            cancelAlarm(context, schedule.id);
            schedule.timeToRun = 0;
            return;
        }
        long now = System.currentTimeMillis();
        schedule.timeToRun = nextTime(schedule, now, afterRun);
        schedule.timePlaced = now;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent operation = PendingIntent.getBroadcast(context, (int) schedule.id, alarmIntent(context, schedule.id),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if (android.os.Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, schedule.timeToRun, operation);
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, schedule.timeToRun, operation);
        }
    }

    public static void cancelAlarm(Context context, long scheduleId) {
        PendingIntent operation = PendingIntent.getBroadcast(context, (int) scheduleId, alarmIntent(context, scheduleId),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE);
        if (operation != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(operation);
            operation.cancel();
        }
    }

    private static Intent alarmIntent(Context context, long scheduleId) {
        return new Intent(context, ScheduleReceiver.class).putExtra(EXTRA_SCHEDULE_ID, scheduleId);
    }
}
