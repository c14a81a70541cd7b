package com.sydatro.backup.ui.compose.component

import com.sydatro.backup.data.entity.Package

public final /* synthetic */ class `MainPackageItemKt$$ExternalSyntheticLambda2`(val label: String, val pkg: Package, val classId: Int) : () -> String {

    public override operator fun invoke(): String {
        when (classId) {
            // Example: label "Open" and package name "com.a" give "Open com.a".
            0 -> return "$label ${pkg.packageName}"
            else -> return "$label ${pkg.packageName}"
        }
    }
}
