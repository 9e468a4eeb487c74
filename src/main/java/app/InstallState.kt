package app

import launchinfo.LaunchInfoStore

/** How this installation began, from the launch records AlarmApplication reads when attached. */
object InstallState {

    /** installType 1: installed fresh in the running version; 2: updated from an earlier version. */
    class Info(@JvmField val installType: Int)

    /** Null until the first and the current launch records were read. */
    @JvmStatic
    val info: Info?
        get() {
            val first = LaunchInfoStore.first ?: return null
            val current = LaunchInfoStore.current ?: return null
            return Info(if (first.versionCode == current.versionCode) 1 else 2)
        }
}
