/*
 * Serves as the body of a Compose DisposableEffect. Each time the effect enters, invoke builds a
 * new SnapWheelCallback from the seven values captured at construction, and that result's dispose
 * runs when the effect leaves or restarts.
 */
package pomodoro.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

class DisposableEffectFactory(
    state: MutableState<Boolean>, params: State<*>, index: Int,
    scale: Float, count: Int, scope: CoroutineScope, colors: ScrollableState
) : (DisposableEffectScope) -> DisposableEffectResult {
    private val state: MutableState<Boolean>
    private val params: State<*>
    private val index: Int
    private val scale: Float
    private val count: Int
    private val scope: CoroutineScope
    private val colors: ScrollableState
    init {
        this.state = state
        this.params = params
        this.index = index
        this.scale = scale
        this.count = count
        this.scope = scope
        this.colors = colors
    }
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        // A fresh callback for each entry keeps every dispose tied to the run that created it. The
        // DisposableEffectScope argument is not used.
        return SnapWheelCallback(state, params, index, scale, count, scope, colors)
    }
}
