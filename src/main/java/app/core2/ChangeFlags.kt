package app.core2

/** The changed flags a restart lambda passes on to the composable it re-runs (Compose updateChangedFlags). */
object ChangeFlags {
    @JvmStatic
    fun update(flags: Int): Int = ComposeRuntime.updateChangedFlags(flags)
}
