/*
 * A plain data holder: the constructor copies its nine arguments into the fields of the same names
 * and sets nothing else, so callers fill the rest by assignment afterwards.
 */
package com.sydatro.backup.dbs.entity;

import java.util.List;

/**
 * What is known of one installed package, a row of the AppInfo table keyed by packageName.
 */
public class AppInfo {
    /**
     * Both flags start true for every new object, and the constructor never touches them.
     */
    public boolean enabled = true;
    public boolean installed = true;
    /**
     * The three directory fields and icon are not set by the constructor and stay null or 0 until
     * assigned.
     */
    public String apkDir;
    public String dataDir;
    public String deDataDir;
    public List<String> permissions;
    public String packageName;
    public String packageLabel;
    public String versionName;
    public int versionCode;
    public int profileId;
    public String sourceDir;
    public String[] splitSourceDirs;
    public boolean isSystem;
    public int icon;

    public AppInfo(String packageName, String packageLabel, String versionName, int versionCode,
                   int profileId, String sourceDir, String[] splitSourceDirs, boolean isSystem,
                   List<String> permissions) {
        this.packageName = packageName;
        this.packageLabel = packageLabel;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.profileId = profileId;
        this.sourceDir = sourceDir;
        this.splitSourceDirs = splitSourceDirs;
        this.isSystem = isSystem;
        this.permissions = permissions;
    }
}
