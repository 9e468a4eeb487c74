package anim

/** A Compose Animatable of any value type. */
typealias AnimatedValue = androidx.compose.animation.core.Animatable<*, *>
