@file:Suppress("ClassName")

package Ib

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job

/** The link of a job to its parent (R8 `p_2`). */
class p_2(@JvmField val parent: Job?)

/** JobSupport's parent-handle field (R8 `u0_2.b_3`): [b_3].get(job) gives the job's link to its parent. */
object u0_2 {
    @JvmField val b_3 = ParentHandles

    object ParentHandles {
        @OptIn(ExperimentalCoroutinesApi::class)
        fun get(job: Any?): Any? = (job as? Job)?.parent?.let { p_2(it) }
    }
}
