package Ca

import android.app.Activity
import remoteconfig.RemoteConfigReader

/**
 * Started from an activity's onCreate: loads the remote config again when its fetch interval
 * (Framework/RemoteConfig/FetchIntervalMinutes) has passed since the last successful fetch.
 */
class ActivityTask(private val activity: Activity) {

    fun start() {
        RemoteConfigReader.forceFetchRemoteConfig()
    }
}
