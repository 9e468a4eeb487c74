package app.composables

/** A composable content slot in its compiled form (ComposableLambda). */
typealias ComposableContent = androidx.compose.runtime.internal.ComposableLambda
