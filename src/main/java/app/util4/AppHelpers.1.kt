package app.util4

import app.prefs.PreferenceStore
import app.prefs.PreferenceStore as FilePreferences
import java.lang.ref.WeakReference

/** Shared helpers of the app's screens and stores (add members as needed). */
object AppHelpers {
    /** The named key-value store (opened once and cached). */
    @JvmStatic
    fun preferenceStore(name: String): PreferenceStore = PreferenceStore.getCachedInstance(name)

    /** The same store, under the name the lazy defaults (LazyDefaults case 10) call. */
    @JvmStatic
    fun getCachedInstance(name: String): PreferenceStore = PreferenceStore.getCachedInstance(name)

    /** Whether sound effects are on (SoundManager's settings switch). */
    @JvmStatic
    val soundEnabled: Boolean get() = app.util3.SoundManager.soundOn

    /** The latest streak (null for a user without any finished day; see SummaryInfo). */
    @JvmStatic
    fun loadSummaryInfo(excludeSpecialPeriod: Boolean, mondayFirstDay: Boolean) =
        SummaryInfo.load(excludeSpecialPeriod, mondayFirstDay)

    /** The user properties every tracked event carries (the application's launch, account and VIP properties). */
    @JvmStatic
    fun buildUserProperties(): Map<String, Any?> = life.enerjoy.alarm.app.AlarmApplication.instance.buildUserProperties()

    /** Navigates [navController] to [route] with [options] ([mask]: the compiled default-argument mask). */
    @JvmStatic
    fun navigateToRoute(navController: androidx.navigation.NavController, route: String, options: androidx.navigation.NavOptions?, mask: Int) =
        navController.navigate(route, options)

        // Returns the cached instance for the file name, creating a new one if it was collected.
        @JvmStatic
        fun getInstance(fileName: String): FilePreferences {
            val cache = FilePreferences.cache
            val reference = cache[fileName] as WeakReference<*>?
            var preferences = reference?.get() as FilePreferences?
            if (preferences == null) {
                preferences = FilePreferences(fileName)
                cache[fileName] = WeakReference(preferences)
            }
            return preferences
        }
}
