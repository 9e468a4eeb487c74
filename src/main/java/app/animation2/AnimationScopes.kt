package app.animation2

/** The scope of AnimatedContent's (and a navigation destination's) content. */
typealias AnimatedContentScope = androidx.compose.animation.AnimatedContentScope

/** The scope of AnimatedVisibility's content. */
typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
