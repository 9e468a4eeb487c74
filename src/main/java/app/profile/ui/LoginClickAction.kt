/*
 * Stateless singleton click handler that passes a "Profile_Login_Clicked" message to Crashlytics
 * and then shows LoginHomeFragment through BaseDialogFragment.show.
 */
package app.profile.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.dialog.BaseDialogFragment
import app.login.LoginHomeFragment
import app.text.TextHelpers

object LoginClickAction : Function0<Unit> {
    override fun invoke() {
        val message = TextHelpers.joinMessage("Profile_Login_Clicked", "event: ", "Profile_Login_Clicked", "message", null)
        FirebaseCrashlytics.getInstance().a.b(message)
        BaseDialogFragment.show(LoginHomeFragment(), null, 7)
    }
}
