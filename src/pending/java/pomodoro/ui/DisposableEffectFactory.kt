package pomodoro.ui

import Ib.D_2
import K.z0_2
import app.core2.I_2
import app.core2.O0_2
import app.core2.Z_2

/**
 * Holds the values for a ScrollEffectDisposable. Each invoke builds a new one and ignores
 * effectScope.
 */
class DisposableEffectFactory(
    state: Z_2, params: O0_2, index: Int,
    scale: Float, count: Int, scope: D_2, colors: z0_2
) : (I_2) -> Any {
    private val state: Z_2
    private val params: O0_2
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
    override fun invoke(effectScope: I_2): Any {
        return ScrollEffectDisposable(state, params, index, scale, count, scope, colors)
    }
}
