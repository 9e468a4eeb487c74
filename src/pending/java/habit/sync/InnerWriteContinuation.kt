/*
 * Carries the suspended state of HabitTagSyncManager.pushTagActions between suspensions. While the
 * call is paused, its fields hold that call's working values. On resume, the outcome is stored and
 * pushTagActions is called again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package habit.sync

import java.util.LinkedHashSet
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.F_2
import ui.ComposeLambda

class InnerWriteContinuation(
    val owner: HabitTagSyncManager,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var sink: ComposeLambda? = null
    var producer: Function0<*>? = null
    var transform: Function2<*, *, *>? = null
    var ref: F_2? = null
    var pendingKeys: LinkedHashSet<*>? = null
    var closed: Boolean = false
    var result: Any? = null
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is added, so the step number in the low bits is kept for the
        // re-entered call.
        this.state = this.state or Integer.MIN_VALUE // → 0x8000_0000
        // The arguments other than the continuation are passed as null, so resumption depends on
        // this object.
        return owner.pushTagActions(null, null, null, this)
    }
}
