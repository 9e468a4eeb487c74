package app.util6

import android.os.Bundle
import androidx.navigation.NavController
import app.datastore.navigateToIdWithArgs

object AppHelpers {
    /** Navigates to the destination or action id. */
    @JvmStatic
    fun navigateToId(navController: NavController, id: Int) {
        navController.navigate(id)
    }

    /** Navigates to the destination or action id with [args]. */
    @JvmStatic
    fun navigateToIdWithArgs(navController: NavController, id: Int, args: Bundle?) = navController.navigateToIdWithArgs(id, args)
}
