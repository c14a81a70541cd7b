/*
 * Lists the installed apps as Package objects, in the order the package manager returns them; the
 * app picker and ScheduleRunner.selectedPackages both build their lists from it.
 */
package com.sydatro.backup.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sydatro.backup.data.entity.Package;

import java.util.ArrayList;
import java.util.List;

public final class PackageUtils {
    private PackageUtils() {
    }

    /** Every installed app, in the package manager's order. */
    public static List<Package> getInstalledPackages(Context context) {
        PackageManager pm = context.getPackageManager();
        List<Package> packages = new ArrayList<>();
        // Flags 0 asks for the basic PackageInfo of each package, with no extra details.
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            packages.add(new Package(info, pm));
        }
        return packages;
    }
}
