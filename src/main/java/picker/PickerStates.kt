package picker

import androidx.compose.foundation.lazy.LazyListState

/** Index of the value the wheel stands on. */
fun LazyListState.currentValue(): Int = firstVisibleItemIndex
