package signals

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * A Boolean signal (on/off) that collectors observe; the last [replay] values are replayed to a
 * new collector.
 */
class SignalFlow(replay: Int) : SharedFlow<Boolean> {
    private val flow = MutableSharedFlow<Boolean>(replay = replay)

    override val replayCache: List<Boolean> get() = flow.replayCache

    override suspend fun collect(collector: FlowCollector<Boolean>): Nothing = flow.collect(collector)

    /** Sends the new state to the collectors. */
    suspend fun update(value: Boolean) = flow.emit(value)
}
