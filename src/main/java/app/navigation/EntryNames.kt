package app.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder

/** The graph that holds the entry's destination. */
val NavBackStackEntry.parent: NavGraph? get() = destination.parent

/** The graph itself (the compiled code reads a parent's graph through it). */
val NavGraph.graph: NavGraph get() = this

/** Whether the navigation reuses the top destination when it is the same (launchSingleTop). */
var NavOptionsBuilder.singleTop: Boolean
    get() = launchSingleTop
    set(value) {
        launchSingleTop = value
    }
