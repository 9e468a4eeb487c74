package app.lazy

/** Lazy values built once on first use, with synchronized initialization. */
object LazyUtils {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
