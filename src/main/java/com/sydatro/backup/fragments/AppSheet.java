/*
 * A bottom sheet for one installed package, named by the argument newInstance stores.
 * onViewCreated binds the views, loads the package from PackageManager, dismisses at once if it is
 * gone, then fills the header, the latest-backup lines and the enable/disable chips. Backup,
 * restore and delete run on BackupRestore.EXECUTOR and post a refresh of the backup lines to the
 * main thread; enable and disable call PackageManager directly and refresh the chips. Uninstall,
 * share, the report and app details start other activities through start. The action methods read
 * pkg and appContext, so they work only after onViewCreated has set both.
 */
package com.sydatro.backup.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.sydatro.backup.R;
import com.sydatro.backup.data.entity.Package;
import com.sydatro.backup.dbs.entity.Backup;
import com.sydatro.backup.utils.BackupRestore;
import com.sydatro.backup.utils.LogUtils;

import java.io.File;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

/**
 * The sheet of one installed app: its details and what can be done with it and its backups.
 */
public class AppSheet extends BottomSheetDialogFragment {
    /**
     * The key under which newInstance stores the package name and onViewCreated reads it back.
     */
    public static final String ARG_PACKAGE_NAME = "packageName";
    /**
     * Passed to FileProvider.getUriForFile in share; it has to match a declared provider whose
     * paths cover the backup directory, or that call throws.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.sydatro.backup.fileprovider";
    static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    AppCompatImageView icon;
    AppCompatTextView label;
    AppCompatTextView packageName;
    AppCompatTextView appType;
    AppCompatTextView versionCode;
    AppCompatTextView lastBackup;
    LinearLayoutCompat lastBackupLine;
    AppCompatTextView backupMode;
    LinearLayoutCompat backupModeLine;
    AppCompatTextView encrypted;
    LinearLayoutCompat encryptedLine;
    Chip backup;
    Chip restore;
    Chip delete;
    Chip enable;
    Chip disable;
    Chip uninstall;
    Chip share;

    /**
     * Background tasks post through this to get back to the main thread, the only thread where the
     * views may be touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Taken in onViewCreated; background work and toasts use it, so they don't need the fragment
     * to still be attached.
     */
    private Context appContext;
    /**
     * Stays null when the lookup in onViewCreated fails; every action method dereferences it.
     */
    private Package pkg;
    private Unbinder unbinder;

    public static AppSheet newInstance(String packageName) {
        AppSheet sheet = new AppSheet();
        Bundle args = new Bundle();
        args.putString(ARG_PACKAGE_NAME, packageName);
        sheet.setArguments(args);
        return sheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_app, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before any of the setText calls below; the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        appContext = requireContext().getApplicationContext();
        PackageManager pm = appContext.getPackageManager();
        try {
            // requireArguments throws if the sheet was created without arguments, and flags 0 asks
            // for the basic package info only.
            pkg = new Package(pm.getPackageInfo(requireArguments().getString(ARG_PACKAGE_NAME), 0), pm);
        } catch (PackageManager.NameNotFoundException e) {
            // Uninstalled since the list was read: nothing to show.
            dismissAllowingStateLoss();
            // Returning here leaves pkg null and the views unfilled, so nothing below runs for a
            // missing package.
            return;
        }
        Drawable appIcon = null;
        try {
            // A failure here is ignored and ends in the placeholder icon.
            appIcon = pm.getApplicationIcon(pkg.packageName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (appIcon != null) icon.setImageDrawable(appIcon);
        else icon.setImageResource(R.drawable.ic_placeholder_app);
        label.setText(pkg.packageLabel);
        packageName.setText(pkg.packageName);
        appType.setText(pkg.isSystem ? R.string.sheet_type_system : R.string.sheet_type_user);
        // A package may have no version name, in which case the version code is shown instead,
        // such as "42".
        versionCode.setText(pkg.versionName != null ? pkg.versionName : String.valueOf(pkg.versionCode));
        showBackup();
        showEnabledState();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
        super.onDestroyView();
    }

    /** The backup lines show the latest backup, or hide when the app has none. */
    private void showBackup() {
        Backup latest = BackupRestore.latestBackup(appContext, pkg.packageName);
        int visibility = latest == null ? View.GONE : View.VISIBLE;
        lastBackupLine.setVisibility(visibility);
        backupModeLine.setVisibility(visibility);
        encryptedLine.setVisibility(visibility);
        if (latest == null) return;
        lastBackup.setText(latest.backupDate.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)));
        // Combines the two flags into a bit mask: with APK and data it is MODE_APK | MODE_DATA,
        // with neither it is 0, and modeName turns the result into the shown label.
        int mode = (latest.hasApk ? BackupRestore.MODE_APK : 0) | (latest.hasAppData ? BackupRestore.MODE_DATA : 0);
        backupMode.setText(BackupRestore.modeName(mode));
        encrypted.setText(latest.cipherType != null ? R.string.sheet_yes : R.string.sheet_no);
    }

