package lazies

/** Kotlin's lazy under the names the compiled fragments use. */
typealias LazyMode = LazyThreadSafetyMode

object LazyUtils {
    @JvmStatic
    fun <T> create(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}
