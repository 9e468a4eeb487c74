package alarm.support

import abtesting.AbTestingSdk
import abtesting.SdkListener
import analytics.AnalyticsHelper
import analytics.InitState
import config.RemoteConfig

/**
 * The app's side of the analytics SDK start-up (AnalyticsHelper.dispatcher): keeps the started SDK
 * in AnalyticsHelper with its state, and marks RemoteConfig ready once the A/B configuration is.
 */
class AlarmHelper(@JvmField val kind: Int, @JvmField val debug: Boolean) : SdkListener {

    override fun onInitialized(sdk: AbTestingSdk) {
        AnalyticsHelper.sdk = sdk
        AnalyticsHelper.state = InitState.INIT_SUCCESSFUL
    }

    override fun onInitFailed(error: Throwable) {
        AnalyticsHelper.state = InitState.INIT_FAILED
    }

    override fun onConfigReady(sdk: AbTestingSdk) {
        RemoteConfig.initialized = true
        RemoteConfig.readyFlag.postValue(true)
    }
}
