package app.navigation

/** The builder of a nav host's graph (NavGraphBuilder). */
typealias NavGraphScope = androidx.navigation.NavGraphBuilder
