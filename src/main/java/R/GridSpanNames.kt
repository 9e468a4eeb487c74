package R

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** How many cells a full line has. */
val LazyGridItemSpanScope.maxSpan: Int get() = maxLineSpan

/** A span of [span] cells. */
fun ItemSpan(span: Int): GridItemSpan = GridItemSpan(span)
