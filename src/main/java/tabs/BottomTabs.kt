package tabs

import androidx.lifecycle.MutableLiveData
import app.home.MainTab

/** The navigation route of a bottom tab: its name. */
val MainTab.route: String get() = name

/**
 * The bottom bar's tab state: the tab picked in the bar ([selectedTab]), the tab shown
 * ([currentTab]) and the taps on tabs ([tabEvents]).
 */
class BottomTabs {
    val selectedTab = MutableLiveData<MainTab>()
    val currentTab = MutableLiveData<MainTab>()
    val tabEvents = MutableLiveData<MainTab>()

    companion object {
        /** The tab that shows the streak encourage bar (the habit list); leaving it clears the bar. */
        @JvmField
        val bannerTab: MainTab = MainTab.Routine
    }
}
