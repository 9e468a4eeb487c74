/*
 * Wraps the asset list read from the assets key; equality, hashing and text all delegate to that
 * list.
 */
package brivirio

import com.google.gson.annotations.SerializedName

class AssetQueryMeResponse {
	/**
	 * Starts as an empty list, which stays when the JSON has no assets key.
	 */
	@SerializedName("assets")
	val assets: List<AssetData> = emptyList()

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AssetQueryMeResponse) return false

		if (assets != other.assets) return false

		return true
	}

	override fun hashCode(): Int {
		return assets.hashCode()
	}

	override fun toString(): String {
		return "AssetQueryMeResponse(assets=$assets)"
	}
}
