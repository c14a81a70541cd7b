/*
 * Copies one app's fields out of a PackageInfo at construction; all fields are final, so each
 * Package is a snapshot and a new one is needed after the app changes.
 */
package com.sydatro.backup.data.entity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * An installed app as the screens show it, read from the package manager.
 */
public class Package {
    public final String packageName;
    public final String packageLabel;
    public final String versionName;
    public final long versionCode;
    public final boolean isSystem;
    public final boolean isEnabled;
    public final String sourceDir;
    public final String dataDir;

    public Package(PackageInfo info, PackageManager pm) {
        ApplicationInfo app = info.applicationInfo;
        packageName = info.packageName;
        // Without applicationInfo, or when the label comes back null, the label falls back to the
        // package name.
        CharSequence label = app != null ? app.loadLabel(pm) : null;
        packageLabel = label != null ? label.toString() : info.packageName;
        versionName = info.versionName;
        // getLongVersionCode is a platform call that needs API 28 or higher.
        versionCode = info.getLongVersionCode();
        // A missing applicationInfo counts as a non-system, enabled app with no source or data
        // directory.
        isSystem = app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        isEnabled = app == null || app.enabled;
        sourceDir = app != null ? app.sourceDir : null;
        dataDir = app != null ? app.dataDir : null;
    }
}
