package app.core2

/** Compose's Composer. */
typealias Composer = androidx.compose.runtime.Composer
