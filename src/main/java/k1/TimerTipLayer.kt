package k1

import androidx.compose.ui.graphics.GraphicsLayerScope

/** A graphics-layer block by [kind]: 21 turns the timer tip's pointer upside down (it points up at the timer). */
class TimerTipLayer(private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        if (kind == 21) scope.rotationZ = 180f
    }

    companion object {
        /** The formatter by [kind]: 20 labels the focus minutes ruler's ticks with their minutes. */
        fun labelOf(kind: Int): (Int) -> String = { value -> value.toString() }
    }
}
