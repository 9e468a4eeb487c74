package animation

/** The app's default animation easing (Compose's FastOutSlowInEasing). */
@JvmField
val DefaultEasing: androidx.compose.animation.core.Easing = androidx.compose.animation.core.FastOutSlowInEasing
