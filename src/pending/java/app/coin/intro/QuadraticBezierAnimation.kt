/*
 * Computes one point on a quadratic Bezier curve from a start point, through a derived control
 * point, to an end point, and writes the x and y results to the two animated holders. Progress is
 * read once per call as the curve parameter t.
 */
package app.coin.intro

import G.c_2

suspend fun quadraticBezierAnimation(progress: c_2<Float, *>, startX: Float, endX: Float, startY: Float, endY: Float, animatedX: c_2<Float, *>, animatedY: c_2<Float, *>) {
    // The value is used as t without clamping, so values outside 0 to 1 give points beyond the
    // endpoints.
    val currentProgress = (progress.e() as Number).toFloat()
    // Control point: horizontal midpoint, 60 units above the upper endpoint
    val midX = (startX + endX) / 2f
    val midY = Math.min(startY, endY) - 60f
    val t = currentProgress
    val u = 1f - t
    // For example, with t = 0.5 the weights are 0.25, 0.5 and 0.25, so startX 0 and endX 100 give
    // midX 50 and newX 50.
    val newX = (u * u) * startX + ((2f * u) * t) * midX + (t * t) * endX
    val newY = (u * u) * startY + ((2f * u) * t) * midY + (t * t) * endY
    animatedX.f(newX)
    animatedY.f(newY)
}
