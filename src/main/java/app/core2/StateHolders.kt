package app.core2

/** Compose State under the name the compiled lambdas use. */
typealias StateHolder<T> = androidx.compose.runtime.State<T>

/** Compose MutableState (of any value) under the name the compiled lambdas use. */
typealias MutableStateHolder = androidx.compose.runtime.MutableState<Any?>
