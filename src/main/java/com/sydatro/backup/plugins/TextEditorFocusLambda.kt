package com.sydatro.backup.plugins

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope

// Moves the focus to the text field once the effect is launched
class TextEditorFocusLambda(
        val textFieldFocusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs as an effect body, so focus is requested each time the effect launches.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        textFieldFocusRequester.requestFocus()
    }
}
