package toolbar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

/** The section's title bar (the app's title bar: back arrow, a divider once [listState] is scrolled); back calls [onBack]. */
@Composable
fun ToolbarSection(title: String, listState: LazyListState, onBack: (() -> Unit)?) {
    widget.TitleBar(title, listState) { onBack?.invoke() }
}
