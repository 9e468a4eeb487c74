/*
 * An AssetQueryResult variant that holds raw JSON and an asset list, with equality and hashing
 * over both fields.
 */
package app.result

class AssetExpired(
    val rawJson: String?,
    val assets: ArrayList<*>,
) : AssetQueryResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetExpired) return false
        if (assets != other.assets) return false
        if (rawJson != other.rawJson) return false
        return true
    }

    override fun hashCode(): Int {
        var result = assets.hashCode()
        // A null rawJson adds 0, so two instances with null JSON and equal lists hash alike.
        result = 31 * result + (rawJson?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "AssetExpired(assets=$assets, rawJson=$rawJson)"
}
