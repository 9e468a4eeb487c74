/*
 * Lays items out as a grid: it gives RowList a row count of ceil(items.size / helperJob), and for
 * each row index it draws up to helperJob consecutive items side by side in a Row through
 * itemContent.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.list.RowList
import kotlin.math.ceil

@Composable
fun ItemGrid(
    modifier: Modifier,
    items: ArrayList<*>,
    helperJob: Int = 2,
    itemWidth: Float,
    verticalSpacing: Float,
    horizontalSpacing: PaddingValues,
    itemContent: @Composable (Any?) -> Unit,
) {
    // One row holds helperJob items
    RowList(
        ceil(items.size.toDouble() / helperJob).toInt(),
        modifier,
        null,
        itemWidth,
        horizontalSpacing,
        Alignment.CenterHorizontally,
        null,
        null,
        true,
    ) { row ->
        Row(horizontalArrangement = Arrangement.spacedBy(verticalSpacing.dp)) {
            for (column in 0 until helperJob) {
                // Items are taken in row order, so with helperJob 2, row 1 covers indices 2 and 3.
                val index = row * helperJob + column
                // The last row may be short: 5 items with helperJob 2 give 3 rows, and row 2 draws
                // only index 4 because index 5 is past the end.
                if (index < items.size) {
                    itemContent(items[index])
                }
            }
        }
    }
}
