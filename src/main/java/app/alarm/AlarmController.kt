package app.alarm

import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator

/** A navigator of the app's navigation graph (androidx.navigation Navigator). */
typealias AlarmController = Navigator<*>

/** Pops [entry] and everything above it (Navigator.popBackStack). */
fun Navigator<*>.pop(entry: NavBackStackEntry, savedState: Boolean) = popBackStack(entry, savedState)
