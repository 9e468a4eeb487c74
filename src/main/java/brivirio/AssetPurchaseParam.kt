/*
 * Pairs a product ID with its purchase token under the Gson keys product_id and purchase_token,
 * with equality and hashing over both.
 */
package brivirio

import com.google.gson.annotations.SerializedName

class AssetPurchaseParam(
	@SerializedName("product_id")
	val productId: String,
	@SerializedName("purchase_token")
	val purchaseToken: String
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AssetPurchaseParam) return false

		if (productId != other.productId) return false
		if (purchaseToken != other.purchaseToken) return false

		return true
	}

	/**
	 * The result is 31 * productId.hashCode() + purchaseToken.hashCode().
	 */
	override fun hashCode(): Int {
		var result = productId.hashCode()
		result = 31 * result + purchaseToken.hashCode()
		return result
	}

	/**
	 * The token is printed in full.
	 */
	override fun toString(): String {
		return "AssetPurchaseParam(productId=$productId, purchaseToken=$purchaseToken)"
	}
}
