package c4

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

// R8 names of navigation's back stack entry.

/** NavBackStackEntry (R8 `i_2`). */
typealias i_2 = NavBackStackEntry

/** NavBackStackEntry (R8 `x_2`). */
typealias x_2 = NavBackStackEntry

/** NavBackStackEntry.destination (R8 `b_3`). */
val NavBackStackEntry.b_3: NavDestination get() = destination

/** NavDestination.route (R8 `f`). */
val NavDestination.f: String? get() = route
