package avatareffects

import androidx.compose.runtime.DisposableEffectResult

/** On dispose clears [state] ([kind] 1). */
class DisposeStateLambda(val kind: Int, val state: androidx.compose.runtime.MutableState<Any?>?) : DisposableEffectResult {
    override fun dispose() {
        state?.value = null
    }
}
