/*
 * Holds one purchase, a country code and a device-info map, each written under its own Gson key,
 * with value-based equals and hashCode over all three fields.
 */
package brivirio

import com.google.gson.annotations.SerializedName

class AssetBuyParam(
	@SerializedName("google")
	private val google: AssetPurchaseParam,
	@SerializedName("country_code")
	private val countryCode: String,
	@SerializedName("device_info")
	private val deviceInfoMap: HashMap<String, Any>
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AssetBuyParam) return false

		if (google != other.google) return false
		if (countryCode != other.countryCode) return false
		if (deviceInfoMap != other.deviceInfoMap) return false

		return true
	}

	/**
	 * Folds the same three fields that equals compares, with the usual multiplier of 31, so equal
	 * objects hash alike.
	 */
	override fun hashCode(): Int {
		var result = google.hashCode()
		result = 31 * result + countryCode.hashCode()
		result = 31 * result + deviceInfoMap.hashCode()
		return result
	}

	override fun toString(): String {
		return "AssetBuyParam(google=$google, countryCode=$countryCode, deviceInfoMap=$deviceInfoMap)"
	}
}
