package helpers

import android.content.Context
import app.context.AppContext

/** The application-context holder under the name some compiled code uses. */
typealias ContextHolder = AppContext

/** The application context (AppContext.get()). */
fun AppContext.getContext(): Context = get()
