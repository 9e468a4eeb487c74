// Stand-in for the ad SDK's session hook on remote config changes (ads are not part of this build):
// it only remembers whether the config is ready; no ads are loaded.
package adsession

class RemoteStateObserver(@JvmField val kind: Int) : (Boolean) -> Unit {
    override fun invoke(ready: Boolean) {
        configReady = ready
    }

    companion object {
        @Volatile
        var configReady = false
    }
}
