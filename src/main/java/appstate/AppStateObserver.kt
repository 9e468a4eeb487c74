package appstate

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util3.Logger2
import remoteconfig.RemoteConfigManager

/**
 * Observes the whole process (ProcessLifecycleOwner); kind 2: when the app comes back to the
 * foreground the local config is reloaded.
 */
class AppStateObserver(private val application: Application, @JvmField val kind: Int) : DefaultLifecycleObserver {

    /** Whether the app is in the foreground now. */
    var foreground = false
        private set

    override fun onStart(owner: LifecycleOwner) {
        foreground = true
        Logger2.forTag("AppState").d("foreground")
        RemoteConfigManager.refreshConfig()
    }

    override fun onStop(owner: LifecycleOwner) {
        foreground = false
        Logger2.forTag("AppState").d("background")
    }
}
