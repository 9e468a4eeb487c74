package picker

import androidx.compose.foundation.lazy.LazyListState

/** The scroll state of a wheel picker (a lazy list) whose picked value is the first visible item. */
typealias PickerState = LazyListState

/** The same for a picker of typed-in values. */
typealias PickerInput = LazyListState

/** Index of the value the wheel stands on. */
fun LazyListState.currentValue(): Int = firstVisibleItemIndex
