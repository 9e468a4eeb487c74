package life.enerjoy.alarm.app

import analytics.AnalyticsHelper

/**
 * Work AlarmApplication hands to its SDKs; kind 0 (analytics SDK ready) reports the user
 * properties (launch versions, account, VIP) as analytics attributes.
 */
class AppLambda(private val application: AlarmApplication, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        val attributes = HashMap<String, Any>()
        for ((key, value) in application.buildUserProperties()) {
            if (value != null) attributes[key] = value
        }
        AnalyticsHelper.trackAttributes(attributes)
    }
}
