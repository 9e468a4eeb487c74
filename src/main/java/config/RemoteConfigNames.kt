package config

import androidx.lifecycle.MutableLiveData

/** Whether the remote config has been fetched (readyFlag). */
val RemoteConfig.isConfigReady: MutableLiveData<Boolean> get() = readyFlag

/** Whether the remote config is in use (initialized). */
var RemoteConfig.active: Boolean
    get() = initialized
    set(value) {
        initialized = value
    }
