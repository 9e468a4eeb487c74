package app.user

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider

object UserProfile : SettingsProvider {

    /**
     * Resolved on every access; all three fields below are kept in the same named store.
     */
    override val settings: PreferenceStore
        get() = SettingsManager.getCachedInstance("alarm_user_info")

    var username: String by preference<String>("username", "")
    var email: String by preference<String>("email", "")
    var avatarUrl: String by preference<String>("avatarUrl", "")

}
