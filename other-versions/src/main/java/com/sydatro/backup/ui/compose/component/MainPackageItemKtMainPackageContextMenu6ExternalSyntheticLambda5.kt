/*
 * Opens one of four submenus. Each is a composable built from
 * MainPackageItemKt$MainPackageContextMenu$6$17$1$1 over the content state, selection, forAction
 * and aux state, with its variant number equal to classId.
 */
package com.sydatro.backup.ui.compose.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Only subMenu is written, through openSubMenu, while contentState and auxState are just passed on
 * to the submenu content.
 */
public final /* synthetic */ class `MainPackageItemKt$MainPackageContextMenu$6$$ExternalSyntheticLambda5`(val subMenu: MutableState<Any?>, val contentState: MutableState<Any?>, val selection: Set<String>, val forAction: (String) -> Unit, val auxState: MutableState<Any?>, val classId: Int) : () -> Unit {

    public override operator fun invoke() {
        // classId 3 and any value outside 0 to 2 share the last branch, which uses variant 3.
        when (classId) {
            0 -> openSubMenu(subMenu, composableLambdaInstance(-477578132, true, `MainPackageItemKt$MainPackageContextMenu$6$17$1$1`(contentState, selection, forAction, auxState, 0)))
            1 -> openSubMenu(subMenu, composableLambdaInstance(-32040821, true, `MainPackageItemKt$MainPackageContextMenu$6$17$1$1`(contentState, selection, forAction, auxState, 1)))
            2 -> openSubMenu(subMenu, composableLambdaInstance(413496490, true, `MainPackageItemKt$MainPackageContextMenu$6$17$1$1`(contentState, selection, forAction, auxState, 2)))
            else -> openSubMenu(subMenu, composableLambdaInstance(859033801, true, `MainPackageItemKt$MainPackageContextMenu$6$17$1$1`(contentState, selection, forAction, auxState, 3)))
        }
    }
}
