package app.continuations

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/**
 * A read-only view of a state flow (what `asStateFlow()` hands out): it shows the flow's value and
 * emissions, but callers can't set it.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateFlowWrapper<T>(private val flow: StateFlow<T>) : StateFlow<T> by flow
