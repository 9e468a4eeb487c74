package guide

import androidx.lifecycle.MutableLiveData
import app.guide.GuideStorage
import app.guide.GuideViewModel
import app.prefs.SettingsProvider
import app.prefs.booleanPreference
import guidestate.GuideState
import app.fade.Label
import kotlin.reflect.KProperty

/**
 * The guide's navigation state for BarcodeWriter.navigateToRoute: the guide state it sets and
 * whether second-level and detail routes may be shown. The current route is the guide's stored
 * route.
 */
class NavigationState {
    val guideState = MutableLiveData<GuideState>()
    var secondLevelEnabled = true
    var detailEnabled = true

    companion object {
        fun getCurrentRoute(): Label = GuideViewModel.getCurrentRoute()

        fun setCurrentRoute(route: Label) = GuideViewModel.setCurrentRoute(route)
    }
}

/** The guide's stored flags, as property delegates of GuideStorage's store. */
object GuidePrefs {
    val INSTANCE: SettingsProvider get() = GuideStorage

    /** Whether the whole guide was finished (shown once). */
    val firstLaunchShown = booleanPreference(GuideStorage, GuideStorage.KEY_GUIDE_FINISH, false)

    /** Whether the guide's start (welcome) was finished. */
    val guideCompleted = booleanPreference(GuideStorage, GuideStorage.KEY_GUIDE_WELCOME_FINISH, false)

    /** GuideStorage's delegated properties in declaration order (2: guide finished, 3: welcome finished). */
    val properties: Array<KProperty<*>> = arrayOf(
        GuideStorage::currentRoute, GuideStorage::currentExtendRoute,
        GuideStorage::isGuideFinish, GuideStorage::isGuideWelcomeFinish,
    )
}
