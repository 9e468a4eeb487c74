/*
 * Applies the current value of an AnimatedValue to a graphics layer or to a pixel offset, with the
 * integer kind choosing the target. Each invoke reads source.current() afresh and converts it from
 * Number to Float, so the result reflects the animation at call time. The LayerScope kinds set
 * scale, alpha, rotation, a blur or a horizontal translation and return Unit. Kinds 6, 7, 8, 10,
 * 13, 22, 23, 24 and 27 take a PixelDensity and return a PixelOffset that packs an integer taken
 * from the value into one coordinate and zero into the other.
 */
package ad.compose

import anim.AnimatedValue
import badges.BadgeFragment
import graphics.BlurFilter
import graphics.LayerScope
import graphics.TransformOrigins
import layout.PixelDensity
import layout.PixelOffset
import overlays.SlideInOverlay
import ranges.FloatInterval
import ranges.RangeMath
import rounding.Rounding
import sheets.SpinnerSheet

/**
 * source must hold a Number for every kind, or the cast in invoke throws ClassCastException; kind
 * is fixed, so each instance always updates the same property.
 */
class GraphicsLayerUpdater(@JvmField val source: AnimatedValue, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            0 -> {
                val scope = obj as LayerScope
                // Scale X and Y both come from one reading of the value, so the layer scales
                // uniformly.
                scope.setScaleX((source.current() as Number).toFloat())
                scope.setScaleY((source.current() as Number).toFloat())
                return Unit
            }

            1 -> {
                val scope = obj as LayerScope
                scope.setTransformOrigin(TransformOrigins.of(1.0f, 0.5f))
                scope.setScaleX((source.current() as Number).toFloat())
                scope.setScaleY((source.current() as Number).toFloat())
                return Unit
            }

            2 -> {
                val scope = obj as LayerScope
                scope.setAlpha((source.current() as Number).toFloat())
                return Unit
            }

            // Kinds 3, 4, 17, 19, 20, 21, 28 and the else branch all do the same thing: the raw
            // value becomes rotationZ.
            3 -> {
                val scope = obj as LayerScope
                scope.setRotationZ((source.current() as Number).toFloat())
                return Unit
            }

            4 -> {
                val scope = obj as LayerScope
                scope.setRotationZ((source.current() as Number).toFloat())
                return Unit
            }

            5 -> {
                val scope = obj as LayerScope
                // A blur is applied only for a value above 0, with the same value for both radii;
                // for 0 or less this branch makes no setRenderEffect call at all.
                if ((source.current() as Number).toFloat() > 0.0f) {
                    val radiusX = (source.current() as Number).toFloat()
                    val radiusY = (source.current() as Number).toFloat()
                    scope.setRenderEffect(BlurFilter(radiusX, radiusY, 0))
                }
                return Unit
            }

            6, 7 -> {
                obj as PixelDensity
                // x in the high 32 bits, y in the low 32 bits
                val packed = (Rounding.toNearestInt((source.current() as Number).toFloat()).toLong() shl 32) or (0xffffffffL and 0L)
                // If the value rounds to 13, packed is 13L shl 32, giving x = 13 and y = 0;
                // masking 0L leaves the low half empty.
                return PixelOffset(packed)
            }

            8, 10, 13 -> {
                obj as PixelDensity
                // The value fills the low 32 bits and x is 0; the mask stops a negative Int from
                // sign-extending into the high half, so -3 becomes 0x00000000FFFFFFFD rather than
                // setting every high bit.
                val packed = (0L shl 32) or (0xffffffffL and Rounding.toNearestInt((source.current() as Number).toFloat()).toLong())
                return PixelOffset(packed)
            }

            22, 23, 24 -> {
                val density = obj as PixelDensity
                val typeId = SlideInOverlay.TYPE_ID
                // Same layout as kinds 8, 10 and 13, but the Int comes from the supplied
                // PixelDensity rather than Rounding, so the offset depends on the caller's
                // density.
                val packed = (0L shl 32) or (0xffffffffL and density.roundToPixels((source.current() as Number).toFloat()).toLong())
                return PixelOffset(packed)
            }

            27 -> {
                obj as PixelDensity
                // Same packing as kinds 6 and 7: the value goes into x and y is 0.
                val packed = (Rounding.toNearestInt((source.current() as Number).toFloat()).toLong() shl 32) or (0xffffffffL and 0L)
                return PixelOffset(packed)
            }

            9, 11, 12, 18 -> {
                val scope2 = obj as LayerScope
                // Kinds 9, 11, 12 and 18 set only alpha, like kinds 2 and 26.
                scope2.setAlpha((source.current() as Number).toFloat())
                return Unit
            }

            14 -> {
                val scope3 = obj as LayerScope
                scope3.setScaleX((source.current() as Number).toFloat())
                scope3.setScaleY((source.current() as Number).toFloat())
                // Rotation is the value times 144, clamped to 0..152: 0.5 gives 72, while 1.1
                // gives 158.4 and is limited to 152; below 0 it is held at 0.
                val orientation = (RangeMath.clamp(
                    (source.current() as Number).toFloat() * 144,
                    FloatInterval(0.0f, 152.0f)
                ) as Number).toFloat()
                scope3.setRotationZ(
                    orientation
                )
                return Unit
            }

            15, 16 -> {
                val scope4 = obj as LayerScope
                // Kinds 15 and 16 scale uniformly, like kind 0, without moving the transform
                // origin.
                scope4.setScaleX((source.current() as Number).toFloat())
                scope4.setScaleY((source.current() as Number).toFloat())
                return Unit
            }

            17 -> {
                val scope5 = obj as LayerScope
                scope5.setRotationZ((source.current() as Number).toFloat())
                return Unit
            }

            19, 20, 21, 28 -> {
                val scope6 = obj as LayerScope
                scope6.setRotationZ((source.current() as Number).toFloat())
                return Unit
            }

            25 -> {
                val scope7 = obj as LayerScope
                // Clipping is turned off before the layer is shifted.
                scope7.setClip(false)
                // The offset is value × 6 scaled by the layer's density, so a value of 0.5 at
                // density 2.0 gives translationX 6.0.
                val offset = (source.current() as Number).toFloat() * 6
                scope7.setTranslationX(scope7.getDensity() * offset)
                return Unit
            }

            26 -> {
                val scope8 = obj as LayerScope
                val typeId = BadgeFragment.TYPE_ID
                scope8.setAlpha((source.current() as Number).toFloat())
                return Unit
            }

            else -> {
                // Any kind not listed above ends here, including kinds above 28 and negative ones,
                // and sets only rotationZ.
                val scope9 = obj as LayerScope
                val typeId = SpinnerSheet.TYPE_ID
                scope9.setRotationZ((source.current() as Number).toFloat())
                return Unit
            }
        }
    }
}
