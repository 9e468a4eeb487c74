package ui

import android.content.Context

/** Small UI helpers. */
object UiHelpers {
    /** Shows the string [messageId] as a toast ([duration]: Toast length). */
    fun showToast(messageId: Int, duration: Int, context: Context?) = app.util.showToast(messageId, duration, context)
}
