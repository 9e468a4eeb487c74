@file:Suppress("ClassName")

package Ib

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job

/** The link of a job to its parent. */
class ParentLink(@JvmField val parent: Job?)

/** JobSupport's parent-handle field: [b_3].get(job) gives the job's link to its parent. */
object JobParentHandles {
    @JvmField val b_3 = ParentHandles

    object ParentHandles {
        @OptIn(ExperimentalCoroutinesApi::class)
        fun get(job: Any?): Any? = (job as? Job)?.parent?.let { ParentLink(it) }
    }
}
