/*
 * Holds the arguments of one MainPackageContextMenu call and replays that call each time it is
 * invoked with a Composer, so the menu can be composed again with the same inputs.
 */
package com.sydatro.backup.ui.compose.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import com.sydatro.backup.data.entity.Package

public final /* synthetic */ class `MainPackageItemKt$$ExternalSyntheticLambda4`(val menuState: MutableState<Boolean>, val pkg: Package, val packageList: List<Package>, val selection: Set<String>, val toggleSelection: (String) -> Unit, val onOpen: (Package) -> Unit, flags: Int) : (Composer, Int) -> Unit {

    public override operator fun invoke(composer: Composer, changed: Int) {
        // The changed argument is not used here; updateChangedFlags always receives 1.
        MainPackageContextMenu(menuState, pkg, packageList, selection, toggleSelection, onOpen, composer, updateChangedFlags(1))
    }
}
