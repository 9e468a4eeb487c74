package launchinfo

/**
 * One launch of the app: the app version it ran, the running launch count and the OS release.
 * AlarmApplication keeps three of them (first, last and current launch) in LaunchInfoStore.
 */
data class LaunchInfo(
    val versionName: String,
    val launchCount: Int,
    val versionCode: Int,
    val osVersion: String,
) {
    /** The version as the user properties report it, e.g. "2.5" for "2.5.1". */
    val shortVersion: String
        get() = versionName.split('.').take(2).joinToString(".")

    companion object {
        /** The same launch with another launch count. */
        @JvmStatic
        fun withLaunchCount(info: LaunchInfo, launchCount: Int): LaunchInfo = info.copy(launchCount = launchCount)
    }
}