    /** Only the chip that changes the current state shows. */
    private void showEnabledState() {
        int setting = appContext.getPackageManager().getApplicationEnabledSetting(pkg.packageName);
        // DEFAULT defers to pkg.isEnabled; any other setting counts as enabled only when it is
        // ENABLED, so DISABLED_USER and the other disabled values show the enable chip.
        boolean enabled = setting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                ? pkg.isEnabled : setting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        enable.setVisibility(enabled ? View.GONE : View.VISIBLE);
        disable.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** Runs the engine call on its thread, then shows the backup lines anew if the sheet is still there. */
    private void runThenShowBackup(Runnable work) {
        BackupRestore.EXECUTOR.execute(() -> {
            work.run();
            mainHandler.post(() -> {
                // A null lastBackupLine is taken to mean the view is gone, and the refresh is
                // skipped.
                if (lastBackupLine != null) showBackup();
            });
        });
    }

    void backup() {
        // The task captures this local rather than reading the field when it finally runs.
        Package target = pkg;
        runThenShowBackup(() -> BackupRestore.backup(appContext, target, BackupRestore.MODE_BOTH));
    }

    void restore() {
        Package target = pkg;
        runThenShowBackup(() -> BackupRestore.restore(appContext, target, BackupRestore.MODE_BOTH));
    }

    void delete() {
        String name = pkg.packageName;
        runThenShowBackup(() -> BackupRestore.deleteBackups(appContext, name));
    }

    void enable() {
        setEnabledSetting(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, "enable");
    }

    void disable() {
        setEnabledSetting(PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, "disable");
    }

    private void setEnabledSetting(int state, String action) {
        try {
            // Flags 0, without DONT_KILL_APP, let the system stop the app when its state changes.
            // Without the needed permission the call throws SecurityException, caught below.
            appContext.getPackageManager().setApplicationEnabledSetting(pkg.packageName, state, 0);
            LogUtils.log(appContext, action + " " + pkg.packageName + ": ok");
        } catch (SecurityException e) {
            LogUtils.log(appContext, action + " " + pkg.packageName + ": failed, " + e.getMessage());
            Toast.makeText(appContext, R.string.sheet_not_permitted, Toast.LENGTH_SHORT).show();
        }
        // Runs after success and failure alike, so the chips follow the setting as PackageManager
        // now reports it.
        showEnabledState();
    }

    void uninstall() {
        start(new Intent(Intent.ACTION_DELETE, packageUri()));
    }

    /** Sends the APK of the newest backup that has one. */
    void share() {
        File apk = null;
        // The first backup in backupsOf's order that is flagged hasApk and whose APK file exists
        // is the one sent; a flagged backup whose file is gone is passed over.
        for (Backup backup : BackupRestore.backupsOf(appContext, pkg.packageName)) {
            File file = new File(BackupRestore.backupDir(appContext, backup), BackupRestore.APK_FILE);
            if (backup.hasApk && file.isFile()) {
                apk = file;
                break;
            }
        }
        if (apk == null) {
            Toast.makeText(appContext, R.string.sheet_no_apk_backup, Toast.LENGTH_SHORT).show();
            return;
        }
        // The stream is a content URI from FileProvider, and the read grant lets the receiving app
        // open it without file access of its own.
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(APK_MIME_TYPE)
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(appContext, FILE_PROVIDER_AUTHORITY, apk))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(Intent.createChooser(send, getString(R.string.sheet_share_title, pkg.packageLabel)));
    }

    void viewReport() {
        // The package name is filled into a formatted string resource to build the address;
        // without a browser this ends in the toast from start.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.sheet_exodus_report_url, pkg.packageName))));
    }

    void callAppInfo() {
        start(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri()));
    }

    private Uri packageUri() {
        // ACTION_DELETE and the app details screen both take the app as a package: URI.
        return Uri.parse("package:" + pkg.packageName);
    }

    /**
     * Every launch goes through here, so a missing handler gives a toast instead of an
     * ActivityNotFoundException.
     */
    private void start(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(appContext, R.string.sheet_no_activity, Toast.LENGTH_SHORT).show();
        }
    }
}
