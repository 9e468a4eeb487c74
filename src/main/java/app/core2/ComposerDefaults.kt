package app.core2

/** Composer constants of the lowered list items. */
object ComposerDefaults {
    /** What a remembered slot holds before its first value (Composer.Empty). */
    val Empty: Any get() = androidx.compose.runtime.Composer.Empty
}
