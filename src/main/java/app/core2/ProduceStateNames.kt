@file:Suppress("ClassName")

package app.core2

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

/** collectAsState's collector (kind 1): each value the flow emits becomes the state's value. */
@Suppress("UNUSED_PARAMETER")
class StateCollector(private val scope: ProduceStateScope<Any?>, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.value = value
    }
}
