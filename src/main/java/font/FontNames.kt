package font

import androidx.compose.runtime.State

/** A resolved typeface that never changes (not loaded asynchronously), so it needs no tracking. */
interface ImmutableResolved : State<Any>
