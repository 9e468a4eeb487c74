package typefaces

import androidx.compose.runtime.State

/** A resolved typeface kept for later checks, linked to the previously kept one ([next]). */
class CachedTypeface(private val result: State<Any>, val next: CachedTypeface?) {
    /** The typeface as resolved at first read. */
    val typeface: Any = result.value

    /** Whether the resolution has changed since (an async font finished loading). */
    val isStaleResolvedFont: Boolean get() = result.value !== typeface
}
