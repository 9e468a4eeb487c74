package app.navigation

import androidx.navigation.NavController

object NavActions {
    /** Navigates [controller] to the destination or action [id]. */
    fun navigate(controller: NavController, id: Int) = controller.navigate(id)
}
