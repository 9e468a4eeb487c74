package toast

import android.content.Context

/** Toasts by string resource. */
object ToastUtils {
    /** Shows the string [messageId] as a toast of [duration] (Toast.LENGTH_SHORT = 0). */
    fun showToast(messageId: Int, duration: Int, context: Context?) = app.util.showToast(messageId, duration, context)
}
