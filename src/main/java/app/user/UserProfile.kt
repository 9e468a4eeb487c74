/*
 * Exposes the user's name, email and avatar URL as read-write strings persisted through preference
 * delegates on the cached store from getSettings.
 */
package app.user

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.preference

object UserProfile : SettingsProvider {

    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("alarm_user_info")

    var username: String by preference<String>("username", "")
    var email: String by preference<String>("email", "")
    var avatarUrl: String by preference<String>("avatarUrl", "")

}
