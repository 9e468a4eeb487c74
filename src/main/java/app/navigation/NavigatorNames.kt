package app.navigation

import androidx.navigation.NavDestination
import androidx.navigation.Navigator

/** A navigator of destinations. */
typealias NavRouter = Navigator<NavDestination>

/** Navigation options (R8 `E_2`). */
typealias E_2 = androidx.navigation.NavOptions

/** The back stack entry of a tab of the bottom navigation. */
typealias TabConstants = androidx.navigation.NavBackStackEntry
