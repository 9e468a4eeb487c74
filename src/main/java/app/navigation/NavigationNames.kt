package app.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import kotlinx.coroutines.flow.StateFlow

// Names of androidx.navigation types as the compiled navigator code uses them.

/** The entries whose transition is still running, as the state holds them. */
class PendingEntries(val flow: StateFlow<Set<NavBackStackEntry>>)

/** The entries whose transition is still running (NavigatorState.transitionsInProgress). */
val NavigatorState.pendingEntries: PendingEntries get() = PendingEntries(transitionsInProgress)

/** Marks the transition of [entry] complete (NavigatorState.markTransitionComplete). */
fun NavigatorState.complete(entry: NavBackStackEntry) = markTransitionComplete(entry)
