package app.common

import app.context.AppContext
import app.lazyinit.LazyMode
import app.lazyinit.LazyUtils
import app.ui.callbacks.ReflectionSupplier

object AppResources {
    private val stringProvider by LazyUtils.create(LazyMode.NONE, ReflectionSupplier(27))
    private val formatStringProvider by LazyUtils.create(LazyMode.NONE, ReflectionSupplier(28))
    private val intProvider by LazyUtils.create(LazyMode.NONE, ReflectionSupplier(29))

    /**
     * Full screen height in pixels.
     */
    val screenHeightPx by LazyUtils.create(LazyMode.NONE, LazyFactory(0))

    @JvmStatic
    fun getIntValue(): Int = (intProvider as Number).toInt()

    @JvmStatic
    fun getStringRes(resId: Int): String {
        return AppContext.mainContext.resources.getString(resId)
    }

    @JvmStatic
    fun getFormattedString(resId: Int, vararg formatArgs: Any?): String {
        // The format arguments must match the resource's placeholders, or formatting throws.
        return AppContext.mainContext.resources.getString(resId, *formatArgs)
    }
}
