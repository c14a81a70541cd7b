/*
 * Stores the arguments for one of three composable calls and replays them when the object is
 * invoked as a function of a Composer and an Int. The private constructor holds every field, and
 * classId decides which call invoke forwards to. The public constructor with a MutableState sets
 * classId 0 for the int picker dialog, while the chip group constructor passes its own classId. On
 * each branch, the stored flags are first ORed with 1 and then passed through updateChangedFlags.
 */
package com.sydatro.backup.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import coil.util._Calls

import kotlin.ExceptionsKt
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * openDialogCustom and onSave are loosely typed because they hold either a MutableState and a
 * one-argument callback or a Modifier and a chip callback, depending on classId; invoke casts them
 * back.
 */
class IntPickerDialogUILambda2 private constructor(
    private val classId: Int,
    private val value: Int,
    private val defaultValue: Int,
    private val entries: List<*>,
    private val openDialogCustom: Any?,
    private val onSave: Function<*>,
    private val changed: Int
) : Function2<Composer?, Int?, Unit?>, Lambda<Unit?>(2) {

    /**
     * Fixes classId at 0, so invoke always routes these arguments to the int picker dialog.
     */
    constructor(
        value: Int,
        defaultValue: Int,
        entries: List<*>,
        openDialogCustom: MutableState<Boolean?>,
        onSave: Function1<Int?, Unit?>,
        changed: Int
    ) : this(0, value, defaultValue, entries, openDialogCustom, onSave, changed)

    // Chip group variants: classId 1 is the multi-selectable group, any other the single-selectable one.
    // The changed flags are kept in defaultValue and the default flags in changed.
    constructor(
        modifier: Modifier,
        entries: List<*>,
        value: Int,
        onSelected: Function<*>,
        changed: Int,
        defaults: Int,
        classId: Int
    ) : this(classId, value, changed, entries, modifier, onSelected, defaults)

    override fun invoke(p1: Composer?, p2: Int?) {
        when (classId) {
            0 -> {
                // Setting the low bit changes a stored changed value of 6 into 7 before
                // updateChangedFlags sees it.
                _Calls.IntPickerDialogUI(value,
                    defaultValue,
                    entries,
                    openDialogCustom as MutableState<*>,
                    onSave as Function1<*, *>,
                    p1,
                    EffectsKt.updateChangedFlags(changed or 1))
            }
            1 -> {
                // The callback is cast to a two-argument function here, and the default flags are
                // passed on unchanged as the last argument.
                ExceptionsKt.MultiSelectableChipGroup(openDialogCustom as Modifier,
                    entries,
                    value,
                    onSave as Function2<*, *, *>,
                    p1,
                    EffectsKt.updateChangedFlags(defaultValue or 1),
                    changed)
            }
            else -> {
                // Any classId other than 0 or 1 lands here, so the stored callback is treated as
                // taking one argument.
                ExceptionsKt.SelectableChipGroup(openDialogCustom as Modifier,
                    entries,
                    value,
                    onSave as Function1<*, *>,
                    p1,
                    EffectsKt.updateChangedFlags(defaultValue or 1),
                    changed)
            }
        }
    }
}
