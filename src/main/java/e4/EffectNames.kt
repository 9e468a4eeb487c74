@file:Suppress("ClassName")

package e4

import androidx.compose.runtime.DisposableEffectResult

/** The value an effect is disposed with (handed to the effect's dispose callback). */
typealias i_2 = Any

/** The dispose result of an effect that has nothing to undo. */
class q_2 : DisposableEffectResult {
    override fun dispose() {
        // The effect only set the nav controller's lifecycle owner; the next owner replaces it.
    }
}
