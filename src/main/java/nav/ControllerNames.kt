package nav

/** The navigation controller of a Compose NavHost. */
typealias Controller = androidx.navigation.NavHostController

/** An entry of a navigation back stack. */
typealias BackStackEntry = androidx.navigation.NavBackStackEntry

/** A navigation destination. */
typealias Destination = androidx.navigation.NavDestination

/** The key source of a list's rows ([kind] picks it). */
class IndexedLambda(val kind: Int)
