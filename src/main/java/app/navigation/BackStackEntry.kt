package app.navigation

/** A navigation back stack entry (a destination's content argument). */
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
