/*
 * A placement lambda that puts placeable at y 0. The x position depends on layout direction: 0 for
 * Ltr, and otherwise the full width difference between the packed size and anchorOffset.
 */
package app.animation2

import kotlin.jvm.internal.Lambda

class LayoutOffsetLambda(
    node: SizeModifier,
    val anchorOffset: Long,
    val width: Int,
    val height: Int,
    val scope: X0.Q_2,
    val placeable: X0.a0_2,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(scopeValue: Any?): Any? {
        val placementScope = scopeValue as X0.Z_2
        // Width in the high 32 bits, height in the low 32 bits.
        val size = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
        val layoutDirection = this.scope.layoutDirection
        val showVertically = this.anchorOffset
        // Half the difference in width between the layout and the high half of anchorOffset. For
        // example, 100 and 60 give 20.
        val offsetX = ((size shr 32).toInt() - (showVertically shr 32).toInt()) / 2.0f
        val offsetY = ((size and 0xffffffffL).toInt() - (showVertically and 0xffffffffL).toInt()) / 2.0f
        val signX = if (layoutDirection == w1.m_2.Ltr) -1.0f else -1 * -1.0f
        val signY = 1 * -1.0f
        // signY is always -1, so this factor is 0 and y stays 0.
        val alignedYOffset = (1 + signY) * offsetY
        // For Ltr the factor is 0. Otherwise it is 2, so offsets of 100 and 60 give round(2 * 20)
        // = 40.
        val alignedXOffset = Math.round((signX + 1) * offsetX)
        // Packs y into the low 32 bits and x into the high 32 bits, the same layout as size.
        val pos = Math.round(alignedYOffset).toLong() and 0xffffffffL
        X0.Z_2.i(placementScope, this.placeable, pos or (alignedXOffset.toLong() shl 32))
        return Unit
    }
}
