package app.toast

import android.widget.Toast
import app.context.AppContext
import debug.DebugFlags

object Toasts {
    /** Shows [text] as a short toast. */
    fun show(text: String) = Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show()
}

/** The debug log (debug.DebugFlags decides whether it writes). */
object Logs {
    val debug: Boolean get() = DebugFlags.enabled
}
