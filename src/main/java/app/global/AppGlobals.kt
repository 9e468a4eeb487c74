package app.global

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.context.AppContext

/** The application context and the main-thread handler, for code that has neither. */
object AppGlobals {
    fun context(): Context = AppContext.get()

    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
