package pomodoro.ui

import kotlinx.coroutines.CoroutineScope as D_2
import androidx.compose.foundation.gestures.ScrollableState as z0_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope as I_2
import androidx.compose.runtime.State as O0_2
import androidx.compose.runtime.MutableState as Z_2

/**
 * Holds the values for a ScrollEffectDisposable. Each invoke builds a new one and ignores
 * effectScope.
 */
class DisposableEffectFactory(
    state: Z_2<Boolean>, params: O0_2<*>, index: Int,
    scale: Float, count: Int, scope: D_2, colors: z0_2
) : (I_2) -> DisposableEffectResult {
    private val state: Z_2<Boolean>
    private val params: O0_2<*>
    private val index: Int
    private val scale: Float
    private val count: Int
    private val scope: D_2
    private val colors: z0_2
    init {
        this.state = state
        this.params = params
        this.index = index
        this.scale = scale
        this.count = count
        this.scope = scope
        this.colors = colors
    }
    override fun invoke(effectScope: I_2): DisposableEffectResult {
        return SnapWheelCallback(state, params, index, scale, count, scope, colors)
    }
}
