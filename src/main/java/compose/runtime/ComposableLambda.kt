package compose.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView

/** Compose's composable lambda object (the compiled form of a `@Composable` lambda). */
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/** A composable lambda for [block] (a (Composer, Int) -> Any? function) under the group [key]. */
fun ComposableLambda(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

/** Sets a compiled composable lambda as the view's content. */
@Suppress("UNCHECKED_CAST")
fun ComposeView.setContent(content: ComposableLambda) = setContent(content as @Composable () -> Unit)
