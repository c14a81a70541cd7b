/*
 * Copies an app's APK file and data folder into a per-backup folder under the app's files
 * directory and back again, recording each backup as a Backup row. backup builds the row, derives
 * its folder through backupDir, copies the files and then inserts the row. restore picks the
 * newest row through backupsOf and copies that folder's contents back over the app's paths. copy,
 * size and delete walk folders recursively, and the single-thread EXECUTOR is shared with the
 * schedule code, so jobs submitted to it run one after another.
 */
package com.sydatro.backup.utils;

import android.content.Context;

import com.sydatro.backup.data.entity.Package;
import com.sydatro.backup.dbs.ODatabase;
import com.sydatro.backup.dbs.dao.BackupDao;
import com.sydatro.backup.dbs.entity.Backup;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Backs up, restores and deletes the backups of one app: the APK and the data folder are copied
 * to and from the app's own storage (backups/packageName/date/), and each backup is a Backup row.
 * The screens run these calls on EXECUTOR, one at a time.
 */
public final class BackupRestore {
    public static final int MODE_APK = 1;
    public static final int MODE_DATA = 2;
    /**
     * The modes are bit flags: MODE_BOTH is 1 | 2 = 3, and backup and restore test each bit with
     * &.
     */
    public static final int MODE_BOTH = MODE_APK | MODE_DATA;
    public static final String APK_FILE = "base.apk";
    public static final String DATA_DIR = "data";

    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private BackupRestore() {
    }

    public static File backupsRoot(Context context) {
        return new File(context.getFilesDir(), "backups");
    }

    /**
     * One folder per backup: the package name, then backupDate as an ISO local date-time with
     * colons turned into dashes, so 12:30:05 becomes 12-30-05. Backup and restore both compute the
     * folder from the same backupDate to find the files.
     */
    public static File backupDir(Context context, Backup backup) {
        return new File(new File(backupsRoot(context), backup.packageName),
                backup.backupDate.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME).replace(':', '-'));
    }

    /** The backups of one package, newest first. */
    public static List<Backup> backupsOf(Context context, String packageName) {
        List<Backup> backups = new ArrayList<>();
        // Loads every Backup row and filters by package name in memory.
        for (Backup backup : ODatabase.getInstance(context).backupDao().getAll()) {
            if (backup.packageName.equals(packageName)) backups.add(backup);
        }
        // Sorted by backupDate descending, so index 0 is the newest; latestBackup relies on this
        // and returns null for an empty list.
        Collections.sort(backups, Comparator.comparing((Backup b) -> b.backupDate).reversed());
        return backups;
    }

    public static Backup latestBackup(Context context, String packageName) {
        List<Backup> backups = backupsOf(context, packageName);
        return backups.isEmpty() ? null : backups.get(0);
    }

    /** Copies what mode names of the app into a new backup and records it. */
    public static boolean backup(Context context, Package pkg, int mode) {
        // A part is included only when the mode asks for it and its source exists: the APK must be
        // a regular file and the data path a directory.
        boolean withApk = (mode & MODE_APK) != 0 && pkg.sourceDir != null && new File(pkg.sourceDir).isFile();
        boolean withData = (mode & MODE_DATA) != 0 && pkg.dataDir != null && new File(pkg.dataDir).isDirectory();
        Backup backup = new Backup(1, pkg.packageName, pkg.packageLabel, pkg.versionName,
                (int) pkg.versionCode, 0, pkg.sourceDir, new String[0], pkg.isSystem,
                LocalDateTime.now(), withApk, withData, false, false, false, false,
                null, null, null, null, new ArrayList<>(), 0, "", false);
        // The folder name comes from the LocalDateTime.now() just stored in the row, so the files
        // and the row agree.
        File dir = backupDir(context, backup);
        try {
            // Throws to share the catch path, where the folder is removed and a failure is logged;
            // no row is inserted.
            if (!withApk && !withData) throw new IOException("nothing to back up");
            if (withApk) copy(new File(pkg.sourceDir), new File(dir, APK_FILE));
            if (withData) copy(new File(pkg.dataDir), new File(dir, DATA_DIR));
            // The size is taken after copying and before the insert, so the stored row carries the
            // byte total of the folder.
            backup.size = size(dir);
            ODatabase.getInstance(context).backupDao().insert(backup);
            LogUtils.log(context, "backup " + pkg.packageName + " (" + modeName(mode) + "): ok");
            return true;
        } catch (IOException e) {
            // Removes whatever was copied before the failure; no row exists for it.
            delete(dir);
            LogUtils.log(context, "backup " + pkg.packageName + " (" + modeName(mode) + "): failed, " + e.getMessage());
            return false;
        }
    }

    /** Puts back what mode names of the app's latest backup. */
    public static boolean restore(Context context, Package pkg, int mode) {
        Backup backup = latestBackup(context, pkg.packageName);
        try {
            if (backup == null) throw new IOException("no backup");
            File dir = backupDir(context, backup);
            // A part is restored only if it was requested, the backup holds it and the app has a
            // target path; mode 3 on an APK-only backup restores the APK alone.
            boolean withApk = (mode & MODE_APK) != 0 && backup.hasApk && pkg.sourceDir != null;
            boolean withData = (mode & MODE_DATA) != 0 && backup.hasAppData && pkg.dataDir != null;
            if (!withApk && !withData) throw new IOException("the backup has nothing of this mode");
            if (withApk) copy(new File(dir, APK_FILE), new File(pkg.sourceDir));
            if (withData) {
                // The data folder is emptied first, so files that are not in the backup do not
                // remain beside the restored ones.
                delete(new File(pkg.dataDir));
                copy(new File(dir, DATA_DIR), new File(pkg.dataDir));
            }
            LogUtils.log(context, "restore " + pkg.packageName + " (" + modeName(mode) + "): ok");
            return true;
        } catch (IOException e) {
            LogUtils.log(context, "restore " + pkg.packageName + " (" + modeName(mode) + "): failed, " + e.getMessage());
            return false;
        }
    }

    /** Deletes every backup of the package, files and rows. */
    public static void deleteBackups(Context context, String packageName) {
        // Removes the whole package folder, with every backup folder under it, and then the rows.
        delete(new File(backupsRoot(context), packageName));
        ODatabase.getInstance(context).backupDao().deleteAllOf(packageName);
        LogUtils.log(context, "delete backups of " + packageName);
    }

    public static String modeName(int mode) {
        // Any value other than 1 or 2, including 0, reads as apk+data.
        return mode == MODE_APK ? "apk" : mode == MODE_DATA ? "data" : "apk+data";
    }

    private static void copy(File from, File to) throws IOException {
        // Copies folders recursively and creates missing target folders; a file overwrites any
        // file already at the target.
        if (from.isDirectory()) {
            if (!to.isDirectory() && !to.mkdirs()) throw new IOException("cannot create " + to);
            File[] children = from.listFiles();
            // listFiles returns null when a folder cannot be listed; turning that into an
            // IOException makes the backup or restore fail instead of skipping the folder.
            if (children == null) throw new IOException("cannot read " + from);
            for (File child : children) copy(child, new File(to, child.getName()));
        } else {
            File parent = to.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("cannot create " + parent);
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static long size(File file) {
        // Sums file lengths over the tree; a folder that cannot be listed counts as 0.
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += size(child);
        return size;
    }

    private static void delete(File file) {
        // For a plain file listFiles is null, so only the file itself is deleted. Children go
        // first because a folder that is not empty cannot be removed. Failed deletes are ignored.
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
