package runner

import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference

/** Runs [task] in one job at a time: a new start cancels the job that is running. */
class SingleJobRunner(val task: suspend () -> Unit) {
    /** The job that runs now, if any. */
    val currentJob = AtomicReference<Job?>(null)
}
