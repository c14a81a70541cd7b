/*
 * Builds the label text followed by a space and the package name, and both classId branches return
 * the same string.
 */
package com.sydatro.backup.ui.compose.component

import com.sydatro.backup.data.entity.Package

class PackageLabelLambda(val label: String, val pkg: Package, val classId: Int) : () -> String {

    override fun invoke(): String {
        when (classId) {
            0 -> return "$label ${pkg.packageName}"
            else -> return "$label ${pkg.packageName}"
        }
    }
}
