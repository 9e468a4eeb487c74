@file:Suppress("ClassName")

package e4

import androidx.compose.runtime.DisposableEffectResult

/** The dispose result of an effect that has nothing to undo. */
class NoOpEffectResult : DisposableEffectResult {
    override fun dispose() {
        // The effect only set the nav controller's lifecycle owner; the next owner replaces it.
    }
}
