/*
 * Exercises the settings screen in Robolectric: the back button, the help page and the log viewer.
 * click taps a view, runs the main looper, waits for LogsFragment's executor and runs the looper
 * again. This way, a log read started by the tap has reached the screen before any text is
 * checked.
 */
package com.sydatro.backup.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.sydatro.backup.R;
import com.sydatro.backup.fragments.LogsFragment;
import com.sydatro.backup.utils.LogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsActivityTest {
    /**
     * JUnit makes a new test instance for each method, so every test gets its own freshly set-up
     * activity.
     */
    private final PrefsActivity activity = Robolectric.buildActivity(PrefsActivity.class).setup().get();

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        LogsFragment.EXECUTOR.submit(() -> { }).get();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void backFinishes() {
        activity.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpShowsAppNameAndVersion() throws Exception {
        click(R.id.prefs_help);
        assertEquals("Backup", text(R.id.helpAppName));
        assertEquals("Version 1.0", text(R.id.helpVersionName));
        assertTrue(text(R.id.helpHtml).contains("Scheduler"));
    }

    @Test
    public void logsShowNewestPartFirstAndMoreOnFab() throws Exception {
        // Writes PART_LINES plus five entries, so the first part is full and five older entries
        // remain for the fab.
        int total = LogsFragment.PART_LINES + 5;
        for (int i = 0; i < total; i++) LogUtils.log(activity, "entry " + i);
        click(R.id.prefs_logs);
        String[] lines = text(R.id.log_text).split("\n");
        assertEquals(LogsFragment.PART_LINES, lines.length);
        // The newest entry comes first. After the fab loads the rest, the last line is the oldest
        // entry, 0, and the fab hides because nothing is left to load.
        assertTrue(lines[0].endsWith(" entry " + (total - 1)));
        assertEquals(View.GONE, activity.findViewById(R.id.logviewer_progressbar).getVisibility());

        click(R.id.next_fab);
        lines = text(R.id.log_text).split("\n");
        assertEquals(total, lines.length);
        assertTrue(lines[total - 1].endsWith(" entry 0"));
        assertEquals(View.GONE, activity.findViewById(R.id.next_fab).getVisibility());
    }

    @Test
    public void missingLogShowsEmptyText() throws Exception {
        click(R.id.prefs_logs);
        // No log was written in this test, so the viewer shows its empty text.
        assertEquals("No logs", text(R.id.log_text));
    }
}
