package flows

import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import netconstraint.ConstraintListener
import netconstraint.ConstraintsMet

/** The combined state of several constraint flows: met only when all are met. [kind] tells the callers apart. */
class CombinedFlow(private val flows: Array<Flow<Any?>>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(flows.toList()) { states -> states.firstOrNull { it != ConstraintsMet } ?: ConstraintsMet }.collect(collector)
    }
}

/** Hands each combined constraint state of [spec] to [listener]. [kind] tells the callers apart. */
class StateCollector(val kind: Int, val listener: ConstraintListener, val spec: WorkSpec) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = listener.onConstraintState(value)
}
