package navhost

import android.os.Bundle

/** Navigates to a destination. */
interface DestinationNavigator {
    fun navigate(destination: androidx.navigation.NavDestination?, args: Bundle?, entry: androidx.navigation.NavBackStackEntry, extras: Any?)
}
