@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core2

/** Compose runtime helpers the restart lambdas call. */
object ComposeRuntime {
    /** The changed flags a restart lambda passes on (RecomposeScopeImpl updateChangedFlags). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
