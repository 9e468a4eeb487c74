package app.challenge

import androidx.compose.runtime.DisposableEffectScope
import lifecycle.EventObserver

/**
 * DisposableEffect body: registers the observer with the badge event sink
 * and returns the result that is run on dispose.
 */
class DisposableEffectAction(
    private val listener: EventObserver,
    private val mode: Int,
) : Function1<DisposableEffectScope, Any?> {
    /**
     * Both modes register the same observer; mode only picks which ObserverDisposeResult variant
     * undoes it.
     */
    override fun invoke(scope: DisposableEffectScope): Any? {
        if (mode == 0) {
            ChallengeBadgeManager.eventSink.addObserver(listener)
            return ObserverDisposeResult(listener, 0)
        }
        ChallengeBadgeManager.eventSink.addObserver(listener)
        return ObserverDisposeResult(listener, 1)
    }
}
