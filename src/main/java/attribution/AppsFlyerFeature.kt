package attribution

import app.attribution.LazyConstants

/** Whether the app uses AppsFlyer attribution at all. */
object AppsFlyerFeature {
    val enabled: Boolean
        get() = LazyConstants.lazyValue.value as Boolean
}
