/*
 * Gson target for a buy response that may carry a single asset, a list of assets, or neither; both
 * fields stay null when their key is absent.
 */
package brivirio

import com.google.gson.annotations.SerializedName

class AssetBuyResult {
	@SerializedName("asset")
	val asset: AssetData? = null

	@SerializedName("assets")
	private val assets: List<AssetData>? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AssetBuyResult) return false

		if (asset != other.asset) return false
		if (assets != other.assets) return false

		return true
	}

	override fun hashCode(): Int {
		// A null field adds 0 to the hash.
		var result = asset?.hashCode() ?: 0
		result = 31 * result + (assets?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "AssetBuyResult(asset=$asset, assets=$assets)"
	}
}
