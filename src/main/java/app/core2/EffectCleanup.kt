package app.core2

import android.animation.ValueAnimator
import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult

/**
 * The dispose handle that the compiled DisposableEffect blocks of app.datastore.DispatchLambda
 * return, chosen by [kind]: 12 cancels the animator the effect started, 16 clears the
 * keep-screen-on flag (128) the effect set on the activity's window.
 */
class EffectCleanup(@JvmField val target: Any?, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            12 -> (target as ValueAnimator).cancel()
            16 -> (target as Activity?)?.window?.clearFlags(128)
            else -> error("unknown effect cleanup kind $kind")
        }
    }
}
