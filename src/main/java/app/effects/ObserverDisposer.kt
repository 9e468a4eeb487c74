package app.effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import app.events.GuideEvents

/** Disposes an effect that registered [observer] with GuideEvents.observers ([kind]: the effect it ends). */
class ObserverDisposer(private val observer: Observer<Any?>, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        GuideEvents.observers.unregister(observer)
    }
}
