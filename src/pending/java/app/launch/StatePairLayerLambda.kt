/*
 * When invoked, copies two MutableState values into a GraphicsLayerScope. first becomes the alpha
 * and second is passed to the scope's C, each converted from Number to Float.
 */
package app.launch

import app.core2.MutableState
import graphics.GraphicsLayerScope

class StatePairLayerLambda(
    @JvmField val first: MutableState<*>,
    @JvmField val second: MutableState<*>,
    @JvmField val kind: Int,
) : Function1<Any, Any> {
    /**
     * Kinds 0, 1 and every other value run identical steps, so kind never changes the result. A
     * state value that is not a Number throws ClassCastException.
     */
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val value = p1 as GraphicsLayerScope
            value.setAlpha((first.getValue() as Number).toFloat())
            value.C((second.getValue() as Number).toFloat())
            Unit
        }

        1 -> {
            val value = p1 as GraphicsLayerScope
            value.setAlpha((first.getValue() as Number).toFloat())
            value.C((second.getValue() as Number).toFloat())
            Unit
        }

        else -> {
            val value = p1 as GraphicsLayerScope
            value.setAlpha((first.getValue() as Number).toFloat())
            value.C((second.getValue() as Number).toFloat())
            Unit
        }
    }
}
