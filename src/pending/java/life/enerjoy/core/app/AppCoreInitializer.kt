/*
 * Saves the context it receives in b as AppContext.mainContext. The method a returns a new, empty
 * list on each call.
 */
package life.enerjoy.core.app

import D4.b
import android.content.Context
import app.context.AppContext

class AppCoreInitializer: b<Unit> {
    override fun b(context: Context) {
        AppContext.mainContext = context
    }

    override fun a(): MutableList<Class<out b<*>>> {
        return mutableListOf()
    }
}
