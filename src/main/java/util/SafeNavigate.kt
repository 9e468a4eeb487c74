package util

import androidx.navigation.NavController

/** Navigates to [resId], an action of the current destination or a destination of the graph; an id the graph lacks does nothing. */
fun NavController.safeNavigate(resId: Int) {
    if (currentDestination?.getAction(resId) != null || graph.findNode(resId) != null) navigate(resId)
}
