/*
 * Runs one subscription sync and reports exactly one result object through the callback. It
 * fetches subscriptions from PurchaseRepository, replaces LocalAssetStore's list, and then reports
 * SuccessAssets, AssetExpired, Empty or Failure. Kind 0 runs the sync directly. Any other kind
 * wraps the sync in a 30-second timeout, and any exception, including the timeout, becomes
 * Unauthenticated.
 */
package billing.asset

import app.result.Unauthenticated
import debug.DebugFlags
import app.log.LogSink
import app.modules.ModuleLoader
import app.result.AssetExpired
import app.result.Empty
import app.result.Failure
import app.result.SuccessAssets
import brivirio.Success
import kotlinx.coroutines.withTimeout

class AssetSyncLambda(private val kind: Int, private val callback: (Any?) -> Unit) {
    suspend fun invoke() {
        when (kind) {
            0 -> syncAssets()
            else -> syncAssetsWithTimeout()
        }
    }

    private suspend fun syncAssets() {
        val result = PurchaseRepository.queryActiveSubscriptions()
        if (DebugFlags.enabled) {
            LogSink.instance.log(result.toString())
        }
        when (result) {
            is Success -> {
                val rawJson = result.rawJson
                val assets = result.assets
                // Resetting to an empty list first makes the following addAssets replace earlier
                // results instead of appending to them.
                LocalAssetStore.localAssetList = emptyList()
                LocalAssetStore.addAssets(assets)
                // The result depends on expiry: if at least one asset is unexpired the result is
                // SuccessAssets; if assets exist but all are expired it is AssetExpired; if there
                // are no assets it is Empty.
                if (LocalAssetStore.isSubscribed()) {
                    callback(SuccessAssets(rawJson, assets))
                } else if (assets.isNotEmpty()) {
                    callback(AssetExpired(rawJson, assets))
                } else {
                    callback(Empty)
                }
            }
            else -> {
                callback(Failure)
            }
        }
    }

    private suspend fun syncAssetsWithTimeout() {
        try {
            // The limit is 30000 ms, so a slow request is cancelled after 30 seconds and handled
            // by the catch below.
            withTimeout(30000L) {
                syncAssets()
            }
        } catch (e: Exception) {
            if (DebugFlags.enabled) {
                LogSink.instance.log(e.toString())
            }
            // The loading-module set is cleared before Unauthenticated is reported.
            ModuleLoader.loadingModules.clear()
            callback(Unauthenticated)
        }
    }
}
