package toolbar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The section's title bar: the first commit's app.ui5.TitleBar with [title] and [listState]; back calls [onBack]. */
@Composable
fun ToolbarSection(title: String, listState: LazyListState, onBack: (() -> Unit)?) {
    app.ui5.TitleBar(
        null, 0, title, null, null, true, listState, 0, 0, false, 0, true, null, null, { onBack?.invoke() },
        currentComposer, 0, 0, 32635,
    )
}
