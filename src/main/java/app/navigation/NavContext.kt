package app.navigation

/** The navigation controller of a screen (androidx.navigation.NavController). */
typealias NavContext = androidx.navigation.NavController
