package toolbar

import androidx.compose.runtime.Composable

/** A page title with a back arrow (no divider under it unless [showDivider]). */
@Composable
fun TitleBar(title: String, showDivider: Boolean, onBack: () -> Unit) {
    widget.TitleBar(title, if (showDivider) androidx.compose.foundation.lazy.LazyListState(1) else null, onBack)
}
