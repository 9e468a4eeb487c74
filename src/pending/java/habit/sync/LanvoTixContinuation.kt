/*
 * Carries the suspended state of HabitSyncManager2.syncActions: invokeSuspend records the resumed
 * result, marks the label and calls syncActions again with this object, whose fields hold the
 * values kept across a suspension.
 */
package habit.sync

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.F_2
import pb.Continuation2
import xb.ComposeLambda
import java.util.LinkedHashSet

class LanvoTixContinuation(
    val owner: HabitSyncManager2,
    completion: Continuation2,
) : Continuation2(completion) {

    var label: Int = 0

    var target: F_2? = null

    var onResult: Function2<*, *, *>? = null

    var onComplete: Function0<*>? = null

    var result: Any? = null

    var finished = false

    var visited: LinkedHashSet<*>? = null

    var controller: ComposeLambda? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result

        // The sign bit marks this call as a resumption of the suspended sync.
        label = label or Int.MIN_VALUE
        // Passes this object back as the continuation so syncActions resumes from it, and returns
        // whatever that call returns unchanged.
        return owner.syncActions(null, null, null, this)
    }
}
