package remotestate

import config.RemoteConfig

/** Whether the remote (A/B) config is ready; updates tells every change of RemoteConfig.readyFlag. */
object RemoteState {
    val updates: Updates<Boolean> = Updates(RemoteConfig.readyFlag)
}
