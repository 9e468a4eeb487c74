@file:Suppress("ClassName")

package kb

/* R8 names of kotlin.Lazy and its factory. */

object l_2 {
    @JvmStatic
    fun <T> a(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

    @JvmStatic
    fun <T> b(initializer: () -> T): Lazy<T> = lazy(initializer)
}
