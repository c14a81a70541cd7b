/*
 * Runs one of five menu actions picked by classId. Case 0 closes the menu and calls forAction for
 * each selected name. The rest cast the shared state to a package list and pass it to
 * launchEachPackage with an action label, and the delete and limit cases first route it through
 * withBackups.
 */
package com.sydatro.backup.ui.compose.component

import androidx.compose.runtime.MutableState
import com.sydatro.backup.data.entity.Package
import com.sydatro.backup.ui.navigation.`HostKt$$ExternalSyntheticLambda2`

public final /* synthetic */ class `MainPackageItemKt$MainPackageContextMenu$6$$ExternalSyntheticLambda13`(val selection: Set<String>, val forAction: (String) -> Unit, val state: MutableState<Any?>, val classId: Int) : () -> Unit {

    /**
     * This constructor fixes classId at 0, so it always builds the close-and-apply action.
     */
    public constructor(showState: MutableState<Any?>, selection: Set<String>, forAction: (String) -> Unit) : this(selection, forAction, showState, 0)

    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke() {
        when (classId) {
            0 -> {
                state.value = false
                for (packageName in selection) {
                    forAction(packageName)
                }
            }
            1 -> {
                // This cast fails unless the state holds a List<Package>, and case 0 is the only
                // branch that writes a Boolean into it.
                val packages = state.value as List<Package>
                launchEachPackage(packages, "disable", selection, forAction, `HostKt$$ExternalSyntheticLambda2`(18))
            }
            2 -> {
                val packages = state.value as List<Package>
                launchEachPackage(packages, "uninstall", selection, forAction, `HostKt$$ExternalSyntheticLambda2`(20))
            }
            3 -> {
                val packages = state.value as List<Package>
                launchEachPackage(withBackups(packages), "delete backups", selection, forAction, `HostKt$$ExternalSyntheticLambda2`(19))
            }
            else -> {
                val packages = state.value as List<Package>
                launchEachPackage(withBackups(packages), "limit backups", selection, forAction, `HostKt$$ExternalSyntheticLambda2`(21))
            }
        }
    }
}
