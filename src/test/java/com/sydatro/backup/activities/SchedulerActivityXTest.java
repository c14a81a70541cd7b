/*
 * Tests the scheduler screen against the Room database and the shadow alarm manager. Each test
 * installs packages with real temp files and inserts schedules or blocklist rows. It then opens a
 * schedule's sheet by tapping the first list row, edits fields and presses buttons. Finally it
 * reads back the database, the set of backed-up packages, toasts or alarms. Backups run on
 * BackupRestore's executor, so waitBackground blocks on an empty task there before idling the main
 * looper. The activity is built lazily by item and kept in a field: the first call to item or
 * openSheet creates it, and later calls reuse it.
 */
package com.sydatro.backup.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sydatro.backup.R;
import com.sydatro.backup.dbs.ODatabase;
import com.sydatro.backup.dbs.entity.Backup;
import com.sydatro.backup.dbs.entity.Blocklist;
import com.sydatro.backup.dbs.entity.Schedule;
import com.sydatro.backup.fragments.ScheduleSheet;
import com.sydatro.backup.services.ScheduleReceiver;
import com.sydatro.backup.utils.BackupRestore;
import com.sydatro.backup.utils.ScheduleRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class SchedulerActivityXTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final ODatabase db = ODatabase.getInstance(ctx);
    private SchedulerActivityX activity;

    /**
     * Unlike MainActivityXTest.install, this sets no label, and the data folder holds a file named
     * prefs. mkdir is asserted so that a failed folder creation stops the test right here.
     */
    private void install(String name, boolean system) throws Exception {
        File dir = tmp.newFolder(name), apk = new File(dir, "base.apk"), data = new File(dir, "data");
        Files.write(apk.toPath(), name.getBytes());
        assertTrue(data.mkdir());
        Files.write(new File(data, "prefs").toPath(), name.getBytes());
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.dataDir = data.getPath();
        // flags is assigned outright rather than or-ed in, so a system app here carries only
        // FLAG_SYSTEM.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(ctx.getPackageManager()).installPackage(info);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitBackground() throws Exception {
        BackupRestore.EXECUTOR.submit(() -> { }).get();
        idle();
    }

    private View item(int position) {
        // Builds the activity on first use only; later calls measure and lay out that same
        // instance.
        activity = activity != null ? activity : Robolectric.buildActivity(SchedulerActivityX.class).setup().get();
        // A RecyclerView adds no child views until it has been measured and laid out. The list is
        // therefore forced to 1000 by 2000 pixels, without which findViewByPosition would find no
        // view.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1000, 2000);
        return activity.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    private ScheduleSheet openSheet(Schedule schedule) {
        // The row is inserted before item lays the list out again, and position 0 is tapped. Each
        // caller starts with an empty schedule table, so row 0 is this schedule.
        db.scheduleDao().insert(schedule);
        item(0).performClick();
        idle();
        // The sheet is looked up by SHEET_TAG, the tag under which tapping a row shows it.
        return (ScheduleSheet) activity.getSupportFragmentManager().findFragmentByTag(SchedulerActivityX.SHEET_TAG);
    }

    /** Toggles the apps named in the open app picker, then presses OK; returns what it showed checked. */
    private static Set<String> pick(String... toggle) {
        // The picker is the latest dialog shown. Each adapter item's text carries the package name
        // on its second line, which split("\n")[1] takes.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        Set<String> shown = new TreeSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            list.getAdapter().getView(i, null, list);
            String pkg = list.getAdapter().getItem(i).toString().split("\n")[1];
            // The checked state is read before any toggle is clicked, so the returned set is what
            // the dialog opened with, not what gets saved.
            if (list.isItemChecked(i)) shown.add(pkg);
            for (String t : toggle) if (t.equals(pkg)) list.performItemClick(null, i, i);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return shown;
    }

    private void block(String pkg, long blocklistId) {
        // Passing 0 as id lets the database assign the key; ODatabaseTest shows such rows getting
        // increasing positive ids.
        Blocklist row = new Blocklist(0);
        row.packageName = pkg;
        row.blocklistId = blocklistId;
        db.blocklistDao().insert(row);
    }

    private Set<String> backedUp() {
        Set<String> packages = new TreeSet<>();
        // Collecting names into a set means several backups of one package count once, and order
        // does not matter.
        for (Backup backup : db.backupDao().getAll()) packages.add(backup.packageName);
        return packages;
    }

    @Test
    public void addScheduleAddsARowTheListShowsAndBackFinishes() {
        item(0);
        // The fab adds a schedule named "New Schedule", which becomes row 0.
        activity.fab.performClick();
        idle();
        assertEquals(1, db.scheduleDao().getAll().size());
        assertEquals("New Schedule", ((TextView) item(0).findViewById(R.id.schedItemName)).getText().toString());
        activity.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sheetUpdatePersistsEachEditedField() throws Exception {
        install("com.example.a", false);
        ScheduleSheet sheet = openSheet(new Schedule());
        // Each field is edited through the sheet's own view. The text "07:45" is saved as hour 7
        // and minute 45, the custom mode button maps to MODE_CUSTOM, and the data sub-mode maps to
        // MODE_DATA.
        sheet.intervalDays.setText("3");
        sheet.timeOfDay.setText("07:45");
        sheet.schedMode.check(R.id.schedModeCustom);
        sheet.schedSubMode.check(R.id.schedSubModeData);
        sheet.excludeSystem.setChecked(true);
        sheet.customList.performClick();
        // pick toggles com.example.a on, so it ends up as the only package in the saved
        // customList.
        pick("com.example.a");
        sheet.updateButton.performClick();
        Schedule saved = db.scheduleDao().getAll().get(0);
        assertEquals(3, saved.interval);
        assertEquals(7, saved.timeHour);
        assertEquals(45, saved.timeMinute);
        assertEquals(ScheduleRunner.MODE_CUSTOM, saved.mode);
        assertEquals(BackupRestore.MODE_DATA, saved.filter);
        assertTrue(ScheduleRunner.excludesSystem(saved));
        assertEquals(Set.of("com.example.a"), saved.customList);
        // The enabled checkbox was never touched, so the saved schedule stays disabled.
        assertFalse(saved.enabled);
    }

    @Test
    public void emptyIntervalIsRefusedAndNothingSaved() {
        ScheduleSheet sheet = openSheet(new Schedule());
        // With an empty interval, the toast and field error appear, and the stored row equals its
        // earlier copy. So neither the new time nor the ticked checkbox was written either.
        Schedule before = db.scheduleDao().getAll().get(0);
        sheet.intervalDays.setText("");
        sheet.timeOfDay.setText("09:30");
        sheet.checkbox.setChecked(true);
        sheet.updateButton.performClick();
        assertEquals(ctx.getString(R.string.sched_interval_invalid), ShadowToast.getTextOfLatestToast());
        assertNotNull(sheet.intervalDays.getError());
        assertEquals(before, db.scheduleDao().getAll().get(0));
    }

    @Test
    public void activateBacksUpTheSelectedAppsLessBothBlocklists() throws Exception {
        install("com.example.keep", false);
        install("com.example.global", false);
        install("com.example.own", false);
        install("com.example.system", true);
        block("com.example.global", Blocklist.GLOBAL_ID);
        // Blocklist 7 is a separate list, so keep is still backed up.
        block("com.example.keep", 7); // another list's row blocks nothing here
        Schedule schedule = new Schedule();
        schedule.mode = ScheduleRunner.MODE_USER;
        schedule.blockList = Set.of("com.example.own");
        schedule.filter = BackupRestore.MODE_APK;
        // In MODE_USER with the APK filter, only keep is backed up: the system app is excluded,
        // global is on the GLOBAL_ID list, and own is on the schedule's own blockList. keep's
        // backup has no app data.
        ScheduleSheet sheet = openSheet(schedule);
        sheet.activateButton.performClick();
        waitBackground();
        assertEquals(Set.of("com.example.keep"), backedUp());
        assertFalse(db.backupDao().getAll().get(0).hasAppData);
    }

    @Test
    public void enabledScheduleSetsAnAlarmThatRunsItAndSetsTheNextOneDisableAndRemoveCancel() throws Exception {
        install("com.example.a", false);
        ScheduleSheet sheet = openSheet(new Schedule());
        // An interval of 2 days at 03:00 with enabled ticked sets one alarm. Its trigger time
        // equals the saved timeToRun, falls at hour 3, and lies in the future.
        sheet.intervalDays.setText("2");
        sheet.timeOfDay.setText("03:00");
        sheet.checkbox.setChecked(true);
        sheet.updateButton.performClick();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        long first = db.scheduleDao().getAll().get(0).timeToRun;
        assertEquals(first, alarm.getTriggerAtMs());
        LocalDateTime firstTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(first), ZoneId.systemDefault());
        assertEquals(3, firstTime.getHour());
        assertTrue(first > System.currentTimeMillis());

        // The receiver is called by hand with the intent saved in the alarm's PendingIntent, as a
        // firing alarm would deliver it. It backs up the app and moves timeToRun forward by
        // exactly the interval, for example from 03:00 one day to 03:00 two days later. It then
        // sets an alarm for that new time.
        new ScheduleReceiver().onReceive(ctx, shadowOf(alarm.operation).getSavedIntent());
        waitBackground();
        assertEquals(Set.of("com.example.a"), backedUp());
        long next = db.scheduleDao().getAll().get(0).timeToRun;
        assertEquals(firstTime.plusDays(2), LocalDateTime.ofInstant(Instant.ofEpochMilli(next), ZoneId.systemDefault()));
        assertEquals(next, alarms.peekNextScheduledAlarm().getTriggerAtMs());

        // Disabling and updating cancels the alarm, and enabling again sets exactly one. Removing
        // the schedule deletes its row and cancels the alarm as well.
        sheet.checkbox.setChecked(false);
        sheet.updateButton.performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        sheet.checkbox.setChecked(true);
        sheet.updateButton.performClick();
        assertEquals(1, alarms.getScheduledAlarms().size());
        sheet.removeButton.performClick();
        assertTrue(db.scheduleDao().getAll().isEmpty());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void blocklistChoiceRoundTripsThroughTheDatabase() throws Exception {
        install("com.example.a", false);
        install("com.example.b", false);
        // a is on both the global list and list 7; the picker must open with only the global entry
        // counted.
        block("com.example.a", Blocklist.GLOBAL_ID);
        block("com.example.a", 7);
        item(0);
        activity.findViewById(R.id.btn_blacklist).performClick();
        idle();
        // Toggling both flips a off and b on. The global list then holds only b, while list 7's
        // row for a is left as it was.
        assertEquals(Set.of("com.example.a"), pick("com.example.a", "com.example.b"));
        Set<String> global = new TreeSet<>(), other = new TreeSet<>();
        for (Blocklist row : db.blocklistDao().getAll()) {
            (row.blocklistId == Blocklist.GLOBAL_ID ? global : other).add(row.packageName);
        }
        assertEquals(Set.of("com.example.b"), global);
        assertEquals(Set.of("com.example.a"), other);
        idle();
        // Reopening the picker shows b checked, now read back from the database.
        activity.findViewById(R.id.btn_blacklist).performClick();
        idle();
        assertEquals(Set.of("com.example.b"), pick());
    }
}
