package kb

/** The lazily created value (initialising it on first call). */
fun <T> Lazy<T>.getValue(): T = value
