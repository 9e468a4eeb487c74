package app.effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * The dispose handle of an effect that observed a lifecycle for [owner] (the video holder whose
 * playback follows the lifecycle): kind 4 removes [observer] from [lifecycle].
 */
class ObserverDisposeAction(
    @JvmField val owner: Any?,
    @JvmField val lifecycle: Lifecycle,
    @JvmField val observer: LifecycleObserver,
    @JvmField val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        check(kind == 4) { "unknown dispose kind $kind" }
        lifecycle.removeObserver(observer)
    }
}
