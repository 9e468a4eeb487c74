package accountconfig

import app.core3.RemoteConfigProvider

/** The account module's configurations. */
object AccountConfigs {
    /** The app's account settings, read from the remote config. */
    @JvmField
    val DEFAULT = RemoteConfigProvider(0)
}
