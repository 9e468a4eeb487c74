package app.ui.common

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

/** The entry's destination and the graphs that hold it, innermost first. */
fun toSequence(entry: NavBackStackEntry): Sequence<NavDestination> = entry.destination.hierarchy
