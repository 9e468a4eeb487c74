package app.ui.callbacks

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.image.VideoController

/**
 * The dispose handle of several DisposableEffects; [kind] selects what is undone:
 * 15 hands [second] to the effect's latest dispose callback (the callback [first] holds),
 * 16 releases the players of the two video controllers ([first] the previous one, [second] the current one),
 * 20 removes the lifecycle observer [second] from the owner [first].
 */
class DisposeAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            15 -> when (val callback = (first as State<*>).value) {
                is Function1<*, *> -> (callback as (Any?) -> Any?)(second)
                is Function0<*> -> callback()
            }
            16 -> {
                val previous = first as VideoController
                val current = second as VideoController
                current.player.release()
                if (previous !== current) previous.player.release()
            }
            20 -> (first as LifecycleOwner).lifecycle.removeObserver(second as LifecycleObserver)
            else -> error("unknown dispose kind $kind")
        }
    }
}
