package app

import android.content.Context
import app.context.AppContext

/** The application context, for code that runs before the app's own objects are set up. */
object ServiceLocator {
    @JvmStatic
    fun requireContext(): Context = AppContext.get()
}
