package app.sqlite

import app.ui.callbacks.ReflectionSupplier

/**
 * Reflection handles on SQLiteDatabase internals (the framework sqlite wrapper's lookups), each
 * resolved once: [getThreadSessionMethod] is SQLiteDatabase.getThreadSession, or null.
 */
object SQLiteCompat {
    val getThreadSessionMethod: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ReflectionSupplier(16))

    val beginTransactionMethod: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ReflectionSupplier(17))
}
