/*
 * Gives app-wide access to screen dimensions and to string resources, all read through
 * AppContext.mainContext. Resource lookups run on each call, while the providers and the screen
 * height are computed lazily on first use and then kept for the object's lifetime.
 */
package app.common

import app.context.AppContext
import app.ui.callbacks.ReflectionSupplier

object AppResources {
    private val stringProvider by lazy(LazyThreadSafetyMode.NONE, ReflectionSupplier(27))
    private val formatStringProvider by lazy(LazyThreadSafetyMode.NONE, ReflectionSupplier(28))
    private val intProvider by lazy(LazyThreadSafetyMode.NONE, ReflectionSupplier(29))

    /**
     * Full screen height in pixels.
     */
    val screenHeightPx: Int by lazy(LazyThreadSafetyMode.NONE) { LazyFactory(0).invoke() as Int }

    /** Full screen width in pixels. */
    fun screenWidthPx(): Int = AppContext.mainContext.resources.displayMetrics.widthPixels

    /**
     * Casts the provider's value to Number before converting it, so a non-numeric value throws
     * ClassCastException here.
     */
    @JvmStatic
    fun getIntValue(): Int = (intProvider as Number).toInt()

    @JvmStatic
    fun getStringRes(resId: Int): String {
        return AppContext.mainContext.resources.getString(resId)
    }

    /**
     * This is only an alias and gives the same result as getStringRes.
     */
    @JvmStatic
    fun getString(resId: Int): String = getStringRes(resId)

    @JvmStatic
    fun getFormattedString(resId: Int, vararg formatArgs: Any?): String {
        // The vararg is spread into Resources.getString, which formats the text with String.format
        // rules, so the argument count must match the placeholders.
        return AppContext.mainContext.resources.getString(resId, *formatArgs)
    }
}
