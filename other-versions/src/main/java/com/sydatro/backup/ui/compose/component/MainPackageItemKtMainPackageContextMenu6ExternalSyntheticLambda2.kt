/*
 * Opens a submenu whose content is a composable built from HomePageKt$HomePage$9 over the content
 * state, activity and aux state. classId 0 picks variant 2, and any other value picks variant 3.
 */
package com.sydatro.backup.ui.compose.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.sydatro.backup.ui.activities.NeoActivity
import com.sydatro.backup.ui.pages.`HomePageKt$HomePage$9`

public final /* synthetic */ class `MainPackageItemKt$MainPackageContextMenu$6$$ExternalSyntheticLambda2`(val subMenu: MutableState<Any?>, val contentState: MutableState<Any?>, val activity: NeoActivity, val auxState: MutableState<Any?>, val classId: Int) : () -> Unit {

    public override operator fun invoke() {
        when (classId) {
            // A new composable instance is made on each invoke and handed to openSubMenu with
            // subMenu.
            0 -> openSubMenu(subMenu, composableLambdaInstance(-1814190065, true, `HomePageKt$HomePage$9`(contentState, activity, auxState, 2)))
            else -> openSubMenu(subMenu, composableLambdaInstance(-1368652754, true, `HomePageKt$HomePage$9`(contentState, activity, auxState, 3)))
        }
    }
}
