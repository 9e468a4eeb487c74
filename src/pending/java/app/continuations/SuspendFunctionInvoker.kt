package app.continuations

import kotlinx.coroutines.flow.FlowCollector

/**
 * Calls the wrapped suspend function with the leading entries of the combined
 * value array and emits its result; [caseIndex] selects the function's arity.
 */
class SuspendFunctionInvoker private constructor(
    val caseIndex: Int,
    val delegate: Any,
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

    /**
     * Case 0 passes three arguments, case 1 five and case 2 two; the array must hold at least that
     * many.
     */
    constructor(transform: suspend (Any?, Any?, Any?) -> Any?) : this(0, transform)

    constructor(transform: suspend (Any?, Any?, Any?, Any?, Any?) -> Any?) : this(1, transform)

    constructor(transform: suspend (Any?, Any?) -> Any?) : this(2, transform)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, args: Array<Any?>) {
        // Array entries beyond the chosen arity are ignored.
        val value: Any? = when (caseIndex) {
            0 -> (delegate as suspend (Any?, Any?, Any?) -> Any?)
                .invoke(args[0], args[1], args[2])
            1 -> (delegate as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?)
                .invoke(args[0], args[1], args[2], args[3], args[4])
            else -> (delegate as suspend (Any?, Any?) -> Any?)
                .invoke(args[0], args[1])
        }
        // Exactly one value is emitted per invocation.
        collector.emit(value)
    }
}
