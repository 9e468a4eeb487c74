package assets

/** The answer to an asset request. */
sealed class AssetRequestResult

/** The asset is on the device. */
object AssetAvailable : AssetRequestResult()

/** The asset is not downloaded yet. */
object AssetNotCached : AssetRequestResult()

/** A newer version of the asset is available. */
object AssetOutdated : AssetRequestResult()

/** The download waits for the user's confirmation. */
object AssetNeedsAction : AssetRequestResult()

/** The request failed. */
object AssetFailed : AssetRequestResult()
