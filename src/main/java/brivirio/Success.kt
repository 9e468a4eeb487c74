/*
 * Carries synced assets as a subtype of AssetSyncResult.
 */
package brivirio

class Success(
	val assets: ArrayList<AssetData>,
) : AssetSyncResult() {
	/**
	 * Not part of equals, hashCode or toString, so two instances that differ only here compare
	 * equal.
	 */
	var rawJson: String? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Success) return false

		if (assets != other.assets) return false

		return true
	}

	override fun hashCode(): Int {
		return assets.hashCode()
	}

	override fun toString(): String {
		return "Success(assets=$assets)"
	}
}
