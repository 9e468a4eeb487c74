@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e4

import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import kotlinx.coroutines.flow.StateFlow

// R8 names of navigation-compose's dialog navigator and the navigator state it reads.

/** The navigator's state (R8 `b()`). */
fun Navigator<*>.b(): NavigatorStateView = NavigatorStateView(this.state)

/** NavigatorState as the compiled code reads it: the back stack `e.a` and `c(entry)` = markTransitionComplete. */
class NavigatorStateView(private val state: NavigatorState) {
    val e: BackStackView get() = BackStackView(state.backStack)
    fun c(entry: NavBackStackEntry) = state.markTransitionComplete(entry)
}

class BackStackView(@JvmField val a: StateFlow<List<NavBackStackEntry>>)
