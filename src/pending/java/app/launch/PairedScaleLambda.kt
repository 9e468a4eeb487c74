/*
 * Drives a graphics layer from two Animatables. Alpha always comes from first, while second sets
 * the scale for kind 0 or is passed to the scope's C otherwise.
 */
package app.launch

import anim.core.Animatable
import graphics.GraphicsLayerScope

class PairedScaleLambda(
    @JvmField val first: Animatable<*>,
    @JvmField val second: Animatable<*>,
    @JvmField val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val value = p1 as GraphicsLayerScope
            value.setAlpha((first.getValue() as Number).toFloat())
            // Both axes take second's value, giving a uniform scale.
            value.setScaleX((second.getValue() as Number).toFloat())
            value.setScaleY((second.getValue() as Number).toFloat())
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
