/*
 * Applies the current value of an Animatable to layout or drawing, choosing one of three
 * behaviours by the size field. Codes 0, 1, 2, 15 and any unlisted code treat the argument as a
 * Density and return an OffsetValue. Codes 3 to 7, 10, 13 and 14 set the alpha of a
 * GraphicsLayerScope, and codes 8, 9, 11 and 12 set its translation. The value is read from the
 * Animatable on each call, so the effect follows the animation at that moment. A code whose branch
 * expects the other argument type throws ClassCastException at the cast.
 */
package app.habits.ui

import anim.core.Animatable
import app.alarm.edit.EditGoalUnitDialog
import app.guide.PreferenceKeys
import graphics.GraphicsLayerScope
import mathutil.RoundUtils
import units.Density
import units.OffsetValue

class ModifierLambda(
    val itemBgAlpha: Animatable,
    val size: Int
) : Function1<Any?, Any?> {
    /**
     * currentValue is cast to Number, so any numeric type the Animatable holds is accepted and
     * converted to Float.
     */
    override fun invoke(p0: Any?): Any? {
        val size = this.size
        val itemBgAlpha = this.itemBgAlpha
        when (size) {
            0 -> {
                val density = p0 as Density
                // The low half is always zero, and the rounded value is shifted into the high
                // half. Example: 3.4 rounds to 3, giving 3 shl 32 = 12884901888.
                val offset = (0L and 0xffffffffL) or
                        (RoundUtils.round((itemBgAlpha.currentValue() as Number).toFloat()).toLong() shl 32)
                return OffsetValue(offset)
            }

            1 -> {
                val density = p0 as Density
                val defaultValue = PreferenceKeys.DEFAULT_VALUE
                val offset = (0L and 0xffffffffL) or
                        (RoundUtils.round((itemBgAlpha.currentValue() as Number).toFloat()).toLong() shl 32)
                return OffsetValue(offset)
            }

            2 -> {
                val density = p0 as Density
                val defaultValue = PreferenceKeys.DEFAULT_VALUE
                val offset = (0L and 0xffffffffL) or
                        (RoundUtils.round((itemBgAlpha.currentValue() as Number).toFloat()).toLong() shl 32)
                return OffsetValue(offset)
            }

            3 -> {
                val layer = p0 as GraphicsLayerScope
                // The value is passed straight through, with no clamping here.
                layer.setAlpha((itemBgAlpha.currentValue() as Number).toFloat())
                return Unit
            }

            4 -> {
                val layer = p0 as GraphicsLayerScope
                layer.setAlpha((itemBgAlpha.currentValue() as Number).toFloat())
                return Unit
            }

            5 -> {
                val layer = p0 as GraphicsLayerScope
                layer.setAlpha((itemBgAlpha.currentValue() as Number).toFloat())
                return Unit
            }

            6 -> {
                val layer = p0 as GraphicsLayerScope
                layer.setAlpha((itemBgAlpha.currentValue() as Number).toFloat())
                return Unit
            }

            7 -> {
                val layer = p0 as GraphicsLayerScope
                layer.setAlpha((itemBgAlpha.currentValue() as Number).toFloat())
                return Unit
            }

            8 -> {
                val layer = p0 as GraphicsLayerScope
                // Example at density 2.0: a current value of 8 gives a translation of 16.
                val value = (itemBgAlpha.currentValue() as Number).toFloat()
                // dp value converted to pixels
                layer.setTranslation(layer.densityScope.density() * value)
                return Unit
            }

            9 -> {
                val layer = p0 as GraphicsLayerScope
                val value = (itemBgAlpha.currentValue() as Number).toFloat()
                layer.setTranslation(layer.densityScope.density() * value)
                return Unit
            }

            10 -> {
                val layer = p0 as GraphicsLayerScope
                layer.setAlpha((itemBgAlpha.currentValue() as Number).toFloat())
                return Unit
            }

            11 -> {
                val layer = p0 as GraphicsLayerScope
                val value = (itemBgAlpha.currentValue() as Number).toFloat()
                layer.setTranslation(layer.densityScope.density() * value)
                return Unit
            }

            12 -> {
                val layer = p0 as GraphicsLayerScope
                val value = (itemBgAlpha.currentValue() as Number).toFloat()
                layer.setTranslation(layer.densityScope.density() * value)
                return Unit
            }

            13 -> {
                val layer = p0 as GraphicsLayerScope
                layer.setAlpha((itemBgAlpha.currentValue() as Number).toFloat())
                return Unit
            }

            14 -> {
                val layer = p0 as GraphicsLayerScope
                val preset = EditGoalUnitDialog.DEFAULT_PRESET
                layer.setAlpha((itemBgAlpha.currentValue() as Number).toFloat())
                return Unit
            }

            15 -> {
                val density = p0 as Density
                val offset = (0L and 0xffffffffL) or
                        (RoundUtils.round((itemBgAlpha.currentValue() as Number).toFloat()).toLong() shl 32)
                return OffsetValue(offset)
            }

            else -> {
                val density = p0 as Density
                val offset = (0L and 0xffffffffL) or
                        (RoundUtils.round((itemBgAlpha.currentValue() as Number).toFloat()).toLong() shl 32)
                return OffsetValue(offset)
            }
        }
    }
}
