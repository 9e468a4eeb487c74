package globals

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.context.AppContext

/** The application context and the main-thread handler. */
object AppGlobals {
    val mainHandler = Handler(Looper.getMainLooper())

    fun context(): Context = AppContext.get()
}
