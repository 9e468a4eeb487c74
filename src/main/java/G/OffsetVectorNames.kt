package G

import androidx.compose.animation.core.AnimationVector2D

/** The two-dimensional animation vector of an Offset animation (AnimationVector2D). */
typealias Offset = AnimationVector2D

/** The vector's first component (x of the Offset). */
val AnimationVector2D.x: Float get() = v1

/** The vector's second component (y of the Offset). */
val AnimationVector2D.y: Float get() = v2
