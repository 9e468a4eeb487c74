package validation

import android.content.Context

/** Checks of user-entered text. */
object TextChecks {
    /** Whether [text] is refused as a subtask: it is blank. */
    @Suppress("UNUSED_PARAMETER")
    fun isRejected(context: Context, text: String): Boolean = text.isBlank()
}
