/*
 * A plain data holder whose constructor takes all 24 fields in declaration order and assigns each
 * one unchanged. Nothing is checked or defaulted, so null strings, arrays, lists and dates pass
 * straight through, and arrays and lists are kept as the caller's own objects, so later changes to
 * them show through here.
 */
package com.sydatro.backup.dbs.entity;

import java.time.LocalDateTime;
import java.util.List;

/**
 * One backup of one package, a row of the Backup table. The key is packageName plus backupDate.
 */
public class Backup {
    public int backupVersionCode;
    public String packageName;
    public String packageLabel;
    public String versionName;
    public int versionCode;
    public int profileId;
    public String sourceDir;
    public String[] splitSourceDirs;
    public boolean isSystem;
    /**
     * AppSheet formats this with a localized medium date-time style, so a backup shown there as
     * the latest needs a non-null date.
     */
    public LocalDateTime backupDate;
    /**
     * AppSheet builds its mode bits from hasApk and hasAppData only, and share also needs hasApk
     * together with an APK file that still exists.
     */
    public boolean hasApk;
    public boolean hasAppData;
    public boolean hasDevicesProtectedData;
    public boolean hasExternalData;
    public boolean hasObbData;
    public boolean hasMediaData;
    public String compressionType;
    /**
     * AppSheet shows a backup as encrypted whenever this is non-null, whatever the cipher name.
     */
    public String cipherType;
    public byte[] iv;
    public String cpuArch;
    public List<String> permissions;
    public long size;
    public String note;
    public boolean persistent;

    public Backup(int backupVersionCode, String packageName, String packageLabel, String versionName,
                  int versionCode, int profileId, String sourceDir, String[] splitSourceDirs,
                  boolean isSystem, LocalDateTime backupDate, boolean hasApk, boolean hasAppData,
                  boolean hasDevicesProtectedData, boolean hasExternalData, boolean hasObbData,
                  boolean hasMediaData, String compressionType, String cipherType, byte[] iv,
                  String cpuArch, List<String> permissions, long size, String note,
                  boolean persistent) {
        this.backupVersionCode = backupVersionCode;
        this.packageName = packageName;
        this.packageLabel = packageLabel;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.profileId = profileId;
        this.sourceDir = sourceDir;
        this.splitSourceDirs = splitSourceDirs;
        this.isSystem = isSystem;
        this.backupDate = backupDate;
        this.hasApk = hasApk;
        this.hasAppData = hasAppData;
        this.hasDevicesProtectedData = hasDevicesProtectedData;
        this.hasExternalData = hasExternalData;
        this.hasObbData = hasObbData;
        this.hasMediaData = hasMediaData;
        this.compressionType = compressionType;
        this.cipherType = cipherType;
        this.iv = iv;
        this.cpuArch = cpuArch;
        this.permissions = permissions;
        this.size = size;
        this.note = note;
        this.persistent = persistent;
    }
}
