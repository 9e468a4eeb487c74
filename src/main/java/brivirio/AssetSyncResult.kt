package brivirio

/**
 * Result of reading the user's subscription assets from the server: Success with the assets, or
 * AssetUnavailable when the request or its body failed.
 */
abstract class AssetSyncResult

object AssetUnavailable : AssetSyncResult() {
    override fun toString(): String = "AssetUnavailable"
}
