@file:Suppress("FunctionName")

package app.composable

/** A composable lambda of compiled code (Compose's ComposableLambda). */
typealias RestartableLambda = androidx.compose.runtime.internal.ComposableLambda

/** A composable lambda with the group [key] running [block] (compose.runtime.ComposableLambda). */
fun RestartableLambda(key: Int, tracked: Boolean, block: Any): RestartableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
