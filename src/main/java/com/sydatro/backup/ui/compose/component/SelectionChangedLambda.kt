package com.sydatro.backup.ui.compose.component

class SelectionChangedLambda(val onSelectionChanged: (Set<String>) -> Unit, val selection: Set<String>, val classId: Int) : (Throwable?) -> Unit {

    // both variants hand the selection on once the job has completed
    override fun invoke(cause: Throwable?) {
        // Runs from invokeOnCompletion; cause is not read, so the selection is passed on however
        // the job ended.
        when (classId) {
            0 -> onSelectionChanged(selection)
            else -> onSelectionChanged(selection)
        }
    }
}
