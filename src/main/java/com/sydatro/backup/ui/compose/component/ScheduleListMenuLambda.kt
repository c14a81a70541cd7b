/*
 * Saves the current selection into a schedule's custom list or block list, or loads that list back
 * as the selection. classId chooses the list, and the ordinal of action chooses save (0) or load
 * (1).
 */
package com.sydatro.backup.ui.compose.component

import com.sydatro.backup.MenuAction
import com.sydatro.backup.dbs.entity.Schedule
import com.sydatro.backup.data.dbs.repository.ScheduleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScheduleListMenuLambda(val action: MenuAction, val schedule: Schedule, val onSelectionChanged: (Set<String>) -> Unit, val scope: CoroutineScope, val scheduleRepository: ScheduleRepository, val selection: Set<String>, val classId: Int) : () -> Unit {

    override fun invoke() {
        when (classId) {
            // custom list of the schedule
            0 -> when (action.ordinal) {
                // The update runs in scope, and the selection is reported through
                // SelectionChangedLambda once the job completes, whether it finished, failed or
                // was cancelled.
                0 -> scope.launch {
                    scheduleRepository.update(schedule.copy(customList = selection))
                }.invokeOnCompletion(SelectionChangedLambda(onSelectionChanged, selection, 0))

                1 -> onSelectionChanged(schedule.customList)
            }
            // block list of the schedule
            else -> when (action.ordinal) {
                0 -> scope.launch {
                    scheduleRepository.update(schedule.copy(blockList = selection))
                }.invokeOnCompletion(SelectionChangedLambda(onSelectionChanged, selection, 1))

                1 -> onSelectionChanged(schedule.blockList)
            }
        }
    }
}
