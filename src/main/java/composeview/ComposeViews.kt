package composeview

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * A full-size ComposeView showing [content] whose composition lives as long as the view tree's
 * lifecycle (the fragment's view), not only while the view is attached.
 */
fun Context.composeViewWithFullLifecycle(content: @Composable () -> Unit): ComposeView {
    val view = ComposeView(this)
    view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    view.setContent(content)
    return view
}
