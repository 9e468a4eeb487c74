package font

import androidx.compose.runtime.State

/** A font weight (100..1000). */
typealias Weight = androidx.compose.ui.text.font.FontWeight

/** Resolves a font family, weight, style and synthesis to a typeface. */
typealias FamilyResolver = androidx.compose.ui.text.font.FontFamily.Resolver

/** A resolved typeface that never changes (not loaded asynchronously), so it needs no tracking. */
interface ImmutableResolved : State<Any>
