package dao

import app.challenge.ChallengeLogger
import app.period.ChallengeType
import billing.asset.LocalAssetStore
import brivirio.AssetData

// Names that the branches of RoomQueryLambda use for the app's objects.

/** The stored assets (an empty list before any). */
var LocalAssetStore.assets: List<AssetData>
    get() = localAssetList ?: emptyList()
    set(value) {
        localAssetList = value
    }

/** Told when the stored assets change. */
fun interface AssetsListener {
    fun onAssetsChanged(assets: List<AssetData>)
}

/** Updates whether the user holds a live asset from the stored assets. */
val LocalAssetStore.assetsListener: AssetsListener
    get() = AssetsListener { hasAssetsLiveData.value = isSubscribed() }

/** Logs a tap on a challenge's progress. */
fun ChallengeLogger.logChallengeProgressClicked(type: ChallengeType) =
    analytics.AnalyticsHelper.logEvent("challenge_progress_clicked", mapOf("challenge" to type.typeId))
