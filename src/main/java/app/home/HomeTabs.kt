package app.home

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The tabs of the home tab bar as its click callback names them. */
enum class HomeTab { Home, Routine, Discover, Library, Profile }

/** The home tabs by name. */
object HomeTabs {
    @JvmField val Home = HomeTab.Home
    @JvmField val Routine = HomeTab.Routine
    @JvmField val Discover = HomeTab.Discover
    @JvmField val Library = HomeTab.Library
    @JvmField val Profile = HomeTab.Profile
}

/** The selected tab of the home tab bar. */
class HomeTabSelection(initial: HomeTab) {
    private val state = MutableStateFlow(initial)

    val selected: StateFlow<HomeTab> = state.asStateFlow()

    fun select(tab: HomeTab) {
        state.value = tab
    }
}

/** Switches the home screen between its tabs. */
class HomeNavigator {
    val currentTab = HomeTabSelection(HomeTab.Home)
}
