package app.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * [count] rows drawn by [rowContent] (given the row's index) one under another, inside
 * [contentPadding], aligned by [horizontalAlignment] (app.compose.lambdas.ItemGrid's rows). The rows
 * take their own width, so [itemWidth] sets nothing; nor do the unused slots [state], [a], [b], [enabled].
 */
@Composable
fun RowList(
    count: Int,
    modifier: Modifier,
    state: Any?,
    itemWidth: Float,
    contentPadding: PaddingValues,
    horizontalAlignment: Alignment.Horizontal,
    a: Any?,
    b: Any?,
    enabled: Boolean,
    rowContent: @Composable (Int) -> Unit,
) {
    Column(modifier.padding(contentPadding), horizontalAlignment = horizontalAlignment) {
        repeat(count) { rowContent(it) }
    }
}
