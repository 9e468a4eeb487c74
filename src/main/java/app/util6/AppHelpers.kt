package app.util6

import androidx.navigation.NavController

object AppHelpers {
    /** Navigates to the destination or action id. */
    @JvmStatic
    fun navigateToId(navController: NavController, id: Int) {
        navController.navigate(id)
    }
}
