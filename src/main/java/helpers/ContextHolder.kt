package helpers

import android.content.Context
import app.context.AppContext

/** The application context (AppContext.get()). */
fun AppContext.getContext(): Context = get()
