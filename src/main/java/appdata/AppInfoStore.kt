package appdata

/** The installed app's version, once AppInfoLoader has read it. */
object AppInfoStore {
    class Info(val versionCode: Long, val versionName: String?)

    @Volatile
    @JvmStatic
    var current: Info? = null
}
