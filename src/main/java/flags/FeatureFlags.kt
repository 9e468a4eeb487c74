package flags

/** The settings list's optional feature. */
object FeatureFlags {
    @JvmStatic
    fun isEnabled(): Boolean = false
}
