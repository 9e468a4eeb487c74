package app.util3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/**
 * A callback that app.datastore.DispatchLambda (kind 2) builds for a back-stack entry of a
 * composable destination; kind 1 tells the navigator that the entry's transition is complete
 * (ComposeNavigator.onTransitionComplete).
 */
class EventLambda(
    @JvmField val kind: Int,
    @JvmField val navigator: ComposeNavigator,
    @JvmField val entry: NavBackStackEntry,
) : () -> Unit {
    override fun invoke() {
        check(kind == 1) { "unknown event kind $kind" }
        navigator.onTransitionComplete(entry)
    }
}
