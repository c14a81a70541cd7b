/*
 * Closes a context menu, then applies forAction to one set of package names formed from the listed
 * packages and the selection, with classId choosing the set. Each branch hides the menu before any
 * callback runs, and the set operations ensure each name is passed at most once.
 */
package com.sydatro.backup.ui.compose.component

import androidx.compose.runtime.MutableState
import com.sydatro.backup.data.entity.Package

class ContextMenuSelectionLambda(val showState: MutableState<Boolean>, val packageList: List<Package>, val selection: Set<String>, val forAction: (String) -> Unit, val classId: Int) : () -> Unit {

    /**
     * Swapping selection and packageList in the arguments fixes classId at 2.
     */
    constructor(showState: MutableState<Boolean>, selection: Set<String>, packageList: List<Package>, forAction: (String) -> Unit) : this(showState, packageList, selection, forAction, 2)

    override fun invoke() {
        when (classId) {
            // listed packages that are not selected
            0 -> {
                showState.value = false
                val packageNames = packageList.map { it.packageName }
                // With listed packages a, b, c and selection b, d, case 0 calls forAction for a
                // and c, case 1 for b, and the last case for d; an empty result makes no calls.
                for (packageName in packageNames.toSet() - selection) {
                    forAction(packageName)
                }
            }
            // listed packages that are selected
            1 -> {
                showState.value = false
                val packageNames = packageList.map { it.packageName }
                for (packageName in packageNames.toSet().intersect(selection)) {
                    forAction(packageName)
                }
            }
            // selected packages that are not listed
            else -> {
                showState.value = false
                val packageNames = packageList.map { it.packageName }
                for (packageName in selection - packageNames.toSet()) {
                    forAction(packageName)
                }
            }
        }
    }
}
