package configobserver

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import remoteconfig.RemoteConfigManager

/**
 * Registered on ConfigProvider's change uri when the provider lives in another process: reloads the
 * remote config of this process when the provider reports a change.
 */
class ConfigChangeObserver(handler: Handler) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        RemoteConfigManager.refreshConfig()
    }
}
