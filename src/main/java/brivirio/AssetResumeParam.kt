/*
 * Combines a receipt list, written under the key google, with a device-info map for Gson, using
 * value equality over both fields; it parallels AssetBuyParam but takes many receipts and no
 * country code.
 */
package brivirio

import com.google.gson.annotations.SerializedName

class AssetResumeParam(
	@SerializedName("google")
	private val google: AssetReceiptList,
	@SerializedName("device_info")
	private val deviceInfoMap: HashMap<String, Any>
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AssetResumeParam) return false

		if (google != other.google) return false
		if (deviceInfoMap != other.deviceInfoMap) return false

		return true
	}

	override fun hashCode(): Int {
		var result = google.hashCode()
		result = 31 * result + deviceInfoMap.hashCode()
		return result
	}

	override fun toString(): String {
		return "AssetResumeParam(google=$google, deviceInfoMap=$deviceInfoMap)"
	}
}
