/*
 * Sets a graphics layer's alpha and horizontal translation from the state, but only one of them at
 * a time. While the state is inactive the layer gets an alpha and a translation of 0; while it is
 * active it gets alpha 0 and a translation. Kind 0 reads both values from the state directly, and
 * other kinds unpack them from the owner's animated PackedOffset.
 */
package ui.lazylist

import app.animation.AnimatedValue
import app.geometry.PackedOffset
import app.graphics.LayerScope

class GraphicsLayerLambda(val state: AppFlags, val kind: Int) : (LayerScope) -> Unit {
    override fun invoke(graphicsLayer: LayerScope) {
        when (kind) {
            0 -> {
                var alpha = 0.0f
                if (!state.isActive()) {
                    alpha = state.alphaValue()
                }
                graphicsLayer.setAlpha(alpha)
                var translation = 0.0f
                if (state.isActive()) {
                    translation = state.offsetValue()
                }
                graphicsLayer.setTranslationX(translation)
            }
            else -> {
                val owner = state.owner
                var alpha2 = 0.0f
                if (!state.isActive()) {
                    val packedValue = ((owner.animatable as AnimatedValue).getValue() as PackedOffset).packedValue
                    // The high 32 bits hold the alpha's float bits, so a packed value of
                    // 0x3F800000_00000000 yields 1.0f. The low 32 bits, read below, hold the
                    // translation.
                    alpha2 = Float.fromBits((packedValue shr 32).toInt())
                }
                graphicsLayer.setAlpha(alpha2)
                var transX = 0.0f
                if (state.isActive()) {
                    val packedValue2 = ((owner.animatable as AnimatedValue).getValue() as PackedOffset).packedValue
                    transX = Float.fromBits(packedValue2.toInt())
                }
                graphicsLayer.setTranslationX(transX)
            }
        }
    }
}
