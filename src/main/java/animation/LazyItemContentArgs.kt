package animation

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

/** LazyItemContent with the observed state first, as the statistics list builds it (kind 5: the task list). */
fun LazyItemContent(state: State<Any?>, kind: Int): LazyItemContent = LazyItemContent(kind, state as MutableState<Any?>)
