package com.sydatro.backup.plugins

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

// Stores the edited value in the state and passes its text on; kind selects the call site
class TextFieldValueLambda(
        val onTextChange: (String) -> Unit,
        val state: MutableState<TextFieldValue>,
        val kind: Int
) : (TextFieldValue) -> Unit {
    /**
     * Both kinds store the full value, keeping selection and composition, before passing only the
     * plain text to onTextChange.
     */
    override fun invoke(value: TextFieldValue) {
        when (kind) {
            0 -> {
                state.value = value
                val text: String = value.annotatedString.text
                onTextChange(text)
            }
            else -> {
                state.value = value
                onTextChange(value.annotatedString.text)
            }
        }
    }
}
