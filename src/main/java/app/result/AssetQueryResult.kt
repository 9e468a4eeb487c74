package app.result

/**
 * What a request for the logged-in user's assets gives: SuccessAssets (an asset is active),
 * AssetExpired (assets, none active), Empty (no assets), Failure or NotLoggedIn.
 */
abstract class AssetQueryResult

/** The user owns no assets. */
object Empty : AssetQueryResult() {
    override fun toString(): String = "Empty"
}

/** The assets could not be read. */
object Failure : AssetQueryResult() {
    override fun toString(): String = "Failure"
}

/** No user is logged in, so there are no assets to read. */
object NotLoggedIn : AssetQueryResult() {
    override fun toString(): String = "NotLoggedIn"
}

/** The asset sync did not finish (timed out or failed); the user's assets are unknown. */
object Unauthenticated : AssetQueryResult() {
    override fun toString(): String = "Unauthenticated"
}
