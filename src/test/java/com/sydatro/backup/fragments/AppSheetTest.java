/*
 * Checks the app detail bottom sheet under Robolectric against a fake installed package: what it
 * shows, and what each button does. install registers the package in the shadow package manager,
 * with an APK file and a data directory inside a temporary folder. open shows the sheet and drains
 * the main looper. click presses a view, waits on the shared BackupRestore executor, then drains
 * the looper again so that results posted back to the UI thread are applied. Call install before
 * open, since the sheet reads the package when shown; the last test expects the sheet to be gone
 * when no such package exists.
 */
package com.sydatro.backup.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.sydatro.backup.R;
import com.sydatro.backup.data.entity.Package;
import com.sydatro.backup.dbs.ODatabase;
import com.sydatro.backup.dbs.entity.Backup;
import com.sydatro.backup.utils.BackupRestore;
import com.sydatro.backup.utils.LogUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppSheetTest {
    /**
     * Package name shared by install, open and the checks on backup folders and database rows.
     */
    private static final String PKG = "org.example.notes";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context ctx;
    private AppCompatActivity activity;
    /**
     * The data file written by install; a test overwrites it later to prove that restore brings
     * back the earlier contents.
     */
    private File dataFile;
    /**
     * Set by open, so click and assertLines only work after open.
     */
    private AppSheet sheet;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        // setup() takes the activity to the resumed state, so its fragment manager can show the
        // sheet.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * flags go straight into ApplicationInfo.flags: 0 gives a user app and FLAG_SYSTEM a system
     * app, which changes the type chip. It creates fixed names in the temporary folder, and
     * TemporaryFolder throws if a name already exists, so call this at most once per test.
     */
    private void install(int flags) throws IOException {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = PKG;
        app.nonLocalizedLabel = "Notes";
        app.flags = flags;
        // A non-empty source file gives backups an APK to copy; the share test checks its three
        // bytes.
        app.sourceDir = write(tmp.newFile("base.apk"), "apk").getPath();
        app.dataDir = tmp.newFolder("data").getPath();
        dataFile = write(new File(app.dataDir, "notes.txt"), "v1");
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.versionName = "2.1";
        info.applicationInfo = app;
        shadowOf(ctx.getPackageManager()).installPackage(info);
    }

    private void open(String packageName) {
        sheet = AppSheet.newInstance(packageName);
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        // Runs the queued main-thread work so the sheet's views are bound before the test reads
        // them.
        shadowOf(getMainLooper()).idle();
    }

    private static File write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private void click(int id) throws Exception {
        sheet.requireView().findViewById(id).performClick();
        // Waits on an empty task sent to the executor that the sheet's background work uses, then
        // idles the looper, so the asserts see the finished result.
        BackupRestore.EXECUTOR.submit(() -> { }).get();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The three backup detail lines are shown or hidden together: GONE while the package has no
     * recorded backup, VISIBLE once it has one.
     */
    private void assertLines(int visibility) {
        assertEquals(visibility, sheet.lastBackupLine.getVisibility());
        assertEquals(visibility, sheet.backupModeLine.getVisibility());
        assertEquals(visibility, sheet.encryptedLine.getVisibility());
    }

    @Test
    public void showsTheAppAndBackupThenRestoreRoundTripsItsData() throws Exception {
        install(0);
        open(PKG);
        assertNotNull(sheet.icon.getDrawable());
        assertEquals("Notes", sheet.label.getText().toString());
        assertEquals(PKG, sheet.packageName.getText().toString());
        assertEquals(ctx.getString(R.string.sheet_type_user), sheet.appType.getText().toString());
        assertEquals("2.1", sheet.versionCode.getText().toString());
        assertLines(View.GONE);

        // install gave the package both an APK and a data directory, so the new backup's mode
        // reads apk+data and it is not encrypted.
        click(R.id.backup);
        assertLines(View.VISIBLE);
        assertFalse(sheet.lastBackup.getText().toString().isEmpty());
        assertEquals("apk+data", sheet.backupMode.getText().toString());
        assertEquals(ctx.getString(R.string.sheet_no), sheet.encrypted.getText().toString());

        // Writing v2 and then restoring must leave v1, proving the backup captured the file as it
        // was at backup time.
        write(dataFile, "v2");
        click(R.id.restore);
        assertEquals("v1", new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void encryptedDataBackupHasNoApkToShareAndDeleteRemovesFilesAndRows() throws Exception {
        install(0);
        // The row goes straight into the database, and only a data folder is written under its
        // backup directory. The sheet therefore sees an encrypted, data-only backup with no APK.
        Backup row = new Backup(1, PKG, "Notes", "2.1", 0, 0, null, new String[0], false,
                LocalDateTime.now().withNano(0), false, true, false, false, false, false,
                null, "aes-256-gcm", null, null, new ArrayList<>(), 2, "", false);
        ODatabase.getInstance(ctx).backupDao().insert(row);
        File backupDir = BackupRestore.backupDir(ctx, row);
        assertTrue(new File(backupDir, BackupRestore.DATA_DIR).mkdirs());
        write(new File(backupDir, BackupRestore.DATA_DIR + "/notes.txt"), "v1");
        open(PKG);
        assertLines(View.VISIBLE);
        assertEquals("data", sheet.backupMode.getText().toString());
        assertEquals(ctx.getString(R.string.sheet_yes), sheet.encrypted.getText().toString());

        // With no APK in the backup, share must start no activity and show a toast instead.
        click(R.id.share);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(ctx.getString(R.string.sheet_no_apk_backup), ShadowToast.getTextOfLatestToast());

        // Delete must remove both the package's folder under the backups root and its database
        // rows, after which the detail lines hide.
        click(R.id.delete);
        assertFalse(new File(BackupRestore.backupsRoot(ctx), PKG).exists());
        assertTrue(BackupRestore.backupsOf(ctx, PKG).isEmpty());
        assertLines(View.GONE);
    }

    @Test
    public void disableThenEnableChangesTheSettingAndTheShownChip() throws Exception {
        // FLAG_SYSTEM makes the type chip read system; the enable button stays hidden while the
        // package is enabled.
        install(ApplicationInfo.FLAG_SYSTEM);
        open(PKG);
        PackageManager pm = ctx.getPackageManager();
        assertEquals(ctx.getString(R.string.sheet_type_system), sheet.appType.getText().toString());
        assertEquals(View.GONE, sheet.enable.getVisibility());

        // Disabling sets the user-disabled state and swaps which of the two buttons is visible;
        // enabling swaps them back.
        click(R.id.disablePackage);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, pm.getApplicationEnabledSetting(PKG));
        assertEquals(View.VISIBLE, sheet.enable.getVisibility());
        assertEquals(View.GONE, sheet.disable.getVisibility());

        click(R.id.enablePackage);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getApplicationEnabledSetting(PKG));
        assertEquals(View.VISIBLE, sheet.disable.getVisibility());
        // Each action must leave a line in the app log holding the action word followed by the
        // package name.
        String log = new String(Files.readAllBytes(LogUtils.logFile(ctx).toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("disable " + PKG) && log.contains("enable " + PKG));
    }

    @Test
    public void intentsCarryThePackage() throws Exception {
        install(0);
        open(PKG);
        ShadowActivity shadow = shadowOf(activity);
        // Uninstall, app info and the report button each start an activity whose data names the
        // package.
        click(R.id.uninstall);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        assertEquals("package:" + PKG, intent.getDataString());
        click(R.id.appInfo);
        intent = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + PKG, intent.getDataString());
        click(R.id.exodusReport);
        intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://reports.exodus-privacy.eu.org/en/reports/" + PKG + "/latest/", intent.getDataString());

        PackageManager pm = ctx.getPackageManager();
        // An APK-only backup is made directly, so that share has an APK to offer.
        assertTrue(BackupRestore.backup(ctx, new Package(pm.getPackageInfo(PKG, 0), pm), BackupRestore.MODE_APK));
        click(R.id.share);
        intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/vnd.android.package-archive", send.getType());
        // The read grant lets the receiving app open the content URI that the file provider
        // issues.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri apk = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.sydatro.backup.fileprovider", apk.getAuthority());
        assertTrue(apk.getPath(), apk.getPath().startsWith("/backups/" + PKG + "/"));
        // Querying SIZE through the content resolver shows that the URI resolves to the backed-up
        // file.
        try (Cursor size = ctx.getContentResolver().query(apk, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            assertTrue(size.moveToFirst());
            assertEquals(3, size.getLong(0)); // the backed-up "apk" file
        }
    }

    @Test
    public void anAppNoLongerInstalledClosesTheSheet() {
        // Nothing is installed under this name, so the sheet must not stay in the fragment
        // manager.
        open("org.example.gone");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("sheet"));
    }
}
