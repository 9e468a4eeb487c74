package c4

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

// R8 names of navigation's back stack entry.

/** NavBackStackEntry.destination (R8 `b_3`). */
val NavBackStackEntry.b_3: NavDestination get() = destination

/** NavDestination.route (R8 `f`). */
val NavDestination.f: String? get() = route
