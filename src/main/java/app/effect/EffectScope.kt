package app.effect

/** The scope of a DisposableEffect. */
typealias EffectScope = androidx.compose.runtime.DisposableEffectScope
