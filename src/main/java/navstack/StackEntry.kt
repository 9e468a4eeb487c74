package navstack

/** An entry of a back stack (NavBackStackEntry). */
typealias StackEntry = androidx.navigation.NavBackStackEntry
