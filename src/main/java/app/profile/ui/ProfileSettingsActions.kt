/*
 * Navigation callback for profile settings, where variant chooses the target: destination ids
 * through AppHelpers.navigateToId, route strings for the widget screens, or controller setup. Only
 * variant 10 returns something other than Unit, a NavInflater built from the controller's context
 * and navigator provider. Any variant above 11 or below 0 goes to the symptoms destination.
 */
package app.profile.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.text.TextHelpers
import app.util6.AppHelpers
import life.enerjoy.alarm.R

class ProfileSettingsActions(
    @JvmField val navController: androidx.navigation.NavController,
    @JvmField val variant: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (variant) {
            // Variants 0 and 8 are the only ones that pass a Crashlytics message before
            // navigating.
            0 -> {
                val message = TextHelpers.joinMessage("Profile_Settings_Clicked", "event: ", "Profile_Settings_Clicked", "message", null)
                FirebaseCrashlytics.getInstance().a.b(message)
                AppHelpers.navigateToId(navController, R.id.setting)
            }
            1 -> AppHelpers.navigateToId(navController, R.id.goal_list)
            2 -> AppHelpers.navigateToId(navController, R.id.plans)
            // Variants 3 to 7 navigate by route string, so each route must exist in the
            // controller's graph, or navigate throws IllegalArgumentException.
            3 -> navController.navigate("WidgetCheer")
            4 -> navController.navigate("WidgetSearch")
            5 -> navController.navigate("WidgetLongPress")
            6 -> navController.navigate("WidgetWelcome")
            7 -> navController.navigate("WidgetAdd")
            8 -> {
                val message = TextHelpers.joinMessage("Account_Name_Clicked", "event: ", "Account_Name_Clicked", "message", null)
                FirebaseCrashlytics.getInstance().a.b(message)
                AppHelpers.navigateToId(navController, R.id.account_name)
            }
            9 -> {
                // Enables the back callback only when more than one destination is on the stack
                // (the library's own update; the app never turns the callback off)
                navController.enableOnBackPressed(true)
            }
            10 -> return androidx.navigation.NavInflater(navController.context, navController.navigatorProvider)
            11 -> AppHelpers.navigateToId(navController, R.id.emotion_chart)
            else -> AppHelpers.navigateToId(navController, R.id.my_symptoms)
        }
        // Reached by every branch except variant 10, which returns early.
        return Unit
    }
}
