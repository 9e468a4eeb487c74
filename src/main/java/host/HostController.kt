package host

/** The navigation controller of the routine editor's pages. */
typealias HostController = androidx.navigation.NavHostController
