/*
 * An AssetQueryResult success variant that holds raw JSON and assets. Equality and hashing use
 * both fields, and toString prints the name Success.
 */
package app.result

class SuccessAssets(
    val rawJson: String?,
    val assets: ArrayList<*>,
) : AssetQueryResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessAssets) return false
        if (assets != other.assets) return false
        if (rawJson != other.rawJson) return false
        return true
    }

    override fun hashCode(): Int {
        var result = assets.hashCode()
        // A null rawJson adds 0 to the hash.
        result = 31 * result + (rawJson?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Success(assets=$assets, rawJson=$rawJson)"
}
