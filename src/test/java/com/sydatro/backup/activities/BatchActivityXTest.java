/*
 * Drives the batch screen in Robolectric against fake installed apps. Each test starts the screen
 * in backup or restore mode, ticks rows, presses the action button, and then checks database rows,
 * restored file contents and the latest toast. The install and shown helpers come from
 * MainActivityXTest and write real temp files, so backups and restores read and write actual
 * bytes. The action's work runs on BackupRestore's executor. Every check after the button
 * therefore first waits on that executor and then on the main looper.
 */
package com.sydatro.backup.activities;

import static com.sydatro.backup.activities.MainActivityXTest.idle;
import static com.sydatro.backup.activities.MainActivityXTest.install;
import static com.sydatro.backup.activities.MainActivityXTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.sydatro.backup.R;
import com.sydatro.backup.data.entity.Package;
import com.sydatro.backup.dbs.ODatabase;
import com.sydatro.backup.dbs.entity.Backup;
import com.sydatro.backup.utils.BackupRestore;
import com.sydatro.backup.utils.LogUtils;
import com.sydatro.backup.utils.PackageUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BatchActivityXTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The boolean is sent as the EXTRA_BACKUP extra: true opens backup mode and false opens
     * restore mode, as the restore test shows. Idling afterwards lets the list loading posted at
     * start-up reach the adapter.
     */
    private BatchActivityX start(boolean backup) {
        Intent intent = new Intent(context, BatchActivityX.class).putExtra(BatchActivityX.EXTRA_BACKUP, backup);
        BatchActivityX batch = Robolectric.buildActivity(BatchActivityX.class, intent).setup().get();
        idle();
        return batch;
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition only returns a holder for a row that
     * has been bound. A package that is not in the shown list is passed over, and the selection
     * stays as it was.
     */
    private static void tapRow(BatchActivityX batch, String packageName) {
        List<Package> rows = batch.adapter.getShown();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).packageName.equals(packageName)) {
                batch.recyclerView.scrollToPosition(i);
                idle();
                batch.recyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
    }

    private static void runAction(BatchActivityX batch) throws Exception {
        batch.actionButton.performClick();
        // Submitting an empty task and blocking on its result returns only once that task has run.
        // The tests take this to mean that the batch job queued by the click has finished; the
        // idle that follows then delivers its toast.
        BackupRestore.EXECUTOR.submit(() -> { }).get();
        idle();
    }

    @Test
    public void backupModeBacksUpCheckedAppsInDataMode() throws Exception {
        install(tmp, "org.test.a", "A", false);
        install(tmp, "org.test.b", "B", false);
        install(tmp, "org.test.c", "C", false);
        BatchActivityX batch = start(true);
        // rbData picks data-only mode, so both rows must have app data but no APK.
        batch.rbData.performClick();
        tapRow(batch, "org.test.a");
        tapRow(batch, "org.test.b");
        runAction(batch);

        List<Backup> rows = ODatabase.getInstance(context).backupDao().getAll();
        assertEquals(2, rows.size());
        for (Backup row : rows) {
            assertTrue(row.packageName.equals("org.test.a") || row.packageName.equals("org.test.b"));
            assertFalse(row.hasApk);
            assertTrue(row.hasAppData);
        }
        // batch_backup_done is formatted with 2 and 2, the counts after ticking two of the three
        // installed apps.
        assertEquals(context.getString(R.string.batch_backup_done, 2, 2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cbAllChecksAndClearsTheShownRows() throws Exception {
        install(tmp, "org.test.a", "Alpha", false);
        install(tmp, "org.test.b", "Beta", false);
        BatchActivityX batch = start(true);
        // The query "alpha" matches the label "Alpha", so only org.test.a is shown. cbAll must
        // then tick just that row and not the hidden Beta row.
        batch.searchView.setQuery("alpha", false);
        batch.cbAll.performClick();
        idle();
        assertEquals(batch.adapter.getShown().size(), batch.adapter.getChecked().size());
        assertEquals(Arrays.asList("org.test.a"), shown(batch.adapter));
        assertEquals("org.test.a", batch.adapter.getChecked().get(0).packageName);
        assertTrue(((CheckBox) batch.recyclerView.getChildAt(0).findViewById(R.id.checkbox)).isChecked());

        // A second click on the select-all box clears every tick.
        batch.cbAll.performClick();
        assertTrue(batch.adapter.getChecked().isEmpty());
    }

    @Test
    public void restoreModeListsBackedUpAppsAndRestoresTheChecked() throws Exception {
        install(tmp, "org.test.a", "A", false);
        install(tmp, "org.test.b", "B", false);
        Package a = null;
        for (Package pkg : PackageUtils.getInstalledPackages(context)) if (pkg.packageName.equals("org.test.a")) a = pkg;
        // Backs up app a with both APK and data, then overwrites its file so that a restore
        // becomes visible. After the restore, the file holds "data org.test.a" again, the text
        // install wrote.
        assertTrue(BackupRestore.backup(context, a, BackupRestore.MODE_BOTH));
        File data = new File(a.dataDir, "file.txt");
        Files.write(data.toPath(), "changed".getBytes());

        BatchActivityX batch = start(false);
        // Only a has a backup, so restore mode lists one row even though b is installed.
        assertEquals(1, batch.adapter.getShown().size());
        assertEquals(Arrays.asList("org.test.a"), shown(batch.adapter));
        tapRow(batch, "org.test.a");
        runAction(batch);
        assertEquals("data org.test.a", new String(Files.readAllBytes(data.toPath())));
        assertEquals(context.getString(R.string.batch_restore_done, 1, 1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptySelectionRunsNothing() throws Exception {
        install(tmp, "org.test.a", "A", false);
        BatchActivityX batch = start(true);
        // No row was ticked, so the toast reports that nothing was selected, and no backup row or
        // log file is written.
        runAction(batch);
        assertEquals(context.getString(R.string.batch_nothing_selected), ShadowToast.getTextOfLatestToast());
        assertTrue(ODatabase.getInstance(context).backupDao().getAll().isEmpty());
        assertFalse(LogUtils.logFile(context).exists());
    }
}
