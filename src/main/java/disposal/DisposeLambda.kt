package disposal

import androidx.compose.runtime.DisposableEffectResult

/** On dispose drops the handler of [session] ([kind] 6). */
class DisposeLambda(val session: textfield.InputSession, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        session.handler = null
    }
}
