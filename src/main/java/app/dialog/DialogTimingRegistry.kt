/*
 * Picks one dialog target per timing from registered strategies and runs timings in turn.
 * pickStrategy feeds data to the timing's strategies, resolves them concurrently, keeps those
 * answering true, takes the lowest configured priority number and reports the winner to each kept
 * strategy; runTimings waits after each picked target before the next timing.
 */
package app.dialog

import androidx.compose.ui.util.fastForEach
import events.postKeyEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

// 按时机选出优先级最高的弹窗并依次展示
object DialogTimingRegistry {
    private val strategies = HashMap<String, ArrayList<TimingStrategy>>()
    /**
     * Starts as an empty map, so every id counts as unlisted with priority Int.MAX_VALUE and all
     * resolved strategies tie.
     */
    val config = lazy {
        DialogSystemConfig(hashMapOf())
    }

    fun register(timing: String, strategy: TimingStrategy) {
        strategies.getOrPut(timing) { ArrayList() }?.add(strategy)
    }

    fun unregister(timing: String, strategy: TimingStrategy) {
        strategies[timing]?.remove(strategy)
    }

    fun unregisterIf(timing: String, strategy: (TimingStrategy) -> Boolean) {
        strategies[timing]?.removeIf(strategy)
    }

    suspend fun pickStrategy(
        timing: String,
        data: Map<String, Any?>,
    ): String? {
        strategies[timing]?.forEach {
            it.onData(data)
        }
        val rTargets = strategies[timing]?.let {
            val l = coroutineScope {
                it.map { e -> async { e.takeIf { e.resolve() == true } } }.awaitAll()
            }
            l
        }?.filterNotNull()
        val bestPriority = rTargets?.minOfOrNull {
            (config.value.timing[timing]?.find { e ->
                e.id == it.getId()
            }?.priority ?: Int.MAX_VALUE)
        }
        // Example: config [a priority 2, b priority 1] with a and b resolved gives best priority
        // 1; sorting puts a first, but the filter keeps only b.
        val best = rTargets
            ?.sortedWith(DialogOrderComparator(timing, 0))
            ?.filter {
                (config.value.timing[timing]?.find { e ->
                    e.id == it.getId()
                }?.priority ?: Int.MAX_VALUE) == bestPriority
            }
            ?.firstOrNull()?.getTarget()
        rTargets?.fastForEach {
            it.setResult(best)
        }
        return best
    }

    suspend fun runTimings(
        timings: List<String>,
        data: Map<String, Any?>,
    ): Unit =
        timings.forEach { t ->
            val tg = pickStrategy(t, data)
            if (tg != null) {
                // ContinuationCallback resumes this when a dialog whose screen name equals the
                // target pauses, so the next timing waits for it.
                suspendCancellableCoroutine<Unit> { c ->
                    postKeyEvent(ContinuationCallback(c, tg))
                }
            }
        }
}
