package easing

/** A cubic Bézier easing curve. */
typealias SmoothBezier = androidx.compose.animation.core.CubicBezierEasing
