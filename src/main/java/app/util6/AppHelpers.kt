package app.util6

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController

object AppHelpers {
    /** Navigates to the destination or action id. */
    @JvmStatic
    fun navigateToId(navController: NavController, id: Int) {
        navController.navigate(id)
    }

    /** Navigates to the destination or action id with [args]. */
    @JvmStatic
    fun navigateToIdWithArgs(navController: NavController, id: Int, args: Bundle?) = navController.navigate(id, args)

    /** Opens this app's page in the system settings (its permissions), from [activity]. */
    @JvmStatic
    fun openPermissionSettings(activity: Activity?) {
        activity ?: return
        activity.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.packageName, null)))
    }
}
