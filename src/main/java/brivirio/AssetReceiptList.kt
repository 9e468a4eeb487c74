/*
 * Wraps a list of purchase pairs that Gson writes under the key receipts, even though the property
 * is named purchaseParams; equals, hashCode and toString all use that list.
 */
package brivirio

import com.google.gson.annotations.SerializedName

class AssetReceiptList(
	@SerializedName("receipts")
	private val purchaseParams: List<AssetPurchaseParam>
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AssetReceiptList) return false

		if (purchaseParams != other.purchaseParams) return false

		return true
	}

	override fun hashCode(): Int {
		return purchaseParams.hashCode()
	}

	override fun toString(): String {
		return "AssetReceiptList(purchaseParams=$purchaseParams)"
	}
}
