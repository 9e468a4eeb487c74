package app.support

/** Values shared across the app that are read once per process. */
object SharedHelpers {
    /** The app's version name once it was read from the package manager. */
    @Volatile
    @JvmStatic
    var cachedVersionName: String? = null
}
