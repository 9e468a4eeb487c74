package app.modules

/** Names of the preference files that ModuleLoader keeps. */
object AppPrefsConfig {
    /** Module meta data: the time of the loaded data and the needPush / needMerge flags. */
    const val AppPrefs = "module_meta"
}
