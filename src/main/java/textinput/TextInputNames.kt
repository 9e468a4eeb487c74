package textinput

import richtext.StyledText

/** An edit that commits [text] and puts the cursor [newCursorPosition] after it. */
data class CommitTextCommand(val text: String, val newCursorPosition: Int)

/** A text field's value: its text and selection (a packed range). */
data class FieldValue(val text: StyledText, val selection: Long) {
    companion object {
        /** A value of [text] and [selection] ([value] is the one copied; [mask] marks the defaulted arguments). */
        @Suppress("UNUSED_PARAMETER")
        fun copy(value: Any, text: StyledText, selection: Long, mask: Int): FieldValue = FieldValue(text, selection)
    }
}

/** An input session that is told the field's new state. */
interface InputSessionHandle {
    fun updateState(oldValue: Any?, newValue: Any?)
}

/** Maps offsets of the original text to the transformed (displayed) text. */
interface OffsetTranslator {
    fun toTransformed(offset: Int): Int
}
