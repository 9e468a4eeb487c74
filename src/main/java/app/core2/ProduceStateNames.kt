@file:Suppress("ClassName")

package app.core2

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

/** collectAsState's collector (R8 `M0_2`, kind 1): each value the flow emits becomes the state's value. */
@Suppress("UNUSED_PARAMETER")
class M0_2(private val scope: ProduceStateScope<Any?>, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.value = value
    }
}
