/*
 * Captures a flow's first emitted value into a shared reference and then throws AbortFlowException
 * to stop the collection.
 */
package app.continuations

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/** Stores the first emitted value and stops the collection. */
class AbortingCollector(
    val result: Ref.ObjectRef<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (caseIndex == 0) {
            // The value is stored before the throw, so it is already in the reference when the
            // abort unwinds.
            result.element = value
            throw AbortFlowException(this)
        }
        result.element = value
        throw AbortFlowException(this)
    }
}
