package app.lazy

/** A value made on first use (kotlin.Lazy, as Java callers see it: getValue()). */
interface LazyValue<T> : Lazy<T>

/** Makes LazyValues. */
object Lazies {
    /** A synchronized lazy value made by initializer on first use. */
    @JvmStatic
    fun <T> of(initializer: () -> T): LazyValue<T> = object : LazyValue<T> {
        private val lazyValue = lazy(initializer)

        override val value: T
            get() = lazyValue.value

        override fun isInitialized(): Boolean = lazyValue.isInitialized()
    }
}
