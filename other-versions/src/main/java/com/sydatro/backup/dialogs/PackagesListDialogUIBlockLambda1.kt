/*
 * Stores a schedule, a dialog state and a change callback, and replays them into one of two list
 * dialog composables when invoked with a Composer. Both branches pass identical arguments and the
 * same flags, computed by ORing changed with 1 and passing the result through updateChangedFlags,
 * so classId alone decides which dialog is shown.
 */
package com.sydatro.backup.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState

import com.sydatro.backup.dbs.entity.Schedule

import kotlin.ExceptionsKt
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * No check on classId is made here, so any value other than 0, negative ones included, later
 * selects the custom list dialog.
 */
class PackagesListDialogUIBlockLambda1(
    private val schedule: Schedule,
    private val openDialogCustom: MutableState<Boolean?>,
    private val onPackagesListChanged: Function1<Schedule?, Unit?>,
    private val changed: Int,
    private val classId: Int
) : Function2<Composer?, Int?, Unit?>, Lambda<Unit?>(2) {
    // classId 0 shows the block list dialog, any other the custom list dialog
    override fun invoke(p1: Composer?, p2: Int?) {
        when(classId) {
            0 -> {
                ExceptionsKt.BlockListDialogUI(schedule,
                    openDialogCustom,
                    onPackagesListChanged,
                    p1,
                    EffectsKt.updateChangedFlags(changed or 1))
            }
            else -> {
                ExceptionsKt.CustomListDialogUI(schedule,
                    openDialogCustom,
                    onPackagesListChanged,
                    p1,
                    EffectsKt.updateChangedFlags(changed or 1))
            }
        }
    }
}
