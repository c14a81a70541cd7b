/*
 * Acts as either the enable action or a submenu opener, depending on classId. Enabling hides the
 * menu and passes the current package list to launchEachPackage with the label enable. The other
 * case hands showState to openSubMenu, using a composable built from HomePageKt$HomePage$4$2, so
 * the same state serves as a flag in one case and a submenu holder in the other.
 */
package com.sydatro.backup.ui.compose.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.sydatro.backup.data.entity.Package
import com.sydatro.backup.ui.navigation.`HostKt$$ExternalSyntheticLambda2`
import com.sydatro.backup.ui.pages.`HomePageKt$HomePage$4$2`

public final /* synthetic */ class `MainPackageItemKt$MainPackageContextMenu$6$$ExternalSyntheticLambda4` private constructor(val showState: MutableState<Any?>, val listState: MutableState<List<Package>>, val selection: Set<String>, val forAction: (String) -> Unit, val classId: Int) : () -> Unit {

    /**
     * Only the argument order picks the variant: with listState second, classId is 1, the submenu
     * opener.
     */
    public constructor(showState: MutableState<Any?>, listState: MutableState<List<Package>>, selection: Set<String>, forAction: (String) -> Unit) : this(showState, listState, selection, forAction, 1)

    /**
     * With listState last, classId is 0, the enable action.
     */
    public constructor(showState: MutableState<Any?>, selection: Set<String>, forAction: (String) -> Unit, listState: MutableState<List<Package>>) : this(showState, listState, selection, forAction, 0)

    public override operator fun invoke() {
        when (classId) {
            0 -> {
                showState.value = false
                launchEachPackage(listState.value, "enable", selection, forAction, `HostKt$$ExternalSyntheticLambda2`(22))
            }
            else -> openSubMenu(showState, composableLambdaInstance(-266565347, true, `HomePageKt$HomePage$4$2`(listState, selection, forAction, 4)))
        }
    }
}
