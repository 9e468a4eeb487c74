package anim.core

import androidx.compose.animation.core.AnimationVector1D

/** A Compose Float Animatable (the drag offset the pointer handlers move). */
typealias Animatable = androidx.compose.animation.core.Animatable<Float, AnimationVector1D>
