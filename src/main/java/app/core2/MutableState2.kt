package app.core2

/** Compose's MutableState of an untyped value, as the merged lambdas hold their state slots. */
typealias MutableState2 = androidx.compose.runtime.MutableState<Any?>
