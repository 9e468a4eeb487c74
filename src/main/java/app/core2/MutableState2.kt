package app.core2

/** Compose's MutableState of an untyped value, as the merged lambdas hold their state slots. */
typealias MutableState2 = androidx.compose.runtime.MutableState<Any?>

/** Compose State of any value (the raw State type of the compiled code). */
typealias State2 = androidx.compose.runtime.State<Any?>
