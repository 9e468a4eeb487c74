/*
 * Applies one MutableState to a GraphicsLayerScope: invoke converts the state's current value to
 * Float and passes it to the scope's C.
 */
package app.launch

import app.core2.MutableState
import graphics.GraphicsLayerScope

class AlphaLambda(
    @JvmField val state: MutableState<*>,
    @JvmField val kind: Int,
) : Function1<Any, Any> {
    /**
     * Kind 0 and every other kind run the same steps. A non-Number value throws
     * ClassCastException.
     */
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val value = p1 as GraphicsLayerScope
            value.C((state.getValue() as Number).toFloat())
            Unit
        }

        else -> {
            val value = p1 as GraphicsLayerScope
            value.C((state.getValue() as Number).toFloat())
            Unit
        }
    }
}
