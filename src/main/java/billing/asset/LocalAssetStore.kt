/*
 * Keeps the user's subscription assets in a persisted property and publishes whether any of them
 * is unexpired, both as LiveData and as an eagerly started StateFlow. requestAssets checks login
 * and then launches an AssetSyncLambda of kind 0 on the main dispatcher. That lambda empties
 * localAssetList and calls addAssets, which writes the list and refreshes hasAssetsLiveData.
 */
package billing.asset

import androidx.lifecycle.MutableLiveData
import app.compat.PropertyStorage
import debug.DebugFlags
import app.log.LogSink
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.result.NotLoggedIn
import app.session.AccountManager
import brivirio.AssetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.asFlow
import kotlin.coroutines.CoroutineContext

object LocalAssetStore : CoroutineScope, SettingsProvider {
    private val localAssetDelegate = PropertyStorage<List<AssetData>>(
        "localAssetList",
        AssetListTypeToken().type
    )
    var localAssetList: List<AssetData>? by localAssetDelegate

    /**
     * The initial value is computed from whatever list was persisted earlier.
     */
    val hasAssetsLiveData = MutableLiveData(isSubscribed())
    val assetsFlow = hasAssetsLiveData.asFlow().stateIn(this, SharingStarted.Eagerly, isSubscribed())

    // A fresh job on the main dispatcher for every request of the context
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    /**
     * A null or empty list gives false. For example, [expired, valid] maps to [false, true], which
     * contains true, so the result is true.
     */
    fun isSubscribed(): Boolean =
        localAssetList
            ?.map { it.isNotExpired() }
            ?.contains(true) ?: false

    @Synchronized
    fun addAssets(assets: List<AssetData>) {
        // The current list is copied, or a new one is started when it is null, and the new assets
        // are appended; duplicates are kept. Assigning the LiveData value must happen on the main
        // thread, which the main-dispatcher launch in requestAssets provides.
        localAssetList = localAssetList?.toMutableList()?.apply { addAll(assets) }
            ?: mutableListOf<AssetData>().apply { addAll(assets) }
        hasAssetsLiveData.value = isSubscribed()
    }

    override fun getSettings(): PreferenceStore {
        return PreferenceStore.getCachedInstance("mmkv.with.Asset")
    }

    fun requestAssets(callback: (Any?) -> Unit) {
        if (DebugFlags.enabled) LogSink.instance.log("")
        // When the user is not logged in, NotLoggedIn is reported synchronously and no request is
        // made.
        if (!AccountManager.isLogin()) {
            if (DebugFlags.enabled) LogSink.instance.log("not logged in")
            callback(NotLoggedIn)
            return
        }
        launch {
            AssetSyncLambda(0, callback).invoke()
        }
    }
}
