package attribution

import app.attribution.DeepLinkState
import app.prefs.PreferenceStore

/** AppsFlyer's state in this process and its store ("af": the conversion data under KEY_AF_DATA). */
object AppsFlyerManager {
    val prefs: PreferenceStore
        get() = DeepLinkState.lazyTracker.value as PreferenceStore

    @Volatile
    var initialized = false

    @Volatile
    var deepLinkSubscribed = false
}
