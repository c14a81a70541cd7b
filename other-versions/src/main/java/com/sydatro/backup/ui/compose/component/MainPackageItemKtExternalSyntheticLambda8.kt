/*
 * Stores the arguments of one MainPackageItem call and repeats that call with them whenever it is
 * invoked with a Composer.
 */
package com.sydatro.backup.ui.compose.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import coil.ImageLoader
import com.sydatro.backup.data.entity.Package

public final /* synthetic */ class `MainPackageItemKt$$ExternalSyntheticLambda8`(val pkg: Package, val isSelected: Boolean, val imageLoader: ImageLoader, val onLongClick: (Package) -> Unit, val onAction: (Package) -> Unit, val changedFlags: Int) : (Composer, Int) -> Unit {

    public override operator fun invoke(composer: Composer, changed: Int) {
        // Bit 1 is set on the stored flags before updateChangedFlags, so 4 becomes 5, and the
        // incoming changed value is ignored.
        MainPackageItem(pkg, isSelected, imageLoader, onLongClick, onAction, composer, updateChangedFlags(changedFlags or 1))
    }
}
