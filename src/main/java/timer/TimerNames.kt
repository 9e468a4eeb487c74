package timer

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/** A countdown's configuration: its length (ms). */
interface TimerConfig {
    val duration: Long
}

/** Told at each tick of a countdown. */
interface TimerListener {
    suspend fun onTick()
}

/** A running countdown: the time since its start (ms) and its end time (ms, null before start). */
interface TimerScope : CoroutineScope {
    fun elapsed(): Long
    val endTime: AtomicReference<*>
}

/** Tells [listener] of a tick ([kind]: the compiled lambda's case). */
@Suppress("UNUSED_PARAMETER")
fun TimerTickTask(listener: TimerListener, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = { listener.onTick() }
