package appcontext

import android.content.Context

/** The application context, under the object name some compiled callbacks use. */
object ContextProvider {
    @JvmStatic
    fun get(): Context = app.context.AppContext.get()
}
