/*
 * Shows one stored schedule in a bottom sheet and writes edits back to it. onCreateView loads the
 * row by the id passed through newInstance, fills the fields and wires the buttons. After that,
 * the picker, update, remove and activate all share the in-memory schedule object. Edits reach the
 * database only through update, which validates them, copies the fields into the object, sets or
 * cancels the alarm and then saves the row. activate runs the stored row rather than the edited
 * object, and update and remove ask a hosting SchedulerActivityX to refresh its list.
 */
package com.sydatro.backup.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.sydatro.backup.R;
import com.sydatro.backup.activities.SchedulerActivityX;
import com.sydatro.backup.dbs.ODatabase;
import com.sydatro.backup.dbs.dao.ScheduleDao;
import com.sydatro.backup.dbs.entity.Schedule;
import com.sydatro.backup.utils.AppPicker;
import com.sydatro.backup.utils.BackupRestore;
import com.sydatro.backup.utils.ScheduleRunner;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.ButterKnife;

/**
 * The sheet of one schedule: shows and edits it (see ScheduleRunner for which column holds what),
 * saves it, removes it or runs it now.
 */
public class ScheduleSheet extends BottomSheetDialogFragment {
    public static final String ARG_SCHEDULE_ID = "scheduleId";
    /**
     * Accepts one or two hour digits and exactly two minute digits, such as 7:05 or 07:05; update
     * checks the ranges 0 to 23 and 0 to 59 separately.
     */
    private static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{2})");
    /**
     * The chip at index i stands for Schedule.mode i, in the same order as ScheduleRunner's
     * MODE_ALL, MODE_USER, MODE_SYSTEM and MODE_CUSTOM (0 to 3).
     */
    private static final int[] MODE_CHIPS = {R.id.schedModeAll, R.id.schedModeUser, R.id.schedModeSystem,
            R.id.schedModeCustom};

    public AppCompatEditText intervalDays;
    public AppCompatEditText timeOfDay;
    public ChipGroup schedMode;
    public ChipGroup schedSubMode;
    public AppCompatCheckBox excludeSystem;
    public MaterialButton customList;
    public AppCompatTextView timeLeft;
    public AppCompatCheckBox checkbox;
    public MaterialButton updateButton;
    public MaterialButton removeButton;
    public MaterialButton activateButton;

    private Schedule schedule;

    public static ScheduleSheet newInstance(long scheduleId) {
        ScheduleSheet sheet = new ScheduleSheet();
        Bundle args = new Bundle();
        args.putLong(ARG_SCHEDULE_ID, scheduleId);
        sheet.setArguments(args);
        return sheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_schedule, container, false);
        ButterKnife.bind(this, view);
        // The row may have been deleted since the sheet was opened; the sheet then closes before
        // any listener is set, so nothing reads the null schedule.
        schedule = dao().getSchedule(requireArguments().getLong(ARG_SCHEDULE_ID));
        if (schedule == null) {
            dismissAllowingStateLoss();
            return view;
        }
        intervalDays.setText(String.valueOf(schedule.interval));
        timeOfDay.setText(String.format(Locale.ROOT, "%02d:%02d", schedule.timeHour, schedule.timeMinute));
        // A stored mode outside 0 to 3 shows as the first chip, so saving without touching the
        // group stores 0.
        schedMode.check(MODE_CHIPS[schedule.mode >= 0 && schedule.mode < MODE_CHIPS.length ? schedule.mode : 0]);
        int backupMode = ScheduleRunner.backupMode(schedule);
        // Any stored filter other than APK or data shows as both, in the same way
        // ScheduleRunner.backupMode maps it.
        schedSubMode.check(backupMode == BackupRestore.MODE_APK ? R.id.schedSubModeApk
                : backupMode == BackupRestore.MODE_DATA ? R.id.schedSubModeData : R.id.schedSubModeBoth);
        excludeSystem.setChecked(ScheduleRunner.excludesSystem(schedule));
        checkbox.setChecked(schedule.enabled);
        showCustomList();
        showTimeLeft();
        // The picker's result replaces customList on the in-memory object only; it reaches the
        // database when update is pressed.
        customList.setOnClickListener(v -> AppPicker.show(requireContext(), R.string.sched_custom_list_title,
                schedule.customList, chosen -> {
                    schedule.customList = chosen;
                    showCustomList();
                }));
        updateButton.setOnClickListener(v -> update());
        removeButton.setOnClickListener(v -> remove());
        activateButton.setOnClickListener(v -> activate());
        return view;
    }

    private ScheduleDao dao() {
        return ODatabase.getInstance(requireContext()).scheduleDao();
    }

    private void showCustomList() {
        customList.setText(getString(R.string.sched_custom_list, schedule.customList.size()));
    }

    private void showTimeLeft() {
        // left is negative once the stored alarm time has passed, and that shows as not set, the
        // same as a disabled schedule.
        long left = schedule.timeToRun - System.currentTimeMillis();
        if (!schedule.enabled || schedule.timeToRun == 0 || left < 0) {
            timeLeft.setText(R.string.sched_not_set);
        } else {
            // Rounds up to whole minutes, so 90,000 ms left gives 2 minutes; 1501 minutes then
            // show as 1501/1440 = 1 day, 1501/60 % 24 = 1 hour and 1501 % 60 = 1 minute.
            long minutes = (left + 59_999) / 60_000;
            timeLeft.setText(getString(R.string.sched_time_left, minutes / (24 * 60), minutes / 60 % 24, minutes % 60));
        }
    }

    /** Saves the edited values; an invalid interval or time is refused with a message. */
    void update() {
        // Text that is not a whole number parses as 0, so it is refused with the same message as 0
        // or a negative count.
        int interval;
        try {
            interval = Integer.parseInt(String.valueOf(intervalDays.getText()).trim());
        } catch (NumberFormatException e) {
            interval = 0;
        }
        if (interval < 1) {
            refuse(intervalDays, R.string.sched_interval_invalid);
            return;
        }
        // Both checks run before any field of schedule is written, so a refused edit leaves the
        // object as it was.
        Matcher time = TIME.matcher(String.valueOf(timeOfDay.getText()).trim());
        if (!time.matches() || Integer.parseInt(time.group(1)) > 23 || Integer.parseInt(time.group(2)) > 59) {
            refuse(timeOfDay, R.string.sched_time_invalid);
            return;
        }
        schedule.interval = interval;
        schedule.timeHour = Integer.parseInt(time.group(1));
        schedule.timeMinute = Integer.parseInt(time.group(2));
        int modeChip = schedMode.getCheckedChipId();
        // If no mode chip is checked, the loop finds no match and the previous mode stays.
        for (int i = 0; i < MODE_CHIPS.length; i++) if (MODE_CHIPS[i] == modeChip) schedule.mode = i;
        int subModeChip = schedSubMode.getCheckedChipId();
        schedule.filter = subModeChip == R.id.schedSubModeApk ? BackupRestore.MODE_APK
                : subModeChip == R.id.schedSubModeData ? BackupRestore.MODE_DATA : BackupRestore.MODE_BOTH;
        schedule.launchableFilter = excludeSystem.isChecked() ? 1 : 0;
        schedule.enabled = checkbox.isChecked();
        // Must come before dao().update: setAlarm writes timeToRun and timePlaced into the object,
        // or zeroes timeToRun when the schedule is disabled, and the update stores them.
        // showTimeLeft then reads the new timeToRun.
        ScheduleRunner.setAlarm(requireContext(), schedule, false);
        dao().update(schedule);
        showTimeLeft();
        refreshList();
        Toast.makeText(requireContext(), R.string.sched_saved, Toast.LENGTH_SHORT).show();
    }

    private void refuse(AppCompatEditText field, int message) {
        field.setError(getString(message));
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    void remove() {
        // The alarm is cancelled by id before the row goes, so no pending alarm stays set for a
        // deleted schedule.
        ScheduleRunner.cancelAlarm(requireContext(), schedule.id);
        dao().deleteById(schedule.id);
        refreshList();
        dismiss();
    }

    /** Runs the schedule as saved, now, in the background. */
    void activate() {
        // The application context outlives this sheet, so the background job and its toast still
        // work after the sheet is dismissed.
        final Context context = requireContext().getApplicationContext();
        // Reads the row again so the run uses the saved values, not unsaved edits in the sheet; if
        // the row has been deleted meanwhile, nothing runs.
        final Schedule saved = dao().getSchedule(schedule.id);
        if (saved == null) return;
        Toast.makeText(context, R.string.sched_running, Toast.LENGTH_SHORT).show();
        // EXECUTOR is single-threaded, so this run waits behind any backup already queued. The
        // result toast is posted to the main looper because the job runs on the executor's thread.
        // Unlike the receiver, this run does not move the alarm.
        BackupRestore.EXECUTOR.execute(() -> {
            int done = ScheduleRunner.run(context, saved);
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context,
                    context.getString(R.string.sched_run_done, done), Toast.LENGTH_SHORT).show());
        });
    }

    private void refreshList() {
        // Only a SchedulerActivityX host has a list to refresh; with any other host, or with no
        // activity at all, nothing happens.
        if (getActivity() instanceof SchedulerActivityX) ((SchedulerActivityX) getActivity()).refresh();
    }
}
