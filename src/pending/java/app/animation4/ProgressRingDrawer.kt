/*
 * Draws a horizontal progress bar into a DrawScope. It paints a faint full-width track, then a
 * grey fill whose width is progress times the width. Then it adds either a small rounded marker at
 * the fill's end when active, or a circle kept inside the bar when not. Bar height and corner
 * radius come from sizeState, circle radius from colorState and progress from alphaState, all read
 * at draw time. Offsets and sizes are passed as two floats packed into one Long.
 */
package app.animation4

import anim.core.Animatable
import drawing.DrawScope
import graphics.ColorFactory
import graphics.ColorOps
import kotlin.Unit
import ranges.RangeMath
import runtime.ObservableValue

class ProgressRingDrawer(
  val sizeState: Animatable,
  val strokeWidth: Float,
  val isActive: Boolean,
  val colorState: Animatable,
  val alphaState: ObservableValue,
) : (DrawScope) -> Any? {
  override fun invoke(drawScope: DrawScope): Any? {
    val highlight = ColorOps.baseColor
    val track = ColorOps.withAlpha(0.25F, highlight)
    val trackSize = packFloats(widthOf(drawScope), drawScope.toPx(sizeValue()))
    val trackCorner = packFloats(drawScope.toPx(sizeValue()), drawScope.toPx(sizeValue()))
    val halfStroke = strokeWidth / 2
    // Centres the bar vertically on halfStroke: strokeWidth 10 and size 4 give 5 - 2 = 3 before
    // density scaling.
    val trackTop = drawScope.toPx(halfStroke) - drawScope.toPx(sizeValue()) / 2
    DrawScope.drawRoundRect(drawScope, track, packFloats(0.0F, trackTop), trackSize, trackCorner, null, 240)
    val filled = ColorFactory.rgba(165, 165, 165, 255)
    // Progress 0.5 on a 200 px width gives a 100 px fill.
    val progressWidth = progress() * widthOf(drawScope)
    val progressSize = packFloats(progressWidth, drawScope.toPx(sizeValue()))
    val progressCorner = packFloats(drawScope.toPx(sizeValue()), drawScope.toPx(sizeValue()))
    val progressTop = drawScope.toPx(halfStroke) - drawScope.toPx(sizeValue()) / 2
    DrawScope.drawRoundRect(drawScope, filled, packFloats(0.0F, progressTop), progressSize, progressCorner, null, 240)
    if (isActive) {
      val markerSize = packFloats(drawScope.toPx(8F), drawScope.toPx(14F))
      val markerCornerPx = drawScope.toPx(sizeValue())
      val markerCorner = packFloats(markerCornerPx, markerCornerPx)
      // The marker is 8 wide, so subtracting 4 centres it on the fill's end.
      val markerLeft = progress() * widthOf(drawScope) - drawScope.toPx(4F)
      DrawScope.drawRoundRect(drawScope, highlight, packFloats(markerLeft, 0.0F), markerSize, markerCorner, null, 240)
    } else {
      val radius = drawScope.toPx(colorValue())
      // Clamping keeps the whole circle inside the bar: with width 200 and radius 6, centerX stays
      // between 6 and 194.
      val centerX =
        RangeMath.clamp(
          progress() * widthOf(drawScope),
          drawScope.toPx(colorValue()),
          widthOf(drawScope) - drawScope.toPx(colorValue()),
        )
      // Height is the low 32 bits of the packed size, so centerY is half the height.
      val centerY = Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) / 2
      DrawScope.drawCircle(drawScope, highlight, radius, packFloats(centerX, centerY), null, 120)
    }
    return Unit
  }

  private fun sizeValue(): Float = (sizeState.currentValue() as Number).toFloat()

  private fun colorValue(): Float = (colorState.currentValue() as Number).toFloat()

  private fun progress(): Float = (alphaState.value as Number).toFloat()

  // Width is stored in the high 32 bits of the packed size
  private fun widthOf(drawScope: DrawScope): Float = Float.fromBits((drawScope.size() shr 32).toInt())

  // Packs two floats into one Long: x in the high 32 bits, y in the low 32 bits
  private fun packFloats(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
