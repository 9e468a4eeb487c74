package app.charrange

/** [value] limited to [low]..[high], with the parameter names some callers use. */
fun MathUtils.clamp(value: Float, low: Float, high: Float): Float = value.coerceIn(low, high)
