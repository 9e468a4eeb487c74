/*
 * Click handler for the profile avatar. Signed-in users get a "Profile_Avatar_Clicked" Crashlytics
 * message and navigation to the settings destination. Others get a login message and the
 * LoginHomeFragment dialog. isLoggedIn is a val fixed at construction, so a new instance is needed
 * once login state changes.
 */
package app.profile.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.dialog.BaseDialogFragment
import app.login.LoginHomeFragment
import app.text.TextHelpers
import app.util6.AppHelpers
import life.enerjoy.alarm.R

class AvatarClickAction(
    @JvmField val isLoggedIn: Boolean,
    @JvmField val navController: androidx.navigation.NavController,
) : Function0<Unit> {
    override fun invoke() {
        if (isLoggedIn) {
            val message = TextHelpers.joinMessage("Profile_Avatar_Clicked", "event: ", "Profile_Avatar_Clicked", "message", null)
            FirebaseCrashlytics.getInstance().a.b(message)
            AppHelpers.navigateToId(navController, R.id.settings)
        } else {
            // This branch does exactly what LoginClickAction.invoke does.
            val message = TextHelpers.joinMessage("Profile_Login_Clicked", "event: ", "Profile_Login_Clicked", "message", null)
            FirebaseCrashlytics.getInstance().a.b(message)
            BaseDialogFragment.show(LoginHomeFragment(), null, 7)
        }
    }
}
