package app.res

import app.context.AppContext

/**
 * A string resource by id, read from the application context outside composition (view models, models,
 * lowered Compose code that reads no Configuration). Formatted forms take the format arguments.
 */
object AppStrings {
    @JvmStatic
    fun get(id: Int): String = AppContext.get().getString(id)

    @JvmStatic
    fun get(id: Int, vararg args: Any?): String = AppContext.get().getString(id, *args)

    @JvmStatic
    fun getString(id: Int): String = get(id)

    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String = get(id, *args)
}
