/*
 * Re-invokes one of nine composables with arguments stored at construction, so the Compose runtime
 * can restart that composable later with the same inputs. Each constructor packs its arguments
 * into first, second and third in a fixed layout and stores an id in kind. On each invoke, kind
 * selects a branch, which casts the fields back to the types that composable expects. The branch
 * then calls it with the runtime's composer and flags derived from the stored changed value.
 */
package com.sydatro.backup.plugins

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import com.sydatro.backup.dbs.entity.Backup
import com.sydatro.backup.dbs.entity.Schedule
import com.sydatro.backup.items.Package
import com.sydatro.backup.items.StorageFile
import com.sydatro.backup.sheets.AppSheetLambda2
import com.sydatro.backup.sheets.ScheduleSheetLambda0
import com.sydatro.backup.utils.FilterUtilsLambda7

// Restarts one of several composables with its captured arguments; kind selects which one
class PluginComposableLambda private constructor(
        val kind: Int,
        val first: Any?,
        val second: Any?,
        val third: Any?,
        val callback: Function<*>,
        val changed: Int
) : (Composer, Int) -> Unit {

    /**
     * Puts the subject in first, the modifier in second and the extra value in third; kinds 3 and
     * 4 read the fields in this layout, with third as an optional icon or a boolean state.
     */
    constructor(modifier: Modifier, subject: Any?, extra: Any?, function: Function<*>, changedFlags: Int, id: Int) :
            this(kind = id, first = subject, second = modifier, third = extra, callback = function, changed = changedFlags)

    /**
     * Uses the same slots as the modifier constructor, with the collection in first and the second
     * function in third; kinds 6, 7, 8 and the fallback branch read this layout.
     */
    constructor(modifier: Modifier, items: Collection<*>, function: Function1<*, *>, otherFunction: Function<*>, changedFlags: Int, id: Int) :
            this(kind = id, first = items, second = modifier, third = otherFunction, callback = function, changed = changedFlags)

    /**
     * Fixes kind at 5 and stores the file callback in second, which kind 5 casts back to a
     * StorageFile handler.
     */
    constructor(schedule: Schedule, file: StorageFile, function: Function1<*, *>, otherFunction: Function1<*, *>, changedFlags: Int) :
            this(kind = 5, first = schedule, second = otherFunction, third = file, callback = function, changed = changedFlags)

    /**
     * Keeps the state in second, which is why kinds 1 and 2 cast second to MutableState<Boolean>
     * and read the extra value from third.
     */
    constructor(subject: Any?, extra: Any?, state: MutableState<*>, function: Function1<*, *>, changedFlags: Int, id: Int) :
            this(kind = id, first = subject, second = state, third = extra, callback = function, changed = changedFlags)

    /**
     * Fixes kind at 0, for the text editor branch.
     */
    constructor(text: String?, modifier: Modifier, otherText: String, function: Function1<*, *>, changedFlags: Int) :
            this(kind = 0, first = text, second = modifier, third = otherText, callback = function, changed = changedFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                // Setting bit 0 before updateChangedFlags forces the composable to recompose
                // rather than skip; for example, a stored changed of 6 becomes 7.
                val changedFlags = updateChangedFlags(changed or 1)
                // These casts hold only while kind matches the constructor layout; a mismatched
                // kind throws ClassCastException at the first cast that fails.
                TextEditor(first as String?, second as Modifier, third as String, callback as (String) -> Unit, composerImpl, changedFlags)
            }
            1 -> {
                val composerImpl = composer as ComposerImpl
                val changedFlags = updateChangedFlags(changed or 1)
                StringInputDialogUI(first as String, third as String, second as MutableState<Boolean>, callback as (String) -> Unit, composerImpl, changedFlags)
            }
            2 -> {
                val composerImpl = composer as ComposerImpl
                val changedFlags = updateChangedFlags(changed or 1)
                RestoreDialogUI(first as Package, third as Backup, second as MutableState<Boolean>, callback as FilterUtilsLambda7, composerImpl, changedFlags)
            }
            3 -> {
                val composerImpl = composer as ComposerImpl
                val changedFlags = updateChangedFlags(changed or 1)
                // The icon may be null; the null passes straight through the nullable cast.
                DialogPositiveButton(second as Modifier, first as String, third as ImageVector?, callback as (() -> Unit), composerImpl, changedFlags)
            }
            4 -> {
                val composerImpl = composer as ComposerImpl
                val changedFlags = updateChangedFlags(changed or 1)
                SelectableRow(second as Modifier, first as String, third as MutableState<Boolean>, callback as (() -> Unit), composerImpl, changedFlags)
            }
            5 -> {
                val composerImpl = composer as ComposerImpl
                val changedFlags = updateChangedFlags(changed or 1)
                ExportedScheduleItem(first as Schedule, third as StorageFile, callback as ((Schedule) -> Unit), second as ((StorageFile) -> Unit), composerImpl, changedFlags)
            }
            6 -> {
                val composerImpl = composer as ComposerImpl
                val changedFlags = updateChangedFlags(changed or 1)
                TagsBlock(second as Modifier, first as MutableSet<String>, callback as AppSheetLambda2, third as (() -> Unit), composerImpl, changedFlags)
            }
            7 -> {
                val composerImpl = composer as ComposerImpl
                val changedFlags = updateChangedFlags(changed or 1)
                MultiSelectableChipGroup(second as Modifier, first as MutableSet<String>, third as MutableSet<String>, callback as ScheduleSheetLambda0, composerImpl, changedFlags)
            }
            8 -> {
                val composerImpl = composer as ComposerImpl
                val changedFlags = updateChangedFlags(changed or 1)
                // The click callback may be null, and third must hold a ComposableLambdaImpl that
                // renders each item.
                HorizontalItemList(second as Modifier, first as List<Any?>, callback as ((Any?) -> Unit)?, third as ComposableLambdaImpl, composerImpl, changedFlags)
            }
            else -> {
                // Catches any kind outside 0 to 8, so an unexpected id still renders
                // ScheduleRecycler.
                val composerImpl = composer as ComposerImpl
                val changedFlags = updateChangedFlags(changed or 1)
                // Takes the second callback from third, which receives a schedule together with a
                // boolean.
                ScheduleRecycler(second as Modifier, first as List<Schedule>, callback as ((Schedule) -> Unit), third as ((Schedule, Boolean) -> Unit), composerImpl, changedFlags)
            }
        }
    }
}
