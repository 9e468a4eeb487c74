package app.core2

/** Compose runtime helpers the restart lambdas call. */
object ComposeRuntime {
    /** The changed flags a restart lambda passes on (RecomposeScopeImpl updateChangedFlags). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = n0.c_2.F(flags)
}
