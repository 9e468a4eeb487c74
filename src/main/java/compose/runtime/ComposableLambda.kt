package compose.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView

/** Sets a compiled composable lambda as the view's content. */
@Suppress("UNCHECKED_CAST")
fun ComposeView.setContent(content: ComposableLambda) = setContent(content as @Composable () -> Unit)
