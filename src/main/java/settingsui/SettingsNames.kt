package settingsui

/** A section of the settings list ([kind] picks it). */
class SettingsSectionLambda(val navController: Any?, val kind: Int)

/** Shared blocks of the settings list. */
object SettingsSections {
    @JvmField val divider: Any? = null
    @JvmField val entriesSection: Any? = null
    @JvmField val featureSection: Any? = null
    @JvmField val listHeader: Any? = null
    @JvmField val extrasSection: Any? = null
}
